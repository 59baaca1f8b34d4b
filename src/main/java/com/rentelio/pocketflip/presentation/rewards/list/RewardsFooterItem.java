/*
 * Footer row of the rewards list that carries a text. The diff callback treats it as unchanged
 * only when both texts are non-null and equal.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

public class RewardsFooterItem implements ListItem {

    public final String text;

    RewardsFooterItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_rewards_list_footer;
    }
}
