/*
 * Exposes a static factory() that builds the concrete EntityTypeAdapterFactory for registering
 * with Gson.
 */
package com.rentelio.pocketflip.data.network;

import com.google.gson.TypeAdapterFactory;

public abstract class EntityTypeAdapterFactoryBase implements TypeAdapterFactory {
  public static TypeAdapterFactory factory() {
    return new EntityTypeAdapterFactory();
  }
}
