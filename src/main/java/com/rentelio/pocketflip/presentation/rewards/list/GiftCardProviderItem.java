/*
 * Wraps a provider as one row of the rewards list. RewardsListAdapter fills the row's nested list
 * with the provider's cards, and RewardsDiffCallback matches these rows by provider id.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

public class GiftCardProviderItem implements ListItem {

    public final Provider provider;

    GiftCardProviderItem(Provider provider) {
        this.provider = provider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_gift_card_list;
    }
}
