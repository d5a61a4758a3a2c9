/* Stand-in for the XPopup library: only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup laid over the current activity: show() adds this view, filled with the shadow colour, to
 * the activity's content frame (android.R.id.content); dismiss() removes it. The layout of
 * getImplLayoutId() is inflated into it on the first show, then onCreate() runs, so findViewById
 * works from there on. While shown it takes all touches and the back key: back dismisses if
 * dismissOnBackPressed, a tap beside the content dismisses if dismissOnTouchOutside.
 * Both calls may come from any thread; the work runs on the main thread.
 */
public abstract class BasePopupView extends FrameLayout {
    public static final int DEFAULT_SHADOW_BG_COLOR = 0x7F000000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private int shadowBgColor = DEFAULT_SHADOW_BG_COLOR;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * Called by XPopup.Builder.asCustom.
     */
    public void setPopupOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, int shadowBgColor) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.shadowBgColor = shadowBgColor;
    }

    /**
     * Layout of the popup's content; 0 means none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Fixed content width in px; 0 keeps the layout's own width.
     */
    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Fixed content height in px; 0 keeps the layout's own height.
     */
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Largest content width in px; 0 means no limit.
     */
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Largest content height in px; 0 means no limit.
     */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * No animation is played, so there is none by default.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /**
     * Runs once, on the first show, after the content is inflated.
     */
    protected void onCreate() {
    }

    /**
     * Runs after each show.
     */
    protected void onShow() {
    }

    /**
     * Runs after each dismiss.
     */
    protected void onDismiss() {
    }

    /**
     * Where the inflated content sits inside the popup; params come from the layout's root.
     */
    protected LayoutParams getContentLayoutParams(LayoutParams params) {
        return params;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        ViewGroup root = findContentFrame();
        if (showing || root == null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(content, getContentLayoutParams((LayoutParams) content.getLayoutParams()));
            }
            onCreate();
        }
        setBackgroundColor(shadowBgColor);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Touches that no content view takes end here: they never reach the activity below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && !isOnContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        return event.getX() >= content.getLeft() && event.getX() < content.getRight()
                && event.getY() >= content.getTop() && event.getY() < content.getBottom();
    }

    private ViewGroup findContentFrame() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).findViewById(android.R.id.content);
        }
        return null;
    }
}
