/*
 * Adapts AdvertisingIdDataSource to an RxJava 1 emitter action. Each subscription to getSession
 * calls call once, which hands the emitter to emitAdvertisingInfo to produce one Session or an
 * error.
 */
package com.rentelio.pocketflip.data;

import com.rentelio.pocketflip.domain.common.Session;

final class AdvertisingIdAction implements rx.functions.Action1<rx.Emitter<Session>> {

  private final AdvertisingIdDataSource repository;

  private AdvertisingIdAction(AdvertisingIdDataSource repository) {
    this.repository = repository;
  }

  public static rx.functions.Action1<rx.Emitter<Session>> create(AdvertisingIdDataSource repository) {
    return new AdvertisingIdAction(repository);
  }

  @Override public void call(rx.Emitter<Session> emitter) {
    repository.emitAdvertisingInfo(emitter);
  }
}
