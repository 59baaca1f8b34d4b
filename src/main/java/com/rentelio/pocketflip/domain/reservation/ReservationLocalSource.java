package com.rentelio.pocketflip.domain.reservation;

import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;

import java.util.List;

import rx.f_2;

/**
 * Local store for reservations and providers. Reads come back as f_2, while saves and clears
 * return nothing to wait on.
 */
public interface ReservationLocalSource {
    f_2<List<Reservation>> getReservations();
    f_2<Provider> getProvider(long id);
    f_2<List<Provider>> getProviders(String placeId);
    void saveProviders(List<Provider> items);
    f_2<Reservation> getReservation(long id);
    void clearReservations();
    void saveReservations(List<Reservation> items);
    void clearProviders();
}
