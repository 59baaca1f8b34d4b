/*
 * Wraps one reservation as a list row with the owned reward layout; the adapter reads its
 * reservation to decide what a click does.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

public class OwnedRewardItem implements ListItem {

    public final Reservation reservation;

    OwnedRewardItem(Reservation reservation) {
        this.reservation = reservation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_owned_reward;
    }
}
