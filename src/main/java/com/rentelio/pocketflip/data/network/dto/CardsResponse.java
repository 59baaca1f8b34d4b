/*
 * Gson model of the gift card catalogue reply. It holds the countries offered, the current
 * country, a disclaimer text, the device state, messages and providers, each filled from its
 * annotated JSON key; keys missing from the reply leave the field null.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Message;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {
    @SerializedName("countries")
    public List<Country> countries;
    @SerializedName("current_country")
    public Country currentCountry;
    @SerializedName("disclaimer")
    public String disclaimer;
    @SerializedName("device")
    public Device device;
    @SerializedName("messages")
    public List<Message> messages;
    @SerializedName("providers")
    public List<Provider> providers;
}
