/*
 * Behaves exactly as a TextView: both constructors pass straight through, and the one taking
 * attributes is the one layout inflation calls.
 */
package com.daldalin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The number label of the assistant statistics rows (layout item_zhuli_data); it shows its text
 * like a plain TextView.
 */
public class NumberAnimTextView extends TextView {

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
