/*
 * Smooth-scrolls to the bottom every 300ms while auto-scroll is on, pauses when the user touches,
 * and resumes once the view is back at the bottom. The loop alternates between mScrollRunnable,
 * which sends MSG_SCROLL, and the handler, which scrolls and reposts the runnable. The loop keeps
 * going only while all three flags allow it. Detaching stops the loop and drops the handler, and
 * attaching again rebuilds it through init.
 */
package com.daldalin.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class AutoScrollNestedScrollView2 extends NestedScrollView {
    private static final int MSG_SCROLL = 1;
    private static final int SCROLL_INTERVAL = 300; // 滚动间隔

    private Handler mScrollHandler;
    private Runnable mScrollRunnable;
    private boolean isAutoScrolling = false; // 是否开启自动滚动
    private boolean isPausedByUser = false;  // 用户是否暂停了滚动
    private boolean isBeingTouched = false;  // 是否正在被触摸

    public AutoScrollNestedScrollView2(Context context) {
        super(context);
        init();
    }

    public AutoScrollNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollNestedScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 创建Handler在主线程中
        mScrollHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The flags are checked again here because a MSG_SCROLL that is already queued can
                // arrive after a pause removed the runnable. If any check fails, the loop ends
                // until resumeAutoScroll or startAutoScroll posts again.
                if (msg.what == MSG_SCROLL && isAutoScrolling && !isPausedByUser && !isBeingTouched) {
                    // 执行滚动到底部
                    smoothScrollTo(0, getScrollRange());

                    // 安排下一次滚动
                    postDelayed(mScrollRunnable, SCROLL_INTERVAL);
                }
            }
        };

        // 创建滚动任务
        mScrollRunnable = new Runnable() {
            @Override
            public void run() {
                mScrollHandler.sendEmptyMessage(MSG_SCROLL);
            }
        };

        // 监听滚动事件
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 检测是否滚动到了底部
                if (isScrollAtBottom() && isPausedByUser && !isBeingTouched) {
                    // 滚动到底部，恢复自动滚动
                    resumeAutoScroll();
                }
            }
        });
    }

    // 获取滚动范围
    private int getScrollRange() {
        View child = getChildAt(0);
        if (child == null) {
            return 0;
        }
        // The space inside the padding, as NestedScrollView's own range. e.g. child 2000, view 800
        // with no padding gives 1200; a shorter child gives 0.
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    // 开始自动滚动
    public void startAutoScroll() {
        // The guard keeps repeated calls from starting a second, parallel loop.
        if (!isAutoScrolling) {
            isAutoScrolling = true;
            isPausedByUser = false;
            mScrollHandler.postDelayed(mScrollRunnable, SCROLL_INTERVAL);
        }
    }

    // 停止自动滚动
    public void stopAutoScroll() {
        isAutoScrolling = false;
        isPausedByUser = false;
        // Passing null clears every queued runnable and MSG_SCROLL message on this handler.
        mScrollHandler.removeCallbacksAndMessages(null);
    }

    // 暂停自动滚动（由用户操作触发）
    private void pauseAutoScroll() {
        if (isAutoScrolling && !isPausedByUser) {
            isPausedByUser = true;
            // Only pending runnables are removed; a MSG_SCROLL that is already queued is stopped
            // by the isPausedByUser check in handleMessage.
            mScrollHandler.removeCallbacks(mScrollRunnable);
        }
    }

    // 恢复自动滚动（滚动到底部时触发）
    private void resumeAutoScroll() {
        if (isPausedByUser) {
            isPausedByUser = false;
            // 立即安排下一次滚动
            mScrollHandler.removeCallbacks(mScrollRunnable);
            mScrollHandler.post(mScrollRunnable);
        }
    }

    // 检查是否滚动到了底部
    private boolean isScrollAtBottom() {
        // E.g. with a range of 1200, a scrollY of 1190 or more counts as the bottom. With content
        // shorter than the view the range is 0, so any position counts.
        return getScrollY() >= getScrollRange() - 10; // 允许10px的误差范围
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isBeingTouched = true;
                // 用户开始触摸，暂停自动滚动
                pauseAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingTouched = false;
                // 用户停止触摸后，检查是否需要恢复自动滚动
                if (isScrollAtBottom() && isPausedByUser) {
                    resumeAutoScroll();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again after a detach gets back the handler that the detach released.
        if (mScrollHandler == null) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清理资源
        stopAutoScroll();
        // Nulling marks the handler as released, so onAttachedToWindow knows to rebuild it.
        mScrollHandler = null;
    }
}
