/*
 * Stateless shared action behind getToken. Each subscription calls call, which asks OneSignal for
 * ids through AdvertisingIdDataSource.requestIds using that subscriber's emitter.
 */
package com.rentelio.pocketflip.data;

final class OneSignalTagsAction implements rx.functions.Action1<rx.Emitter<String>> {

  private static final OneSignalTagsAction instance = new OneSignalTagsAction();

  private OneSignalTagsAction() {
  }

  public static rx.functions.Action1<rx.Emitter<String>> getInstance() {
    return instance;
  }

  @Override public void call(rx.Emitter<String> emitter) {
    AdvertisingIdDataSource.requestIds(emitter);
  }
}
