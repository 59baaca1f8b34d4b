/*
 * Forwards each frame of a ValueAnimator to the static BackgroundFadeListener.updateBackground for
 * one fixed view, as the background fade update listener.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.animation.ValueAnimator;
import android.view.View;

final class SecondaryViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    private SecondaryViewAnimationUpdater(View view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(View view) {
        return new SecondaryViewAnimationUpdater(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Called once per animation frame with the view captured at creation and the running
        // animator.
        BackgroundFadeListener.updateBackground(view, animator);
    }
}
