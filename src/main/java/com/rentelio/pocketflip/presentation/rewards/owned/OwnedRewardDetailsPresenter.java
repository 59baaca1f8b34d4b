/*
 * Loads one reservation through ReservationFetcher and forwards the result to the attached
 * OwnedRewardDetailsView, which either shows it or reports an error.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.injection.ReservationFetcher;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import rx.functions.Action1;

public class OwnedRewardDetailsPresenter extends BasePresenter<OwnedRewardDetailsView> {

    private final ReservationFetcher reservationRepository;

    public OwnedRewardDetailsPresenter(ReservationFetcher reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    /**
     * The subscription is handed to BasePresenter through addSubscription. A success calls
     * showReservation; a failure prints the stack trace and calls showError, which in the activity
     * shows a toast and finishes.
     */
    void loadReservation(long reservationId) {
        addSubscription(reservationRepository.fetch(reservationId)
                .subscribe(new Action1<Reservation>() {
                    @Override
                    public void call(Reservation reservation) {
                        onReservationLoaded(reservation);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }
                }));
    }

    private void onReservationLoaded(Reservation reservation) {
        view.showReservation(reservation);
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.showError();
    }
}
