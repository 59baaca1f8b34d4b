/*
 * Header row of the rewards list with no state. Its layout holds the start-earning button that
 * RewardsListAdapter wires to the header listener.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

public class RewardsHeaderItem implements ListItem {

    RewardsHeaderItem() {}

    @Override
    public int getLayoutId() {
        return R.layout.list_item_rewards_list_header;
    }
}
