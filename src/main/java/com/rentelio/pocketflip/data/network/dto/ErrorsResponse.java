/*
 * Gson model of an error body that lists plain message strings.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorsResponse {
    @SerializedName("errors")
    public List<String> errors;
}
