/*
 * Gson TypeAdapterFactory that hands out the typeAdapter(gson) of five entity classes and declines
 * every other type.
 */
package com.rentelio.pocketflip.data.network;

import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class EntityTypeAdapterFactory extends EntityTypeAdapterFactoryBase {

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // Checks run in this order and use isAssignableFrom, so a subclass of a listed entity also
    // gets that entity's adapter, and the first match wins.
    if (Country.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Country.typeAdapter(gson);
    } else if (Device.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Device.typeAdapter(gson);
    } else if (GiftCard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GiftCard.typeAdapter(gson);
    } else if (Provider.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Provider.typeAdapter(gson);
    } else if (Reservation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Reservation.typeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
    // other factories.
    return null;
  }
}
