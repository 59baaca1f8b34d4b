package com.rentelio.pocketflip.data;

/**
 * Holds no state, so one shared instance serves every getToken call.
 */
final class OneSignalTagsAction implements rx.b.b_2<rx.d_2<String>> {

  private static final OneSignalTagsAction instance = new OneSignalTagsAction();

  private OneSignalTagsAction() {
  }

  public static rx.b.b_2<rx.d_2<String>> getInstance() {
    return instance;
  }

  @Override public void call(rx.d_2<String> emitter) {
    AdvertisingIdDataSource.requestTags(emitter);
  }
}
