/*
 * Binds one GiftCard to the purchase dialog's confirm button, so a click passes that card to
 * RewardDetailsActivity.purchaseCard. A new listener is made each time showPurchaseDialog builds a
 * dialog, and it keeps the card fixed from creation.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.view.View;

import com.rentelio.pocketflip.domain.entity.GiftCard;

final class PurchaseClickListener implements View.OnClickListener {
    private final RewardDetailsActivity activity;
    private final GiftCard card;

    private PurchaseClickListener(RewardDetailsActivity activity, GiftCard card) {
        this.activity = activity;
        this.card = card;
    }

    public static View.OnClickListener create(RewardDetailsActivity activity, GiftCard card) {
        return new PurchaseClickListener(activity, card);
    }

    @Override
    public void onClick(View v) {
        activity.purchaseCard(card, v);
    }
}
