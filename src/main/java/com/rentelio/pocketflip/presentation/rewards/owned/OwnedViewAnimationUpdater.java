/*
 * Forwards each frame of a ValueAnimator to the static OwnedRewardsListFragment.updateBackground
 * for one fixed view.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.animation.ValueAnimator;
import android.view.View;

final class OwnedViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    private OwnedViewAnimationUpdater(View view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(View view) {
        return new OwnedViewAnimationUpdater(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Runs on every animation frame, passing the stored view and the animator that holds the
        // current animated value.
        OwnedRewardsListFragment.updateBackground(view, animator);
    }
}
