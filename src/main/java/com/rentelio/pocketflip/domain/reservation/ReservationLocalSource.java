package com.rentelio.pocketflip.domain.reservation;

import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;

import java.util.List;

import rx.Observable;

/**
 * Local store for reservations and providers. Reads come back as Observable, while saves and clears
 * return nothing to wait on.
 */
public interface ReservationLocalSource {
    Observable<List<Reservation>> getReservations();
    Observable<Provider> getProvider(long id);
    Observable<List<Provider>> getProviders(String countryCode);
    void saveProviders(List<Provider> items);
    Observable<Reservation> getReservation(long id);
    void clearProviders();
    void saveReservations(List<Reservation> items);
    void clearReservations();
}
