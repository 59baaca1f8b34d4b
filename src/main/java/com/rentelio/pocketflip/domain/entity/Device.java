/*
 * Abstract device record with seven properties bound to JSON keys. Copies are made with
 * withInvited rather than by mutation. create builds AutoValue_Device, and typeAdapter supplies a
 * Gson adapter.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Device {

    @SerializedName("id")
    public abstract long id();

    @SerializedName("credits")
    public abstract int credits();

    @SerializedName("task_completion_count")
    public abstract int taskCompletionCount();

    @SerializedName("invite_code")
    public abstract String inviteCode();

    @SerializedName("invited")
    public abstract boolean invited();

    /**
     * The JSON key differs from the accessor name, so renaming userId does not change the wire
     * format.
     */
    @SerializedName("peanutlabs_user_id")
    public abstract String userId();

    @SerializedName("token")
    public abstract String token();

    /**
     * Returns a new Device that differs only in invited. Callers must use the return value,
     * because the original is not changed.
     */
    public abstract Device withInvited(boolean invited);

    /**
     * The adapter comes from the nested class of $AutoValue_Device, not from AutoValue_Device as
     * for Country and GiftCard.
     */
    public static TypeAdapter<Device> typeAdapter(Gson gson) {
        return new $AutoValue_Device.GsonTypeAdapter(gson);
    }

    /**
     * Arguments are positional. credits and taskCompletionCount are both ints, and inviteCode,
     * userId and token are all Strings, so swapping two of the same type still compiles.
     */
    public static Device create(final long id,
                                final int credits,
                                final int taskCompletionCount,
                                final String inviteCode,
                                final boolean invited,
                                final String userId,
                                final String token) {
        return new AutoValue_Device(id, credits, taskCompletionCount, inviteCode, invited, userId, token);
    }

}
