package com.rentelio.pocketflip.domain.reservation;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;

import java.util.List;

import rx.Observable;

/**
 * Remote reservation calls, each handing its result back as an Observable.
 */
public interface ReservationCloudSource {
    Observable<List<Reservation>> getReservations();
    /**
     * The result type is Void, so a purchase gives the caller no payload.
     */
    Observable<Void> purchaseGiftCard(long giftCardId);
    Observable<ProvidersInfo> getProvidersInfo(String countryCode);
}
