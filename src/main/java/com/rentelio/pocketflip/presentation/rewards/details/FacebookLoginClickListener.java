/*
 * Routes a click on the Facebook auth dialog's auth button to
 * RewardDetailsActivity.loginWithFacebook. That method registers a fresh login callback and then
 * starts the Facebook login flow.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.view.View;

final class FacebookLoginClickListener implements View.OnClickListener {
    private final RewardDetailsActivity activity;

    private FacebookLoginClickListener(RewardDetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RewardDetailsActivity activity) {
        return new FacebookLoginClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.loginWithFacebook(v);
    }
}
