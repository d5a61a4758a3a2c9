/*
 * Plain View subclass that adds nothing to View's behavior; its two constructors serve XML
 * inflation and creation in code.
 */
package com.daldalin.utils.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
