/*
 * Draws three horizontally centred dots whose opacity pulses in a staggered wave. A self-reposting
 * runnable advances mPhase and invalidates the view. onDraw turns the phase into one alpha per
 * dot, with the dots a third of a cycle apart. The animation starts on attach and stops on detach,
 * and sizes given in dp are converted to pixels with the display density.
 */
package com.daldalin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ThreeDotsLoadingView extends View {
    // 默认属性值
    private static final int DEFAULT_DOT_COLOR = Color.WHITE;
    private static final int DEFAULT_DOT_SIZE = 5; // dp
    private static final int DEFAULT_DISTANCE_BETWEEN_DOTS = 8; // dp
    private static final int DEFAULT_ANIMATION_DURATION = 1000; // 毫秒

    // 画笔
    private Paint mPaint;

    // 属性值
    private int mDotColor;
    private int mDotSize;
    private int mDistanceBetweenDots;
    private int mAnimationDuration;

    // 动画相关
    private float mPhase = 0f;
    private boolean mIsAnimating = false;
    private Runnable mAnimationRunnable;

    // 总宽度
    private int mTotalWidth;

    public ThreeDotsLoadingView(Context context) {
        super(context);
        init(null);
    }

    public ThreeDotsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThreeDotsLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotColor = DEFAULT_DOT_COLOR;
        mPaint.setColor(DEFAULT_DOT_COLOR);
        mPaint.setStyle(Paint.Style.FILL);

        // 设置默认值（dp转px）
        float density = getResources().getDisplayMetrics().density;
        mDotSize = (int) (DEFAULT_DOT_SIZE * density);
        mDistanceBetweenDots = (int) (DEFAULT_DISTANCE_BETWEEN_DOTS * density);
        mAnimationDuration = DEFAULT_ANIMATION_DURATION;

        // 初始化动画Runnable
        mIsAnimating = false;
        mAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                if (mIsAnimating) {
                    // Each tick adds 0.02, so a full cycle takes 50 ticks. With a delay of
                    // duration/50, the cycle lasts about mAnimationDuration, e.g. 1000ms gives
                    // 20ms ticks.
                    mPhase = (mPhase + 0.02f) % 1.0f;
                    invalidate();
                    // Integer division: a duration under 50ms gives a delay of 0.
                    postDelayed(this, mAnimationDuration / 50);
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 计算总宽度：3个圆点 + 2个间距
        mTotalWidth = 3 * mDotSize + 2 * mDistanceBetweenDots;

        // 宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 最终宽度
        int width = resolveSize(mTotalWidth, widthMeasureSpec);
        // 高度为圆点大小的2倍
        int height = resolveSize(2 * mDotSize, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算圆点的Y坐标
        int centerY = getHeight() / 2;
        // 计算起始X坐标，使整体居中
        int startX = (getWidth() - mTotalWidth) / 2;

        // 绘制三个圆点
        for (int i = 0; i < 3; i++) {
            // 计算圆点的X坐标
            int dotX = startX + i * (mDotSize + mDistanceBetweenDots) + mDotSize / 2;

            // 根据动画进度计算透明度
            float alpha = (mPhase + i * 0.333f) % 1.0f;
            float displayAlpha;
            if (alpha < 0.5f) {
                displayAlpha = alpha * 2.0f; // 0 -> 1
            } else {
                // Triangle wave, e.g. dot 1 at phase 0.2 has 0.533, shown as 1 - 0.033*2 ≈ 0.934,
                // which gives a paint alpha of 238.
                displayAlpha = 1.0f - (alpha - 0.5f) * 2.0f; // 1 -> 0
            }

            // 设置透明度
            mPaint.setAlpha((int) (displayAlpha * 255));

            // 绘制圆点
            canvas.drawCircle(dotX, centerY, mDotSize / 2, mPaint);
        }
    }

    /**
     * 启动动画
     */
    public void startAnimation() {
        // The flag keeps repeated starts, such as an attach plus an explicit call, from posting a
        // second runnable chain.
        if (!mIsAnimating) {
            mIsAnimating = true;
            post(mAnimationRunnable);
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (mIsAnimating) {
            mIsAnimating = false;
            removeCallbacks(mAnimationRunnable);
        }
    }

    /**
     * 设置圆点颜色
     */
    public void setDotColor(int color) {
        mDotColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置圆点大小（dp）
     */
    public void setDotSize(int sizeDp) {
        mDotSize = (int) (sizeDp * getResources().getDisplayMetrics().density);
        // Only the dot size is re-measured; the gap stays as computed in init.
        requestLayout();
    }

    /**
     * 设置动画时长（毫秒）
     */
    public void setAnimationDuration(int duration) {
        // The duration is read on each tick, so a new value takes effect from the next frame
        // without a restart.
        mAnimationDuration = duration;
    }
}
