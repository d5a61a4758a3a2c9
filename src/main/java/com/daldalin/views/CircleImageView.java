/*
 * Clips an ImageView's normal drawing to a circle: each onDraw rebuilds one reused path for the
 * current size and padding, clips the canvas to it, lets ImageView draw, then restores the canvas.
 */
package com.daldalin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn clipped to the largest circle that fits inside its padding,
 * used for avatars and pay icons.
 */
public class CircleImageView extends ImageView {

    /**
     * Kept as a field and reset on every draw, so drawing allocates no new Path.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre of the content area; the radius is half of its shorter side.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        // When padding takes the whole view no circle fits, and nothing is drawn, not even the
        // unclipped picture.
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        // E.g. a 100×80 view with padding 10 all round gives content 80×60, radius 30 and centre
        // (50, 40).
        clipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                radius, Path.Direction.CW);
        // The saved count lets the clip be undone, so it does not apply to anything drawn on this
        // canvas after the picture.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
