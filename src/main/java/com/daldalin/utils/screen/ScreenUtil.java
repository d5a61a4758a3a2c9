/*
 * Reads the screen width in pixels from the display metrics of the resources held by AppHolder,
 * through a shared instance from getInstance.
 */
package com.daldalin.utils.screen;

import com.daldalin.AppHolder;

public class ScreenUtil {
    private static final ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    /**
     * Screen width in pixels.
     */
    public int getScreenWidth() {
        return AppHolder.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
