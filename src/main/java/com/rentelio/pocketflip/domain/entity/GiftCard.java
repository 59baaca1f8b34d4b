/*
 * Abstract gift-card record with eleven properties bound to snake_case JSON keys. create builds
 * AutoValue_GiftCard, and typeAdapter supplies the Gson adapter that reads and writes it. That
 * adapter writes its key strings out itself, so changing a key in an annotation here also needs
 * the same change in AutoValue_GiftCard.GsonTypeAdapter.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GiftCard {
    @SerializedName("id")
    public abstract long id();

    @SerializedName("featured")
    public abstract boolean featured();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("credits")
    public abstract int credits();

    @SerializedName("image_url")
    public abstract String imageUrl();

    @SerializedName("codes_count")
    public abstract int codesCount();

    /**
     * Held as a float, so decimal amounts are approximate. For example, 0.1 is not stored exactly.
     */
    @SerializedName("value")
    public abstract float value();

    @SerializedName("currency")
    public abstract String currency();

    @SerializedName("description")
    public abstract String description();

    @SerializedName("redeem_url")
    public abstract String redeemUrl();

    @SerializedName("color")
    public abstract String color();

    public static TypeAdapter<GiftCard> typeAdapter(Gson gson) {
        return new AutoValue_GiftCard.GsonTypeAdapter(gson);
    }

    /**
     * Eleven positional arguments. credits and codesCount are both ints, and several arguments are
     * Strings, so passing them in the wrong order compiles without error.
     */
    public static GiftCard create(final long id,
                                  final boolean featured,
                                  final String title,
                                  final int credits,
                                  final String imageUrl,
                                  final int codesCount,
                                  final float value,
                                  final String currency,
                                  final String description,
                                  final String redeemUrl,
                                  final String color) {
        return new AutoValue_GiftCard(id, featured, title, credits, imageUrl, codesCount, value, currency,
                description, redeemUrl, color);
    }

}
