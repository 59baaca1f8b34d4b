/*
 * Gson model of the reply from GiftCardsApi.getOwnedCards: the device state plus the list of
 * reservations.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationsResponse {
    @SerializedName("device")
    public Device device;
    @SerializedName("reservations")
    public List<Reservation> reservations;
}
