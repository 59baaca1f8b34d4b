/*
 * Gson model of a device reply: the device, its messages, and the invite_payout and invited_payout
 * amounts, which stay 0 when absent.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Message;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceResponse {
    @SerializedName("device")
    public Device device;
    @SerializedName("invite_payout")
    public int invitePayout;
    @SerializedName("invited_payout")
    public int invitedPayout;
    @SerializedName("messages")
    public List<Message> messages;
}
