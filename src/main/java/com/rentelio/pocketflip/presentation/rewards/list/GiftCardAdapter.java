/*
 * Lists one provider's gift cards in a horizontal strip and opens the details screen for a tapped
 * card. The provider set through setProvider is shared by all rows: it is pushed into each row's
 * binding and its id is sent with the card id on click. RewardsListAdapter sets the provider
 * before adding cards and notifying, so rows bind with it in place.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ListItemGiftCardBinding;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;

public class GiftCardAdapter extends BaseBindingAdapter<GiftCard> {

    /**
     * Must be set before rows are bound or clicked, since both read it; until then the bindings
     * receive null.
     */
    private Provider provider;

    private RecyclerView recyclerView;
    private final View.OnClickListener clickListener = this::onCardClicked;
    private int sourceType;

    public GiftCardAdapter(int sourceType) {
        this.sourceType = sourceType;
    }

    private void onCardClicked(View view) {
        // The position comes from the RecyclerView stored in onAttachedToRecyclerView.
        GiftCard card = getItem(recyclerView.getChildAdapterPosition(view));

        View cardRoot = view.findViewById(R.id.giftCardRoot);
        // Passes false where FeaturedGiftCardAdapter passes true.
        RewardDetailsActivity.start(view.getContext(), provider.id(), card.id(), false, cardRoot, sourceType);
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_gift_card;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast holds because getItemLayoutId returns list_item_gift_card for every position.
        ListItemGiftCardBinding dataBinding = (ListItemGiftCardBinding) holder.binding;
        dataBinding.setProvider(provider);
        holder.itemView.setOnClickListener(clickListener);
    }
}
