/*
 * Gson fills the private fields by reflection, and the class offers getters only, so a Message
 * never changes after parsing. A key absent from the JSON leaves its default: null for the
 * strings, 0 for credits and value.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A message from the server, carried in the "messages" of its answers. Its type tells what it is
 * about: "TaskTransaction" (a task completed) or "GiftCardCodeReservation" (a gift card purchase,
 * accepted or not).
 */
public class Message {

    @SerializedName("message_type")
    private String messageType;

    /**
     * A message with no "accepted" key reads as not accepted.
     */
    @SerializedName("accepted")
    private boolean accepted;

    @SerializedName("credits")
    private int credits;

    @SerializedName("title")
    private String title;

    @SerializedName("task_type")
    private String taskType;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Parsed as float, so a JSON number with more significant digits than a float keeps is
     * rounded.
     */
    @SerializedName("value")
    private float value;

    @SerializedName("currency")
    private String currency;

    @SerializedName("description")
    private String description;

    @SerializedName("color_code")
    private String colorCode;

    public String getMessageType() {
        return messageType;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public int getCredits() {
        return credits;
    }

    public String getTitle() {
        return title;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getColorCode() {
        return colorCode;
    }
}
