/*
 * When the fade-out animation ends, replaces the plain color left on the highlighted row with the
 * list item background drawable, undoing the per-frame setBackgroundColor calls.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.rentelio.pocketflip.R;

class ResetBackgroundListener extends AnimatorListenerAdapter {
    final BackgroundFadeListener backgroundFadeListener;

    ResetBackgroundListener(BackgroundFadeListener backgroundFadeListener) {
        this.backgroundFadeListener = backgroundFadeListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        backgroundFadeListener.view.setBackgroundResource(R.drawable.bg_owned_reward_list_item);
    }
}
