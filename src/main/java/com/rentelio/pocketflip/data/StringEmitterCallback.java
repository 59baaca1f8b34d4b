package com.rentelio.pocketflip.data;

import com.onesignal.z;

/**
 * Forwards callback results to a single emitter; the second string is passed along but never used.
 */
final class StringEmitterCallback implements z.d_2 {
  private final rx.d_2<String> emitter;

  private StringEmitterCallback(rx.d_2<String> emitter) {
    this.emitter = emitter;
  }

  public static z.d_2 create(rx.d_2<String> emitter) {
    return new StringEmitterCallback(emitter);
  }

  @Override public void a(String result, String s) {
    AdvertisingIdDataSource.emitString(emitter, result, s);
  }
}
