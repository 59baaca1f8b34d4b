/*
 * Renders the mixed rewards list, where each entry is a ListItem that names its own layout.
 * getItemLayoutId delegates to the item, and onCreateViewHolder wires the header button once per
 * created holder. onBindViewHolder dispatches by item class to set up a nested horizontal
 * RecyclerView for provider rows and for the featured row; other rows get only the base binding.
 * Both nested binders create the layout manager and decoration only when the recycled view has
 * none, so a reused view does not collect extra decorations.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ListItemGiftCardFeaturedListBinding;
import com.rentelio.pocketflip.databinding.ListItemGiftCardListBinding;
import com.rentelio.pocketflip.databinding.ListItemRewardsListHeaderBinding;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.adapter.ListItem;
import com.rentelio.pocketflip.presentation.widget.recyclerview.DrawableItemDecoration;

class RewardsListAdapter extends BaseBindingAdapter {

    public interface OnHeaderClickListener {

        void onHeaderClick();
    }

    /**
     * May be null; onHeaderClicked then ignores the tap.
     */
    private final OnHeaderClickListener headerListener;
    private int sourceType;

    RewardsListAdapter(int sourceType, OnHeaderClickListener headerListener) {
        this.sourceType = sourceType;
        this.headerListener = headerListener;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // The raw base type holds Objects, and every entry is expected to be a ListItem.
        return ((ListItem) getItem(position)).getLayoutId();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The view type is compared with the header layout id, which is what getItemLayoutId
        // returns for a RewardsHeaderItem, so the button listener is attached once at creation
        // rather than on every bind.
        if (viewType == R.layout.list_item_rewards_list_header) {
            ListItemRewardsListHeaderBinding binding = (ListItemRewardsListHeaderBinding) holder.binding;
            binding.startEarningButton.setOnClickListener(this::onHeaderClicked);
        }
        return holder;
    }

    private void onHeaderClicked(View view) {
        if (headerListener != null) {
            headerListener.onHeaderClick();
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ListItem listItem = (ListItem) getItem(position);

        // Header and footer rows fall through here with only the base binding.
        if (listItem instanceof GiftCardProviderItem) {
            bindProviderItem(holder, (GiftCardProviderItem) listItem);
        } else if (listItem instanceof FeaturedGiftCardListItem) {
            bindFeaturedItem(holder, (FeaturedGiftCardListItem) listItem);
        }
    }

    private void bindProviderItem(BindingViewHolder holder, GiftCardProviderItem listItem) {
        ListItemGiftCardListBinding itemBinding = (ListItemGiftCardListBinding) holder.binding;

        RecyclerView recyclerView = itemBinding.cards;
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // A horizontal manager that also reports it cannot scroll vertically.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            // The inner list is kept out of the outer list's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);

            recyclerView.addItemDecoration(new DrawableItemDecoration(
                    context,
                    R.drawable.gift_card_horizontal_decoration
            ));
        }

        // A recycled row keeps its GiftCardAdapter. It is emptied and notified before the new
        // provider's cards go in, so none of the previous provider's cards remain.
        GiftCardAdapter adapter = (GiftCardAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new GiftCardAdapter(sourceType);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        // The provider is set before addAll and the notify, so the rows that rebind read the new
        // provider in onBindViewHolder.
        adapter.setProvider(listItem.provider);

        adapter.addAll(listItem.provider.cards());
        adapter.notifyDataSetChanged();
    }

    private void bindFeaturedItem(BindingViewHolder holder, FeaturedGiftCardListItem listItem) {
        ListItemGiftCardFeaturedListBinding listBinding = (ListItemGiftCardFeaturedListBinding) holder.binding;

        RecyclerView recyclerView = listBinding.rewardsList;
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);

            recyclerView.addItemDecoration(new DrawableItemDecoration(
                    context,
                    R.drawable.gift_card_horizontal_decoration
            ));
        }

        // Unlike provider rows, a new adapter is created on every bind, replacing whatever adapter
        // and items the view held before.
        FeaturedGiftCardAdapter adapter = new FeaturedGiftCardAdapter(sourceType);
        recyclerView.setAdapter(adapter);

        adapter.addAll(listItem.items);
        adapter.notifyDataSetChanged();
    }
}
