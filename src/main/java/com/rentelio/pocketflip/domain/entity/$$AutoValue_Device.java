/*
 * Holds the seven values of a Device as final fields set once by the constructor, and gives Device
 * its accessors, text form, equality and hash. Each accessor carries its JSON key through the Gson
 * SerializedName annotation, so userId travels as peanutlabs_user_id and taskCompletionCount as
 * task_completion_count. equals and hashCode read exactly the same seven fields, so equal Devices
 * always get equal hashes.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Device extends Device {

  private final long id;
  private final int credits;
  private final int taskCompletionCount;
  private final String inviteCode;
  private final boolean invited;
  private final String userId;
  private final String token;

  /**
   * No argument is checked, so any of the three String fields may be null, and equals, hashCode
   * and toString all allow for that.
   */
  $$AutoValue_Device(long id, int credits, int taskCompletionCount,
      String inviteCode, boolean invited, String userId, String token) {
    this.id = id;
    this.credits = credits;
    this.taskCompletionCount = taskCompletionCount;
    this.inviteCode = inviteCode;
    this.invited = invited;
    this.userId = userId;
    this.token = token;
  }

  @SerializedName("id")
  @Override public long id() {
    return id;
  }

  @SerializedName("credits")
  @Override public int credits() {
    return credits;
  }

  @SerializedName("task_completion_count")
  @Override public int taskCompletionCount() {
    return taskCompletionCount;
  }

  @SerializedName("invite_code")
  @Override public String inviteCode() {
    return inviteCode;
  }

  @SerializedName("invited")
  @Override public boolean invited() {
    return invited;
  }

  @SerializedName("peanutlabs_user_id")
  @Override public String userId() {
    return userId;
  }

  @SerializedName("token")
  @Override public String token() {
    return token;
  }

  @Override public String toString() {
    return "Device{"
        + "id=" + id + ", "
        + "credits=" + credits + ", "
        + "taskCompletionCount=" + taskCompletionCount + ", "
        + "inviteCode=" + inviteCode + ", "
        + "invited=" + invited + ", "
        + "userId=" + userId + ", "
        + "token=" + token
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against Device rather than this class, and the other side is read through its
    // accessors, so any Device with the same seven values counts as equal.
    if (o instanceof Device) {
      Device that = (Device) o;
      return (this.id == that.id())
           && (this.credits == that.credits())
           && (this.taskCompletionCount == that.taskCompletionCount())
           && (this.inviteCode == null ? that.inviteCode() == null : this.inviteCode.equals(that.inviteCode()))
           && (this.invited == that.invited())
           && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
           && (this.token == null ? that.token() == null : this.token.equals(that.token()));
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and then XORs in one field, so the order of the fields
   * matters; with id 5 the first two steps give 1000003 ^ 5 = 1000006.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // (id >>> 32) ^ id folds the high 32 bits onto the low 32, and the compound assignment keeps
    // only the low 32 bits of that, which is the same value Long.hashCode(id) gives.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= credits;
    h *= 1000003;
    h ^= taskCompletionCount;
    h *= 1000003;
    h ^= (inviteCode == null) ? 0 : inviteCode.hashCode();
    h *= 1000003;
    // The boolean adds 1231 for true and 1237 for false, the values Boolean.hashCode uses; null
    // strings below add 0.
    h ^= invited ? 1231 : 1237;
    h *= 1000003;
    h ^= (userId == null) ? 0 : userId.hashCode();
    h *= 1000003;
    h ^= (token == null) ? 0 : token.hashCode();
    return h;
  }

}
