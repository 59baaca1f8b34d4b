/*
 * Mutable holder with public fields and no constructor, so every field starts null until set.
 * Readers must check the lists and currentCountry for null. The lists are held exactly as
 * assigned.
 */
package com.rentelio.pocketflip.domain.entity.merged;

import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Message;
import com.rentelio.pocketflip.domain.entity.Provider;

import java.util.List;

/**
 * Everything the rewards list shows for one country. Filled field by field, from a cloud response
 * or from local data.
 */
public class ProvidersInfo {
    public List<Country> countries;
    public Country currentCountry;
    public Device device;
    public String disclaimer;
    public List<Message> messages;
    public List<Provider> providers;
    public List<GiftCardProviderMerged> featuredCards;
}
