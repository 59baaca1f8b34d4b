/*
 * Immutable reservation record holding six values, with accessors and value-based equality. The
 * constructor rejects a null state, provider or giftCard with NullPointerException, while code may
 * be null. The Gson annotations on the accessors give the JSON key for each property. equals and
 * hashCode use all six fields, so two reservations with the same values are interchangeable as map
 * keys or set members.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Reservation extends Reservation {

  private final long id;
  private final String state;
  private final long reservedAt;
  private final Provider provider;
  private final GiftCard giftCard;
  /**
   * code is the only reference field the constructor allows to be null.
   */
  private final String code;

  $AutoValue_Reservation(
      long id,
      String state,
      long reservedAt,
      Provider provider,
      GiftCard giftCard,
      String code) {
    this.id = id;
    // The checks run in field order, so if both state and provider are null, the exception message
    // names state.
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.reservedAt = reservedAt;
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
    if (giftCard == null) {
      throw new NullPointerException("Null giftCard");
    }
    this.giftCard = giftCard;
    this.code = code;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  @SerializedName("state")
  @Override
  public String state() {
    return state;
  }

  @SerializedName("reserved_at")
  @Override
  public long reservedAt() {
    return reservedAt;
  }

  @SerializedName("provider")
  @Override
  public Provider provider() {
    return provider;
  }

  @SerializedName("gift_card")
  @Override
  public GiftCard giftCard() {
    return giftCard;
  }

  @SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "Reservation{"
        + "id=" + id + ", "
        + "state=" + state + ", "
        + "reservedAt=" + reservedAt + ", "
        + "provider=" + provider + ", "
        + "giftCard=" + giftCard + ", "
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Reservation is accepted and read through its accessors, not only this class, so other
    // subclasses can compare equal.
    if (o instanceof Reservation) {
      Reservation that = (Reservation) o;
      return (this.id == that.id())
           && (this.state.equals(that.state()))
           && (this.reservedAt == that.reservedAt())
           && (this.provider.equals(that.provider()))
           && (this.giftCard.equals(that.giftCard()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing. A long is folded to an
    // int by XOR-ing its high and low halves: id (1L<<32)|3 gives 1 ^ ((1L<<32)|3), and its low 32
    // bits are 2. A null code adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= (int) ((reservedAt >>> 32) ^ reservedAt);
    h *= 1000003;
    h ^= provider.hashCode();
    h *= 1000003;
    h ^= giftCard.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    return h;
  }

}
