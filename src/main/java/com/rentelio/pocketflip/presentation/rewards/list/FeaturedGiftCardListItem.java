/*
 * Wraps the whole set of featured gift cards as a single row of the rewards list.
 * RewardsListAdapter binds that row to a horizontal FeaturedGiftCardAdapter.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

import java.util.List;

public class FeaturedGiftCardListItem implements ListItem {

    /**
     * Stored as passed in; the constructor makes no copy.
     */
    public final List<GiftCardProviderMerged> items;

    FeaturedGiftCardListItem(List<GiftCardProviderMerged> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_gift_card_featured_list;
    }
}
