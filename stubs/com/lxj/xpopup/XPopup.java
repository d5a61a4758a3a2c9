/* Stand-in for the XPopup library: only the members this app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Holder of the Builder that sets a popup's options.
 */
public class XPopup {

    /**
     * Collects options and hands them to the popup in asCustom. By default back and a touch outside
     * both dismiss. The light status/navigation bar flags are accepted but have no effect: the popup
     * lies inside the activity's window, whose bars stay the activity's.
     */
    public static class Builder {
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private int shadowBgColor = BasePopupView.DEFAULT_SHADOW_BG_COLOR;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isLightNavigationBar(boolean isLightNavigationBar) {
            return this;
        }

        public Builder isLightStatusBar(boolean isLightStatusBar) {
            return this;
        }

        public Builder shadowBgColor(int shadowBgColor) {
            this.shadowBgColor = shadowBgColor;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupOptions(dismissOnBackPressed, dismissOnTouchOutside, shadowBgColor);
            return popupView;
        }
    }
}
