/* Stand-in for the XPopup library: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Popup whose content sits in the middle of the screen, sized by getPopupWidth/getPopupHeight
 * when above 0 and kept within getMaxWidth/getMaxHeight when above 0.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams(LayoutParams params) {
        params.gravity = Gravity.CENTER;
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            params.height = getPopupHeight();
        }
        return params;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, limit(parentWidthMeasureSpec, getMaxWidth()), widthUsed,
                limit(parentHeightMeasureSpec, getMaxHeight()), heightUsed);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), MeasureSpec.getMode(spec));
    }
}
