/*
 * Immutable Country holding two strings, both rejected when null. Being abstract with a
 * package-private constructor, it is only instantiated through a subclass in this package. equals
 * accepts any Country and compares through its accessors rather than its fields.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Country extends Country {

  private final String code;
  private final String name;

  $AutoValue_Country(
      String code,
      String name) {
    // Both fields are required, so equals and hashCode use them without a null check.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @SerializedName("code")
  @Override public String code() {
    return code;
  }

  @SerializedName("name")
  @Override public String name() {
    return name;
  }

  @Override public String toString() {
    return "Country{"
        + "code=" + code + ", "
        + "name=" + name
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Country) {
      Country that = (Country) o;
      return (this.code.equals(that.code()))
           && (this.name.equals(that.name()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in field
   * order. Swapping code and name therefore generally changes the result; int overflow simply
   * wraps.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
