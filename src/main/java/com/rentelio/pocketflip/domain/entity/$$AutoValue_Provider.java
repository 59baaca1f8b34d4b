/*
 * Holds a Provider's eight values as final fields and supplies its accessors, text form, equality
 * and hash, each accessor tagged with the JSON key Gson uses for it. Besides plain strings it
 * carries a list of GiftCard and a nested Device. equals, toString and hashCode hand those two on
 * to the list's and the Device's own methods, so a Provider's equality depends on every card and
 * on the device.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Provider extends Provider {

  private final long id;
  private final String title;
  private final String imageUrl;
  private final String description;
  private final String redemptionInstructions;
  private final List<GiftCard> cards;
  private final Device device;
  private final String disclaimer;

  /**
   * No argument is checked and the list is stored as the given reference, so a later change to
   * that list shows through cards(), equals and hashCode; every object field may be null.
   */
  $$AutoValue_Provider(long id, String title, String imageUrl,
      String description, String redemptionInstructions, List<GiftCard> cards,
      Device device, String disclaimer) {
    this.id = id;
    this.title = title;
    this.imageUrl = imageUrl;
    this.description = description;
    this.redemptionInstructions = redemptionInstructions;
    this.cards = cards;
    this.device = device;
    this.disclaimer = disclaimer;
  }

  @SerializedName("id")
  @Override public long id() {
    return id;
  }

  @SerializedName("title")
  @Override public String title() {
    return title;
  }

  @SerializedName("image_url")
  @Override public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("description")
  @Override public String description() {
    return description;
  }

  @SerializedName("redemption_instructions")
  @Override public String redemptionInstructions() {
    return redemptionInstructions;
  }

  @SerializedName("gift_cards")
  @Override public List<GiftCard> cards() {
    return cards;
  }

  @SerializedName("device")
  @Override public Device device() {
    return device;
  }

  /**
   * The JSON key for disclaimer is getDisclaimer, not disclaimer; the adapter in
   * $AutoValue_Provider reads and writes under that same key.
   */
  @SerializedName("getDisclaimer")
  @Override public String disclaimer() {
    return disclaimer;
  }

  @Override public String toString() {
    return "Provider{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "imageUrl=" + imageUrl + ", "
        + "description=" + description + ", "
        + "redemptionInstructions=" + redemptionInstructions + ", "
        + "cards=" + cards + ", "
        + "device=" + device + ", "
        + "disclaimer=" + disclaimer
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Provider with the same id and equal fields matches, whatever its class, and two nulls in
    // the same field count as equal.
    if (o instanceof Provider) {
      Provider that = (Provider) o;
      return (this.id == that.id())
           && (this.title == null ? that.title() == null : this.title.equals(that.title()))
           && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.redemptionInstructions == null ? that.redemptionInstructions() == null : this.redemptionInstructions.equals(that.redemptionInstructions()))
           && (this.cards == null ? that.cards() == null : this.cards.equals(that.cards()))
           && (this.device == null ? that.device() == null : this.device.equals(that.device()))
           && (this.disclaimer == null ? that.disclaimer() == null : this.disclaimer.equals(that.disclaimer()));
    }
    return false;
  }

  /**
   * Mixes the fields in declaration order with the multiply-by-1000003-then-XOR step, with 0 for
   * each null field; the list's hash follows its elements, so it agrees with the element-wise
   * equals above.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (redemptionInstructions == null) ? 0 : redemptionInstructions.hashCode();
    h *= 1000003;
    h ^= (cards == null) ? 0 : cards.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (disclaimer == null) ? 0 : disclaimer.hashCode();
    return h;
  }

}
