/*
 * Forwards a click on the Facebook auth dialog's cancel button to
 * RewardDetailsActivity.dismissFacebookAuthDialog. Instances come only from create, because the
 * constructor is private.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.view.View;

final class FacebookDismissClickListener implements View.OnClickListener {
    private final RewardDetailsActivity activity;

    private FacebookDismissClickListener(RewardDetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RewardDetailsActivity activity) {
        return new FacebookDismissClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.dismissFacebookAuthDialog(v);
    }
}
