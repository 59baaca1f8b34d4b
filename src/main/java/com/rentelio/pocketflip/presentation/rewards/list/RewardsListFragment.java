/*
 * Hosts the rewards screen. It builds the outer list with RewardsListAdapter, forwards
 * pull-to-refresh and country picks to the injected presenter, and renders each RewardsListModel
 * the presenter sends back through showModel. Injection happens in onActivityCreated, so the
 * presenter is ready by onResume, where the view attaches and starts a first load if the list is
 * empty; onPause detaches it. showModel diffs the adapter's current entries against the model's
 * items, swaps in the new data and dispatches the diff, deferring the dispatch while the list is
 * computing layout. A scroll listener moves the background image at half the list's scroll speed.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.FragmentRewardsListBinding;
import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.presentation.NoOpItemSelectedListener;
import com.rentelio.pocketflip.presentation.adapter.ListItem;
import com.rentelio.pocketflip.presentation.a.BaseFragment;
import com.rentelio.pocketflip.presentation.main.MainComponent;
import com.rentelio.pocketflip.presentation.main.MainRouter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the rewards list, pulls to refresh and picks a country. Rendering is driven by
 * RewardsPresenter through showModel.
 */
public class RewardsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RewardsPresenter.RewardsView {

    @Inject RewardsPresenter presenter;
    @Inject MainRouter navigator;

    private FragmentRewardsListBinding binding;
    private RewardsListAdapter adapter;
    /**
     * Running total of vertical scroll deltas in pixels. A country pick resets the image
     * translation but leaves this total unchanged.
     */
    private int scrollOffset;

    public static RewardsListFragment newInstance() {
        Bundle args = new Bundle();

        RewardsListFragment fragment = new RewardsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rewards_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds to the view inflated in onCreateView.
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before onResume, which uses the presenter and the navigator.
        getComponent(MainComponent.class).inject(this);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(
                adapter = new RewardsListAdapter(1, this::openTasks)
        );
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.list.addOnScrollListener(scrollListener);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            // The image moves up by half the accumulated scroll: after scrolling down 200 px it
            // sits at -100 px.
            binding.backgroundImage.setTranslationY(-scrollOffset * 0.5f);
        }
    };

    void openTasks() {
        navigator.selectScreen(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaching first gives the load below a view to render its results into.
        presenter.attachView(this);

        // Only an empty list triggers the automatic load; coming back to a filled list does not
        // reload it.
        if (adapter.isEmpty()) {
            presenter.load(null, false);
        }
    }

    @Override
    public void onPause() {
        // Turns the spinner off before detaching, so it does not keep running while the presenter
        // has no view.
        binding.swipeRefresh.setRefreshing(false);
        presenter.detachView();

        super.onPause();
    }

    @Override
    public void showModel(RewardsListModel model) {
        binding.setViewModel(model);
        // Posted to the refresh layout's queue rather than applied directly.
        binding.swipeRefresh.post(() -> updateRefreshing(model));

        List<Country> countries = model.getCountries();
        // The country picker is handed to the router only when the model has finished loading and
        // has countries.
        if (!model.isLoading() && countries != null) {
            NoOpItemSelectedListener listener = new NoOpItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    final Country item = (Country) parent.getItemAtPosition(position);
                    // Picking a country resets the parallax image and scrolls to the top, then
                    // loads that country's code with refresh set to true.
                    binding.backgroundImage.setTranslationY(0);
                    binding.list.smoothScrollToPosition(0);
                    presenter.load(item.code(), true);
                }
            };

            navigator.showCountries(countries, listener);
        }

        // During a load the current rows stay visible; the list is replaced only once loading has
        // ended, or right away when nothing is shown yet.
        if (!model.isLoading() || adapter.isEmpty()) {
            final List<ListItem> items = model.getItems();
            // Snapshot taken before clear and addAll change the adapter's contents, because the
            // diff still needs the old entries.
            List<ListItem> oldItems = new ArrayList<>(adapter.getItems());

            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new RewardsDiffCallback(oldItems, items));

            adapter.clear();
            adapter.addAll(items);

            // Depending on isComputingLayout(), the diff is dispatched at once or later through a
            // posted runnable. The adapter already holds the new items in both cases.
            if (binding.list.isComputingLayout()) {
                binding.getRoot().post(() -> applyDiff(result));
            } else {
                result.dispatchUpdatesTo(adapter);
            }
        }
    }

    void updateRefreshing(RewardsListModel model) {
        binding.swipeRefresh.setRefreshing(model.isShowRefreshing());
    }

    private void applyDiff(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void showLoadError() {
        showSnackbar(binding.getRoot(), R.string.error_loading_tasks);
    }

    @Override
    public void onRefresh() {
        presenter.load(null, true);
    }

    /**
     * Tells DiffUtil how rows of the old and new lists correspond: provider rows by provider id
     * and the other row types by type alone.
     */
    private static class RewardsDiffCallback extends DiffUtil.Callback {

        private final List<ListItem> oldItems;
        private final List<ListItem> newItems;

        private RewardsDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            // Compare by model ID
            if (oldItem instanceof GiftCardProviderItem && newItem instanceof GiftCardProviderItem) {
                GiftCardProviderItem oldProvider = (GiftCardProviderItem) oldItem;
                GiftCardProviderItem newProvider = (GiftCardProviderItem) newItem;
                // Two provider rows are the same row when their provider ids match, even if other
                // fields differ.
                return oldProvider.provider.id() == newProvider.provider.id();
            } else if (oldItem instanceof RewardsHeaderItem && newItem instanceof RewardsHeaderItem) {
                // Header, footer and featured rows are matched by type alone.
                return true;
            } else if (oldItem instanceof RewardsFooterItem && newItem instanceof RewardsFooterItem) {
                return true;
            } else if (oldItem instanceof FeaturedGiftCardListItem && newItem instanceof FeaturedGiftCardListItem) {
                return true;
            }
            // Rows of different types never match.
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            if (oldItem instanceof GiftCardProviderItem && newItem instanceof GiftCardProviderItem) {
                GiftCardProviderItem oldProvider = (GiftCardProviderItem) oldItem;
                GiftCardProviderItem newProvider = (GiftCardProviderItem) newItem;
                return oldProvider.provider.equals(newProvider.provider);

            } else if (oldItem instanceof RewardsHeaderItem && newItem instanceof RewardsHeaderItem) {
                return true;
            } else if (oldItem instanceof RewardsFooterItem && newItem instanceof RewardsFooterItem) {
                final String oldText = ((RewardsFooterItem) oldItem).text;
                final String newText = ((RewardsFooterItem) newItem).text;

                // A null old text always counts as changed. For example, old "A" and new "A" is
                // unchanged, while old null and new null is changed.
                return oldText != null && oldText.equals(newText);

            } else if (oldItem instanceof FeaturedGiftCardListItem && newItem instanceof FeaturedGiftCardListItem) {
                // The featured row is always reported as changed, so it is rebound, and gets a new
                // FeaturedGiftCardAdapter, on every update.
                return false;
            }

            return false;
        }
    }
}
