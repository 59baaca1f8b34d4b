/*
 * Gson model of the DeviceApi.applyDiscountCode reply, pairing the device with the transaction
 * that the code produced.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Transaction;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
    @SerializedName("device")
    public Device device;
    @SerializedName("transaction")
    public Transaction transaction;
}
