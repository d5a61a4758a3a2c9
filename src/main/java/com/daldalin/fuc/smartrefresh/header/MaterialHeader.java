/*
 * Draws a refresh spinner: a white disc with a 270-degree arc that turns once per second and takes
 * the next scheme colour on each turn. The look depends only on the clock, so every onDraw works
 * out the angle and colour from SystemClock.uptimeMillis and then asks for another frame.
 * onMeasure fixes the height at 56 dp unless the parent demands another size.
 */
package com.daldalin.fuc.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Refresh header for SmartRefreshLayout: a white disc with a spinning arc, drawn in the colour
 * scheme colours in turn (one per turn). SmartRefreshLayout shows it while pulling and refreshing.
 */
public class MaterialHeader extends View {

    private static final int HEIGHT_DP = 56;
    private static final int DISC_DP = 40;
    private static final int ARC_WIDTH_DP = 3;
    private static final long TURN_MS = 1000;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Never empty, because the setter only swaps in non-empty arrays; this keeps the modulo in
     * onDraw from dividing by zero.
     */
    private int[] colors = {Color.parseColor("#2196F3")};

    public MaterialHeader(Context context) {
        super(context);
        init();
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        discPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(dp(ARC_WIDTH_DP));
    }

    /**
     * @param colors the arc colours, used one per turn; empty keeps the current ones
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets the fixed header height rather than all the space offered
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(HEIGHT_DP), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The disc is 40 dp across but shrinks to fit a smaller view. For example, 40 dp at
        // density 2 is 80 px, giving a radius of 40 px, or 25 px in a 50 px tall view.
        float radius = Math.min(dp(DISC_DP), Math.min(getWidth(), getHeight())) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, discPaint);

        long now = SystemClock.uptimeMillis();
        // The count of whole turns picks the colour: at now = 5300 ms with three colours, 5300 /
        // 1000 = 5 and 5 % 3 = 2, so the third colour is used.
        arcPaint.setColor(colors[(int) ((now / TURN_MS) % colors.length)]);
        float arcRadius = radius - dp(ARC_WIDTH_DP) * 2;
        arcBounds.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        // The start angle sweeps from 0 to 360 once per turn; 300 ms into a turn, the arc starts
        // at 108 degrees.
        canvas.drawArc(arcBounds, (now % TURN_MS) * 360f / TURN_MS, 270f, false, arcPaint);
        // keeps spinning while drawn; an invisible header is not drawn, which ends the loop
        postInvalidateOnAnimation();
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
