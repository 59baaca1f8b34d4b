/*
 * Gson sets the public field; it stays 0 when the response has no credits.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * What an applied invite code paid.
 */
public class Transaction {

    @SerializedName("credits")
    public int credits;
}
