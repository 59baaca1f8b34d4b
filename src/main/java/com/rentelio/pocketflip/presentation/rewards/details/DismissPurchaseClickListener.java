/*
 * Forwards a click on the purchase dialog's cancel button to
 * RewardDetailsActivity.dismissPurchaseDialog. The listener keeps its activity reference for as
 * long as it stays attached to the button.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.view.View;

final class DismissPurchaseClickListener implements View.OnClickListener {
    private final RewardDetailsActivity activity;

    private DismissPurchaseClickListener(RewardDetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RewardDetailsActivity activity) {
        return new DismissPurchaseClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.dismissPurchaseDialog(v);
    }
}
