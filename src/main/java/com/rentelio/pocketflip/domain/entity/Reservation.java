/*
 * Abstract reservation record linking a provider and a gift card with a state, a reservation time
 * and an optional code. create builds AutoValue_Reservation. typeAdapter supplies the Gson
 * adapter, which handles reserved_at through TimestampAdapter.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Reservation {
    /**
     * state() is a plain String, so these constants name known values, but nothing here limits
     * state to them.
     */
    public static final String PENDING = "pending";
    public static final String REJECTED = "rejected";
    public static final String ACCEPTED = "accepted";

    @SerializedName("id")
    public abstract long id();

    @SerializedName("state")
    public abstract String state();

    @SerializedName("reserved_at")
    public abstract long reservedAt();

    @SerializedName("provider")
    public abstract Provider provider();

    @SerializedName("gift_card")
    public abstract GiftCard giftCard();

    @SerializedName("code")
    public abstract String code();

    public static TypeAdapter<Reservation> typeAdapter(Gson gson) {
        return new AutoValue_Reservation.GsonTypeAdapter(gson);
    }

    /**
     * state, provider and giftCard must be non-null or construction throws NullPointerException.
     * code may be null.
     */
    public static Reservation create(final long id,
                                     final String state,
                                     final long reservedAt,
                                     final Provider provider,
                                     final GiftCard giftCard,
                                     final String code) {
        return new AutoValue_Reservation(id, state, reservedAt, provider, giftCard, code);
    }

}
