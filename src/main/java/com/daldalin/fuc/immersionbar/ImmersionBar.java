/*
 * Styles only the window of the activity that hosts the fragment, so every fragment in that
 * activity shares the result. Calling init again simply reapplies the same flags.
 */
package com.daldalin.fuc.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Immersive status bar for a screen: ImmersionBar.with(fragment).init() makes the status bar of
 * the fragment's activity transparent, lets the content lay out under it, and draws dark icons,
 * as the app's pages are light (HomeActivity sets up its own bar the same way).
 */
public class ImmersionBar {

    private final Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Styles the window of the activity the fragment is attached to.
     */
    public static ImmersionBar with(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so with
        // must be called only while it is attached.
        return new ImmersionBar(fragment.requireActivity());
    }

    public void init() {
        Window window = activity.getWindow();
        // The translucent-status flag draws its own scrim; clearing it and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces the whole set; LIGHT_STATUS_BAR gives dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
