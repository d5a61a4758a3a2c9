/*
 * Hides the soft keyboard through a shared instance from getInstance: hide takes the window token
 * of the focused view, or else of the decor view, and passes it to the input method service. A
 * null activity or a missing service makes the call do nothing.
 */
package com.daldalin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class SoftKeyboardUtils {
    private static final SoftKeyboardUtils instance = new SoftKeyboardUtils();

    public static SoftKeyboardUtils getInstance() {
        return instance;
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public void hide(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
