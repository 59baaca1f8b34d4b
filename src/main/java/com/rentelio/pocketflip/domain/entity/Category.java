/*
 * Mutable category record. Gson fills each public field from the JSON key in its annotation, for
 * example requiresLocation from "requires_location".
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("name")
    public String name;

    @SerializedName("lock")
    public int lock;

    @SerializedName("position")
    public int position;

    @SerializedName("requires_location")
    public boolean requiresLocation;

    @SerializedName("symbol")
    public String symbol;
}
