/*
 * Lists the user's owned rewards with swipe-to-refresh and can point out one reward after a
 * refresh. setPendingReservation stores an id, and onResume triggers a refresh while it is set.
 * When showItems then replaces an already filled list, it schedules a scroll to the newest
 * matching row and a background highlight. The highlight fades from white to the highlight color;
 * BackgroundFadeListener fades it back, and ResetBackgroundListener restores the row drawable. The
 * presenter is attached between onResume and onPause and reports through showItems, setLoading and
 * showEmptyState.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.FragmentOwnedRewardsListBinding;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.presentation.a.BaseFragment;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.adapter.ListItem;
import com.rentelio.pocketflip.presentation.widget.recyclerview.RecyclerDividerDecoration;
import com.rentelio.pocketflip.presentation.widget.recyclerview.SmoothScrollLinearLayoutManager;

import java.util.List;

public class OwnedRewardsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OwnedView {

    /**
     * Injected in onActivityCreated; the lifecycle callbacks from onResume on use it.
     */
    OwnedPresenter presenter;

    private FragmentOwnedRewardsListBinding binding;
    private OwnedRewardsAdapter adapter;
    private SmoothScrollLinearLayoutManager layoutManager;
    /**
     * Eases the fade-in of a highlight.
     */
    private Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Package-private so BackgroundFadeListener can ease the fade-out with it.
     */
    Interpolator slowInInterpolator = new LinearOutSlowInInterpolator();
    /**
     * -1 means there is no reservation to point out; any value above -1 is a pending id.
     */
    private long pendingReservationId = -1;

    public static OwnedRewardsListFragment newInstance() {
        Bundle args = new Bundle();

        OwnedRewardsListFragment fragment = new OwnedRewardsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_owned_rewards_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is made from the already inflated view, so it exists before
        // onActivityCreated wires up the list.
        binding = DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must run before onResume uses presenter.
        App.getAppComponent().inject(this);

        layoutManager = new SmoothScrollLinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        adapter = new OwnedRewardsAdapter();
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new RecyclerDividerDecoration(getContext(), R.drawable.owned_rewards_divider));

        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);

        // Only this first load, with an empty adapter, passes false; swipe refresh and
        // refreshIfPending pass true.
        if (adapter.isEmpty()) {
            presenter.loadReservations(false);
        }

        // Refresh in case a reservation is pending.
        refreshIfPending();
    }

    private void refreshIfPending() {
        if (pendingReservationId > -1) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        // The spinner is cleared before detaching, so it is not left running on the paused screen.
        setLoading(false);
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void showItems(List<OwnedRewardItem> items) {
        // An empty result swaps the list for the placeholder and leaves the adapter's old items in
        // place.
        if (items.isEmpty()) {
            binding.emptyPlaceholder.setVisibility(View.VISIBLE);
            binding.list.setVisibility(View.GONE);
        } else {
            binding.emptyPlaceholder.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
            // Captured before clearing: it is true only when this call replaces an earlier,
            // non-empty list.
            final boolean list_is_updated = !adapter.isEmpty();

            adapter.clear();
            adapter.notifyDataSetChanged();

            // The header always takes position 0, so reservation rows start at 1.
            adapter.addItem(new OwnedRewardsHeaderItem());
            adapter.addAll(items);
            adapter.notifyDataSetChanged();

            // scroll to the pending reservation if the list was already filled before.
            if (list_is_updated && pendingReservationId > -1) {
                scheduleScrollToReservation(pendingReservationId);
            }
        }
    }

    private void setRefreshing(boolean isRefreshing) {
        binding.swipeRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void setLoading(boolean loading) {
        // Posted to the SwipeRefreshLayout's queue, so the change runs on the UI thread after
        // pending layout, whichever thread calls setLoading.
        binding.swipeRefresh.post(() -> setRefreshing(loading));
    }

    @Override
    public void showEmptyState() {
        // Shows an error snackbar; the list and placeholder keep their current visibility.
        showSnackbar(binding.getRoot(), R.string.error_loading_owned_rewards);
    }

    @Override
    public void onRefresh() {
        presenter.loadReservations(true);
    }

    /**
     * Only stores the id. The scroll happens once a later showItems replaces a filled list.
     */
    public void setPendingReservation(long reservationId) {
        pendingReservationId = reservationId;
    }

    /**
     * The field is cleared at once, so a resume before the post does not refresh again. The lambda
     * captures the parameter, which shadows the field and keeps the original id for the scroll 300
     * ms later.
     */
    private void scheduleScrollToReservation(long pendingReservationId) {
        final int duration = 300;

        this.pendingReservationId = -1;
        binding.getRoot().postDelayed(() -> scrollToReservation(pendingReservationId), duration);
    }

    final void scrollToReservation(long reservationId) {

        // 1 - find the position for the pending reservationId
        int pendingPosition = findReservationPosition(reservationId);

        // 2 - if the item is visible highlight it right away, otherwise scroll to it first
        // and highlight it once the scrolling has stopped.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // The bounds are inclusive. findFirstVisibleItemPosition returns NO_POSITION (-1) when
        // nothing is visible; that fails this test and leads to a scroll.
        if (pendingPosition >= firstVisible && pendingPosition <= lastVisible) {
            scheduleHighlight(pendingPosition);
        } else {
            scrollThenHighlight(pendingPosition);
        }
    }

    /**
     * Matches rows whose gift card id equals the argument and keeps the one with the largest
     * reservedAt. Because of <=, a later row wins a tie. For example, rows at 1 (reservedAt 100),
     * 3 (200) and 4 (200) give 4. With no match it returns 0, the header row.
     */
    private int findReservationPosition(long reservationId) {

        int position = 0;
        // find the position of the latest reservation for this gift card
        int count = adapter.getItemCount();
        long latestReservedDate = Long.MIN_VALUE;

        for (int i = 0; i < count; i++) {
            ListItem item = adapter.getItem(i);
            if (!(item instanceof OwnedRewardItem)) {
                continue;
            }
            Reservation reservation = ((OwnedRewardItem) item).reservation;
            if (reservation.giftCard().id() != reservationId) {
                continue;
            }
            long reservedAt = reservation.reservedAt();
            if (latestReservedDate <= reservedAt) {
                // only change position if this is the newest one so far.
                position = i;
                latestReservedDate = reservedAt;
            }
        }
        return position;
    }

    private void scrollThenHighlight(final int position) {

        // The faster speed applies only to this scroll; it is reset when scrolling goes idle.
        layoutManager.setScrollSpeed(75.0F);
        binding.list.smoothScrollToPosition(position);

        // The listener removes itself on the first idle state, so each call highlights once.
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    layoutManager.resetScrollSpeed();

                    // unregister listener
                    binding.list.removeOnScrollListener(this);

                    // do highlight
                    scheduleHighlight(position);
                }
            }
        });
    }

    private void scheduleHighlight(int position) {
        // Posting defers the lookup until after the current layout, so the view holder of a row
        // just scrolled to can be found.
        binding.getRoot().post(() -> highlightItem(position));
    }

    void highlightItem(int position) {

        // Null when the row is not laid out, and then nothing is highlighted.
        RecyclerView.ViewHolder viewHolder = binding.list.findViewHolderForAdapterPosition(position);

        if (viewHolder != null) {
            // These are color resource ids, resolved to ARGB values in animateHighlight.
            final int colorNormal = R.color.white;
            final int colorHighlighted = R.color.highlight_reward;

            // duration is the 1000 ms fade-in. delay is passed on as the 2000 ms duration of the
            // fade back out, which starts as soon as the fade-in ends.
            final int duration = 1000;
            final int delay = 2000;

            View view = viewHolder.itemView;
            animateHighlight(view, colorNormal, colorHighlighted, duration, delay);
        }
    }

    private void animateHighlight(View view, int colorNormal, int colorHighlighted, long duration, long delay) {
        Resources resources = view.getContext().getResources();
        int startColorValue = resources.getColor(colorNormal);
        int endColorValue = resources.getColor(colorHighlighted);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColorValue, endColorValue);
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener = animation -> updateBackground(view, animation);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();

        // The end listener gets the two colors swapped, so the follow-up animation runs from the
        // highlight back to white.
        valueAnimator.addListener(new BackgroundFadeListener(this, endColorValue, startColorValue, view, delay));
    }

    /**
     * Per-frame update: the animated value is an ARGB int, set directly as the row's background
     * color.
     */
    static void updateBackground(View view, ValueAnimator animator) {
        int c = (int) animator.getAnimatedValue();
        view.setBackgroundColor(c);
    }
}
