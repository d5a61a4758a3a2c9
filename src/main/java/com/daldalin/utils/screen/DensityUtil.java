/*
 * Converts between dp, sp and pixels through one eagerly created shared instance. Every call reads
 * the display metrics from AppHolder's resources afresh.
 */
package com.daldalin.utils.screen;

import com.daldalin.AppHolder;

public class DensityUtil {
    private static final DensityUtil instance = new DensityUtil();

    public static DensityUtil getInstance() {
        return instance;
    }

    public float getDensity() {
        return AppHolder.getInstance().getResources().getDisplayMetrics().density;
    }

    public int dpToPx(float dpValue) {
        final float scale = AppHolder.getInstance().getResources().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds positive values to the nearest pixel, e.g. 3dp at
        // density 1.5 gives 4.5+0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int spToPx(float spValue) {
        final float scale = AppHolder.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Unlike dpToPx this truncates, e.g. 10sp at scale 1.75 gives 17px.
        return (int) (spValue * scale);
    }

    public int pxToSp(int pxValue) {
        final float scale = AppHolder.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale);
    }

}
