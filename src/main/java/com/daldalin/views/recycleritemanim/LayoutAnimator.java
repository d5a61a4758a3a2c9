/*
 * Builds height animations for views. ofHeight animates an int from start to end over
 * ExpandableViewHoldersUtil.animDuration, and the listener writes each frame's value into the
 * view's layout height.
 */
package com.daldalin.views.recycleritemanim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class LayoutAnimator {

    public static Animator ofHeight(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(ExpandableViewHoldersUtil.animDuration);
        animator.addUpdateListener(new LayoutHeightUpdateListener(view));
        return animator;
    }

    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View mView;

        private LayoutHeightUpdateListener(View view) {
            this.mView = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
            // The cast holds because ofInt yields Integer values.
            layoutParams.height = (int) animation.getAnimatedValue();
            // Setting the params again requests a layout, so the new height takes effect on each
            // frame.
            mView.setLayoutParams(layoutParams);
        }
    }


}
