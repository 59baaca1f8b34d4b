/*
 * Shows owned reward rows plus a header, taking each row's layout from its ListItem. Only
 * reservation rows get the shared click listener. A click finds the row's position through the
 * RecyclerView stored in onAttachedToRecyclerView and acts on the reservation's state.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

class OwnedRewardsAdapter extends BaseBindingAdapter<ListItem> {

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRowClicked(v);
        }
    };

    private Toast toast;
    /**
     * Set in onAttachedToRecyclerView; clicks need it to map a row view back to its adapter
     * position.
     */
    private RecyclerView recyclerView;

    private void onRowClicked(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        OwnedRewardItem item = (OwnedRewardItem) getItem(position);

        // This card view becomes the shared element for the details screen.
        View cardView = v.findViewById(R.id.ownedRewardCard);

        // accepted opens the details screen with request code 0, and pending or rejected show a
        // long toast. Any other state does nothing. Each branch cancels the previous toast, so the
        // messages do not queue up.
        switch (item.reservation.state()) {
            case "accepted":
                cancelToast();
                long reservationId = item.reservation.id();
                OwnedRewardDetailsActivity.start(v.getContext(), reservationId, cardView, 0);
                break;
            case "pending":
                cancelToast();
                toast = Toast.makeText(v.getContext(), R.string.reward_pending, Toast.LENGTH_LONG);
                toast.show();
                break;
            case "rejected":
                cancelToast();
                toast = Toast.makeText(v.getContext(), R.string.reward_rejected, Toast.LENGTH_LONG);
                toast.show();
                break;
        }

    }

    private void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        ListItem item = getItem(position);
        return item.getLayoutId();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ListItem item = getItem(position);

        // The header row gets no listener, so onRowClicked's cast to OwnedRewardItem is only
        // reached from reservation rows.
        if (item instanceof OwnedRewardItem) {
            View itemView = holder.itemView;
            itemView.setOnClickListener(clickListener);
        }
    }
}
