/*
 * Retrofit interface for the gift card catalogue filtered by country code, for the cards the
 * current device owns (returned as reservations), and for buying a card.
 */
package com.rentelio.pocketflip.data.network.api;

import com.rentelio.pocketflip.data.network.dto.CardsResponse;
import com.rentelio.pocketflip.data.network.dto.ReservationsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GiftCardsApi {
    @GET("/api/v1/gift_cards")
    Observable<CardsResponse> getCards(@Query("country_code") String countryCode);

    @GET("/api/v1/gift_cards/owned")
    Observable<ReservationsResponse> getOwnedCards();

    /**
     * The card id goes as a form field, and Void discards any response body.
     */
    @POST("/api/v1/gift_cards")
    @FormUrlEncoded
    Observable<Void> purchaseGiftCard(@Field("id") long id);
}
