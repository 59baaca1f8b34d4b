/*
 * List item that renders the owned rewards header layout above the reservation rows.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

public class OwnedRewardsHeaderItem implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.owned_rewards_list_header;
    }
}
