/*
 * Follows new content to the bottom unless the user has scrolled away. A three-state machine,
 * driven by scroll direction, decides this: scrolling up leaves AUTO_SCROLL, and scrolling down to
 * the bottom returns to it. STOP_AUTO_SCROLL is left only through scrollToBottom. A global layout
 * listener, registered only while the view is attached, scrolls to the bottom after content
 * changes, at most once per 300ms.
 */
package com.daldalin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public class SmartScrollNestedScrollView extends NestedScrollView {
    // 滚动状态
    private enum ScrollState {
        AUTO_SCROLL,
        USER_SCROLLING,
        STOP_AUTO_SCROLL
    }

    private ScrollState currentState = ScrollState.AUTO_SCROLL;
    private boolean isAtBottom = true;
    private boolean autoScrollEnabled = true;

    private long lastScrollTime = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final int DEBOUNCE_TIME = 300; // 防抖时间300ms

    public SmartScrollNestedScrollView(Context context) {
        super(context);
        init();
    }

    public SmartScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 监听滚动变化
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 检查是否到达底部
                isAtBottom = scrollY >= (v.getChildAt(0).getHeight() - v.getHeight() - 10);

                // 检测滚动方向
                if (oldScrollY > scrollY) {
                    // 向上滚动
                    if (currentState == ScrollState.AUTO_SCROLL) {
                        // An upward scroll leaves only AUTO_SCROLL, so STOP_AUTO_SCROLL stays as
                        // it is.
                        currentState = ScrollState.USER_SCROLLING;
                    }
                } else if (oldScrollY < scrollY) {
                    // 向下滚动
                    if (currentState == ScrollState.USER_SCROLLING && isAtBottom) {
                        currentState = ScrollState.AUTO_SCROLL;
                    }
                }
            }
        });

        // 监听布局变化（内容变化）; added while attached, removed at detach
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Both the enable flag and the state must allow following; if either one does not,
                // layout scrolls stop.
                if (autoScrollEnabled && currentState == ScrollState.AUTO_SCROLL) {
                    long currentTime = System.currentTimeMillis();
                    // Layouts within 300ms of the last accepted one are dropped, not deferred,
                    // e.g. layouts at 0, 200 and 400ms scroll only at 0 and 400.
                    if (currentTime - lastScrollTime < DEBOUNCE_TIME) {
                        return;
                    }
                    lastScrollTime = currentTime;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the post runs, against the content as it is now: content
                            // that grew fires no scroll callback, so isAtBottom may be stale.
                            if (!canScrollVertically(1)) return;
                            fullScroll(View.FOCUS_DOWN);
                            isAtBottom = true;
                        }
                    });

                }
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the listener is registered once per
        // attachment.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setAutoScrollEnabled(boolean enabled) {
        this.autoScrollEnabled = enabled;
        // Disabling also sets STOP_AUTO_SCROLL. Enabling again changes only the flag, so following
        // resumes only after scrollToBottom.
        if (!enabled) {
            currentState = ScrollState.STOP_AUTO_SCROLL;
        }
    }

    public void scrollToBottom() {
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(View.FOCUS_DOWN);
                isAtBottom = true;
                // The state is reset inside the post, so until the post runs, the previous state
                // still governs layout scrolls.
                currentState = ScrollState.AUTO_SCROLL;
            }
        });
    }

    public boolean isInAutoScrollState() {
        return currentState == ScrollState.AUTO_SCROLL;
    }

    public boolean isAtBottom() {
        return isAtBottom;
    }
}
