/*
 * Shows featured gift cards in a horizontal strip and opens the reward details screen when one is
 * tapped. Every bound item view shares one click listener. That listener finds the tapped row's
 * position through the RecyclerView captured in onAttachedToRecyclerView, so the adapter must be
 * attached before any click. The sourceType given at construction is passed unchanged to every
 * details launch.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;

public class FeaturedGiftCardAdapter extends BaseBindingAdapter<GiftCardProviderMerged> {

    private RecyclerView recyclerView;
    /**
     * One listener instance is reused for every row rather than created on each bind.
     */
    private final View.OnClickListener clickListener = this::onCardClicked;

    private int sourceType;

    public FeaturedGiftCardAdapter(int sourceType) {
        this.sourceType = sourceType;
    }

    private void onCardClicked(View view) {
        // Relies on recyclerView having been stored by onAttachedToRecyclerView. A click before that would
        // dereference null.
        GiftCardProviderMerged card = getItem(recyclerView.getChildAdapterPosition(view));

        View cardRoot = view.findViewById(R.id.giftCardRoot);
        // Passes true as the fourth argument, where GiftCardAdapter passes false, and hands over
        // the tapped card's root view as well.
        RewardDetailsActivity.start(view.getContext(), card.provider.id(), card.card.id(), true, cardRoot, sourceType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Every position uses the same layout, so all rows share one view type.
        return R.layout.list_item_gift_card_featured;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(clickListener);
    }
}
