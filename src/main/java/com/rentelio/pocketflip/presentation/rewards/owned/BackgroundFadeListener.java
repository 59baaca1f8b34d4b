/*
 * Fades a list row's background back after a highlight. When the animation it listens to ends, it
 * starts a second color animation from startColor to endColor on the stored view. That animation
 * is eased by the fragment's slowInInterpolator and lasts duration ms. When it ends,
 * ResetBackgroundListener replaces the plain color with the list item drawable.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

class BackgroundFadeListener extends AnimatorListenerAdapter {
    final OwnedRewardsListFragment fragment;
    final int startColor;
    final int endColor;
    final View view;
    final long duration;

    BackgroundFadeListener(OwnedRewardsListFragment fragment, int startColor, int endColor, View view, long duration) {
        this.fragment = fragment;
        this.startColor = startColor;
        this.endColor = endColor;
        this.view = view;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        // Each frame writes the evaluated ARGB int straight to the view's background color.
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animator -> updateBackground(view, animator);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.addListener(new ResetBackgroundListener(this));
        valueAnimator.setInterpolator(fragment.slowInInterpolator);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * The animator must come from ofObject with an ArgbEvaluator, so the animated value is a boxed
     * Integer color.
     */
    static void updateBackground(View view, ValueAnimator animator) {
        int c = (int) animator.getAnimatedValue();
        view.setBackgroundColor(c);
    }
}
