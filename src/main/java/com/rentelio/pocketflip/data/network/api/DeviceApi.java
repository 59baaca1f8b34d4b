/*
 * Retrofit interface for the device endpoints, each call returning an RxJava Observable. It
 * registers a device, fetches or patches the current device through the devices/me path, and
 * redeems an invite code.
 */
package com.rentelio.pocketflip.data.network.api;

import com.rentelio.pocketflip.data.network.body.DeviceRequest;
import com.rentelio.pocketflip.data.network.dto.DeviceResponse;
import com.rentelio.pocketflip.data.network.dto.TransactionResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.Observable;

public interface DeviceApi {
    /**
     * The code is sent as the form field invite_code. The reply carries the device with the
     * resulting transaction.
     */
    @POST("/api/v1/invites")
    @FormUrlEncoded
    Observable<TransactionResponse> applyDiscountCode(@Field("invite_code") String discountCode);
    @POST("/api/v1/devices")
    Observable<DeviceResponse> createDevice(@Body DeviceRequest request);
    @GET("/api/v1/devices/me")
    Observable<DeviceResponse> getMyDevice();
    @PATCH("/api/v1/devices/me")
    Observable<Void> updateDevice(@Body DeviceRequest request);
}
