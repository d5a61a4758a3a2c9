/*
 * A TextView with no behaviour of its own; the constructor taking attributes lets the layout
 * inflate it.
 */
package com.daldalin.views.zloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message line of the loading dialog layout (z_loading_dialog).
 */
public class ZLoadingTextView extends TextView {

    public ZLoadingTextView(Context context) {
        super(context);
    }

    public ZLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
