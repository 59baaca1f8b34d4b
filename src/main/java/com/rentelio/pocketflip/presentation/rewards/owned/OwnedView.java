/*
 * Callbacks OwnedPresenter uses to show items, toggle loading and show the empty state.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import java.util.List;

interface OwnedView {

    void showItems(List<OwnedRewardItem> items);

    void setLoading(boolean isLoading);

    void showEmptyState();

}
