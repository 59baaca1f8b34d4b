/*
 * Callbacks the details presenter uses to deliver a loaded reservation or an error.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.domain.entity.Reservation;

public interface OwnedRewardDetailsView {
    void showReservation(Reservation reservation);

    void showError();
}
