/*
 * Loads the user's reservations through OwnedRewardsFetcher and feeds them to an OwnedView. A load
 * shows the loading state, maps each reservation list to display items, then either hands the
 * items to the view or shows an empty state on error. Both outcomes turn the loading state off.
 * The helper actions in this package hold a reference to the presenter and call back into it.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcher;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.util.ArrayList;
import java.util.List;

class OwnedPresenter extends BasePresenter<OwnedView> {

    private final OwnedRewardsFetcher useCase;

    public OwnedPresenter(OwnedRewardsFetcher useCase) {
        this.useCase = useCase;
    }

    /**
     * Turns on loading before subscribing. forceFresh is passed straight to the fetcher. The
     * subscription is handed to addSubscription from BasePresenter.
     */
    void loadReservations(boolean forceFresh) {
        view.setLoading(true);
        addSubscription(
                useCase.fetch(forceFresh)
                        .map(OwnedItemsMapper.create(this))
                        .subscribe(OwnedItemsAction.create(this), OwnedErrorAction.create(this)));
    }

    void showReservations(List ownedItems) {
        view.setLoading(false);
        view.showItems(ownedItems);
    }

    /**
     * Any failure ends with loading turned off and the empty state shown; the stack trace is only
     * printed.
     */
    void showError(Throwable throwable) {
        throwable.printStackTrace();
        view.setLoading(false);
        view.showEmptyState();
    }

    /**
     * Wraps each reservation in one item, keeping order, so three reservations give three items
     * and an empty list gives an empty list. A null list throws NullPointerException in the loop.
     */
    List<OwnedRewardItem> toItems(List<Reservation> reservations) {
        List<OwnedRewardItem> items = new ArrayList<>();
        for (Reservation reservation : reservations) {
            items.add(new OwnedRewardItem(reservation));
        }
        return items;
    }

}
