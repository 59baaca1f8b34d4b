/*
 * Bridges the OneSignal ids callback into RxJava. It holds one subscriber's emitter and, when ids
 * arrive, passes them to AdvertisingIdDataSource.emitString, which emits the user id and
 * completes.
 */
package com.rentelio.pocketflip.data;

import com.onesignal.OneSignal;

final class StringEmitterCallback implements OneSignal.IdsAvailableHandler {
  private final rx.Emitter<String> emitter;

  private StringEmitterCallback(rx.Emitter<String> emitter) {
    this.emitter = emitter;
  }

  public static OneSignal.IdsAvailableHandler create(rx.Emitter<String> emitter) {
    return new StringEmitterCallback(emitter);
  }

  @Override public void idsAvailable(String userId, String registrationId) {
    AdvertisingIdDataSource.emitString(emitter, userId, registrationId);
  }
}
