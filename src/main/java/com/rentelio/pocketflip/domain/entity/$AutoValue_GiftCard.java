/*
 * Holds the eleven values of a GiftCard as final fields and gives GiftCard its accessors, text
 * form, equality and hash, with each accessor tagged with its Gson JSON key. Title is the one
 * field the constructor insists on, and equals and hashCode lean on that by calling title's
 * methods without a null check. The float value is compared and hashed through its bit pattern, so
 * the two methods agree.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_GiftCard extends GiftCard {

  private final long id;
  private final boolean featured;
  private final String title;
  private final int credits;
  private final String imageUrl;
  private final int codesCount;
  private final float value;
  private final String currency;
  private final String description;
  private final String redeemUrl;
  private final String color;

  $AutoValue_GiftCard(
      long id,
      boolean featured,
      String title,
      int credits,
      String imageUrl,
      int codesCount,
      float value,
      String currency,
      String description,
      String redeemUrl,
      String color) {
    this.id = id;
    this.featured = featured;
    // Rejects a null title at construction with a NullPointerException whose message is Null
    // title; every other reference field may be null.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.credits = credits;
    this.imageUrl = imageUrl;
    this.codesCount = codesCount;
    this.value = value;
    this.currency = currency;
    this.description = description;
    this.redeemUrl = redeemUrl;
    this.color = color;
  }

  @SerializedName("id")
  @Override public long id() {
    return id;
  }

  @SerializedName("featured")
  @Override public boolean featured() {
    return featured;
  }

  @SerializedName("title")
  @Override public String title() {
    return title;
  }

  @SerializedName("credits")
  @Override public int credits() {
    return credits;
  }

  @SerializedName("image_url")
  @Override public String imageUrl() {
    return imageUrl;
  }

  @SerializedName("codes_count")
  @Override public int codesCount() {
    return codesCount;
  }

  @SerializedName("value")
  @Override public float value() {
    return value;
  }

  @SerializedName("currency")
  @Override public String currency() {
    return currency;
  }

  @SerializedName("description")
  @Override public String description() {
    return description;
  }

  @SerializedName("redeem_url")
  @Override public String redeemUrl() {
    return redeemUrl;
  }

  @SerializedName("color")
  @Override public String color() {
    return color;
  }

  @Override public String toString() {
    return "GiftCard{"
        + "id=" + id + ", "
        + "featured=" + featured + ", "
        + "title=" + title + ", "
        + "credits=" + credits + ", "
        + "imageUrl=" + imageUrl + ", "
        + "codesCount=" + codesCount + ", "
        + "value=" + value + ", "
        + "currency=" + currency + ", "
        + "description=" + description + ", "
        + "redeemUrl=" + redeemUrl + ", "
        + "color=" + color
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GiftCard) {
      GiftCard that = (GiftCard) o;
      return (this.id == that.id())
           && (this.featured == that.featured())
           && (this.title.equals(that.title()))
           && (this.credits == that.credits())
           && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
           && (this.codesCount == that.codesCount())
           && (Float.floatToIntBits(this.value) == Float.floatToIntBits(that.value()))
           && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.redeemUrl == null ? that.redeemUrl() == null : this.redeemUrl.equals(that.redeemUrl()))
           && (this.color == null ? that.color() == null : this.color.equals(that.color()));
    }
    return false;
  }

  /**
   * Combines the fields in declaration order with the multiply-by-1000003-then-XOR step; featured
   * adds 1231 when true and 1237 when false, and each null string adds 0.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= featured ? 1231 : 1237;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= credits;
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= codesCount;
    h *= 1000003;
    // Uses the same bit pattern as equals, so for example 5.0f always hashes in as 0x40A00000.
    h ^= Float.floatToIntBits(value);
    h *= 1000003;
    h ^= (currency == null) ? 0 : currency.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (redeemUrl == null) ? 0 : redeemUrl.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : color.hashCode();
    return h;
  }

}
