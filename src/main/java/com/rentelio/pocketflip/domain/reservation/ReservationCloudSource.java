package com.rentelio.pocketflip.domain.reservation;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;

import java.util.List;

import rx.f_2;

/**
 * Remote reservation calls, each handing its result back as an f_2.
 */
public interface ReservationCloudSource {
    f_2<List<Reservation>> getReservations();
    /**
     * The result type is Void, so a cancellation gives the caller no payload.
     */
    f_2<Void> cancelReservation(long id);
    f_2<ProvidersInfo> getProvidersInfo(String providerId);
}
