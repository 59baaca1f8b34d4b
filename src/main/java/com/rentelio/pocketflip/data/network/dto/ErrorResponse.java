/*
 * Gson model of an error body shaped as an error object with a code and a message.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("error")
    public ErrorDetail error;

    public static class ErrorDetail {
        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
    }
}
