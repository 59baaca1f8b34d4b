/*
 * Abstract provider record that groups a list of gift cards with a device and several text fields,
 * each bound to a JSON key. withCards produces a copy with a new list. create builds
 * AutoValue_Provider, and typeAdapter supplies a Gson adapter.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Provider {

    @SerializedName("id")
    public abstract long id();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("image_url")
    public abstract String imageUrl();

    @SerializedName("description")
    public abstract String description();

    @SerializedName("redemption_instructions")
    public abstract String redemptionInstructions();

    /**
     * The accessor is named cards but is bound to the JSON key "gift_cards".
     */
    @SerializedName("gift_cards")
    public abstract List<GiftCard> cards();

    @SerializedName("device")
    public abstract Device device();

    /**
     * Bound to the JSON key "getDisclaimer" as written, not to "disclaimer".
     */
    @SerializedName("getDisclaimer")
    public abstract String disclaimer();

    /**
     * Returns a new Provider with only the card list replaced. The receiver keeps its own list.
     */
    public abstract Provider withCards(final List<GiftCard> cards);

    public static TypeAdapter<Provider> typeAdapter(Gson gson) {
        // As with Device, the adapter comes from the nested class of $AutoValue_Provider.
        return new $AutoValue_Provider.GsonTypeAdapter(gson);
    }

    public static Provider create(final long id,
                                  final String title,
                                  final String imageUrl,
                                  final String description,
                                  final String redemptionInstructions,
                                  final List<GiftCard> cards,
                                  final Device device,
                                  final String disclaimer) {
        return new AutoValue_Provider(id, title, imageUrl, description, redemptionInstructions, cards, device, disclaimer);
    }

}
