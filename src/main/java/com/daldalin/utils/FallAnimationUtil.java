/*
 * Both animators start together, and the set ends once the longer of the two durations has passed;
 * only then is the view hidden and reset.
 */
package com.daldalin.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * Drops a view down by its own height while fading it out, then hides it (GONE) and puts its
 * position and alpha back, so a later setVisibility(VISIBLE) shows it in place again.
 */
public class FallAnimationUtil {

    public static void startFallAndFadeAnimation(final View view, int fallDuration, int fadeDuration) {
        // getHeight is read once, at call time, so a view that has not been laid out yet has
        // height 0 and only fades.
        ObjectAnimator fall = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.getHeight());
        fall.setDuration(fallDuration);
        fall.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fade.setDuration(fadeDuration);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fall, fade);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setTranslationY(0f);
                view.setAlpha(1f);
            }
        });
        set.start();
    }
}
