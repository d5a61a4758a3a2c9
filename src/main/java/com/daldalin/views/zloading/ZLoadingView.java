/*
 * A plain View with no drawing of its own; both constructors pass straight to View.
 */
package com.daldalin.views.zloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The indicator slot of the loading dialog layout (z_loading_dialog).
 */
public class ZLoadingView extends View {

    public ZLoadingView(Context context) {
        super(context);
    }

    public ZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
