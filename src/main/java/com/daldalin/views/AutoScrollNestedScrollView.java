/*
 * Keeps the view pinned to its bottom as content grows, but only while the user has left it there.
 * Scroll and touch events toggle mShouldAutoScroll: reaching the bottom turns it on, and scrolling
 * up or touching down turns it off. Each layout pass calls scheduleScroll, which throttles scrolls
 * to one per mScrollInterval. The public start, stop and interval calls post their work to run on
 * the UI thread.
 */
package com.daldalin.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class AutoScrollNestedScrollView extends NestedScrollView {
    private boolean mShouldAutoScroll = false;  // 默认不自动滚动
    private boolean mIsBeingTouched = false;    // 是否正在被触摸
    private long mScrollInterval = 300;        // 滚动间隔
    private long mLastScrollTime = 0;          // 上次滚动时间

    private Handler mHandler = new Handler(Looper.getMainLooper());   // 主线程Handler

    /**
     * One shared runnable, so removeCallbacks can cancel a delayed scroll that scheduleScroll
     * queued.
     */
    private Runnable mScrollRunnable = this::scrollToBottom;
    private int mLastScrollY = 0;  // 上次滚动位置
    /**
     * 构造函数
     */
    public AutoScrollNestedScrollView(Context context) {
        super(context);
        init();
    }

    public AutoScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 添加滚动监听器
        setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 检测是否向下滚动
            if (scrollY > oldScrollY) {
                // 向下滚动，检查是否到达底部
                if (isScrollAtBottom()) {
                    // Only a downward move that ends within the bottom tolerance turns auto-scroll
                    // on; moving down anywhere else leaves the flag as it was.
                    mShouldAutoScroll = true;
                }
            } else if (scrollY < oldScrollY) {
                // 向上滚动，立即关闭自动滚动
                mShouldAutoScroll = false;
            }
            mLastScrollY = scrollY;
        });
    }

    /**
     * 重写onLayout方法，确保在布局完成后滚动到底部
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout runs when the child's content changes size, so this is where new content triggers
        // the scroll that keeps the view at the bottom.
        if (mShouldAutoScroll && !mIsBeingTouched) {
            scheduleScroll();
        }
    }

    /**
     * 重写onTouchEvent方法，检测用户是否正在触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingTouched = true;
                mShouldAutoScroll = false;
                // Touching cancels any pending delayed scroll, so the view does not jump under the
                // user's finger.
                mHandler.removeCallbacks(mScrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingTouched = false;
                // 触摸结束，检查是否停在底部
                if (isScrollAtBottom()) {
                    mShouldAutoScroll = true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 检查滚动是否在底部
     */
    private boolean isScrollAtBottom() {
        // With no child there is nothing to scroll, so the view counts as at the bottom.
        if (getChildCount() == 0) return true;
        int scrollViewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int contentHeight = getChildAt(0).getHeight();
        // The visible bottom edge must be within 10px of the content end, e.g. with an 800px
        // viewport and 2000px content, a scrollY of 1190 or more counts as the bottom.
        return getScrollY() + scrollViewHeight >= contentHeight - 10; // 允许10px的误差
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        if (!mShouldAutoScroll || mIsBeingTouched) {
            return;
        }

        // 使用post确保在下一个布局周期执行
        post(() -> fullScroll(View.FOCUS_DOWN));
        // The time is stamped when the scroll is posted, not when fullScroll runs, and it
        // throttles the next scheduleScroll.
        mLastScrollTime = System.currentTimeMillis();
    }

    /**
     * 安排滚动
     */
    private void scheduleScroll() {
        mHandler.removeCallbacks(mScrollRunnable);

        long now = System.currentTimeMillis();
        if (mShouldAutoScroll && !mIsBeingTouched) {
            if (now - mLastScrollTime < mScrollInterval) {
                // 距离上次滚动时间太短，延迟执行
                mHandler.postDelayed(mScrollRunnable, mScrollInterval - (now - mLastScrollTime));
            } else {
                // 距离上次滚动时间足够，立即执行
                scrollToBottom();
            }
        }
    }

    /**
     * 设置滚动间隔（毫秒）
     */
    public void setScrollInterval(long interval) {
        post(() -> mScrollInterval = interval);
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        post(() -> {
            // Auto-scroll starts only if the view is already at the bottom; otherwise it waits
            // until the user scrolls down to it.
            mShouldAutoScroll = isScrollAtBottom();
            scheduleScroll();
        });
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        post(() -> {
            mShouldAutoScroll = false;
            mHandler.removeCallbacks(mScrollRunnable);
        });
    }
}
