/*
 * Mutable record of one task, with a getter and setter per field. equals and hashCode cover all
 * fifteen fields, startedAt included, while toString prints only five of them. Gson maps each
 * annotated field to its snake_case key.
 */
package com.rentelio.pocketflip.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson field by field, and by the task store column by column. startedAt is kept on this
 * device only: 0 until the task is started here.
 */
public class Task {

    @SerializedName("id")
    private long id;

    @SerializedName("taskable_type")
    private String taskableType;

    @SerializedName("title")
    private String title;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("full_description")
    private String fullDescription;

    @SerializedName("credits")
    private int credits;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("address")
    private String address;

    @SerializedName("reservation_time")
    private long reservationTime;

    @SerializedName("range")
    private int range;

    @SerializedName("image_url")
    private String imageUrl;

    private long startedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaskableType() {
        return taskableType;
    }

    public void setTaskableType(String taskableType) {
        this.taskableType = taskableType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getStartedAt() {
        return startedAt;
    }

    /**
     * Like every setter, this changes equals and hashCode along with the value. A Task held in a
     * HashSet or used as a HashMap key must be removed before a setter is called and put back
     * after.
     */
    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    /**
     * Two Tasks are equal only if every field matches, so a task after setStartedAt no longer
     * equals its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof rather than getClass lets a subclass instance equal a Task.
        if (!(o instanceof Task)) return false;
        Task that = (Task) o;
        // Primitives compare with ==. The doubles use Double.compare, so NaN matches NaN and 0.0
        // differs from -0.0. The strings use Objects.equals, so two nulls count as equal.
        return id == that.id
                && credits == that.credits
                && Double.compare(latitude, that.latitude) == 0
                && Double.compare(longitude, that.longitude) == 0
                && reservationTime == that.reservationTime
                && range == that.range
                && startedAt == that.startedAt
                && java.util.Objects.equals(taskableType, that.taskableType)
                && java.util.Objects.equals(title, that.title)
                && java.util.Objects.equals(shortDescription, that.shortDescription)
                && java.util.Objects.equals(fullDescription, that.fullDescription)
                && java.util.Objects.equals(iconUrl, that.iconUrl)
                && java.util.Objects.equals(url, that.url)
                && java.util.Objects.equals(address, that.address)
                && java.util.Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the same fifteen fields into an array, so equal Tasks hash alike. The
        // boxed Double hash agrees with the Double.compare test in equals.
        return java.util.Objects.hash(id, taskableType, title, shortDescription, fullDescription, credits,
                iconUrl, url, latitude, longitude, address, reservationTime, range, imageUrl, startedAt);
    }

    @Override
    public String toString() {
        // Only id, type, title, credits and startedAt appear, so two unequal tasks can print the
        // same text.
        return "Task{id=" + id + ", taskableType=" + taskableType + ", title=" + title
                + ", credits=" + credits + ", startedAt=" + startedAt + "}";
    }
}
