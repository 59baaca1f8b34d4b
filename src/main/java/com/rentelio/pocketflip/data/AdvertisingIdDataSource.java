/*
 * Supplies the session identity and the push user id as single-shot Observables. getSession wraps
 * AdvertisingIdAction, which calls back into emitAdvertisingInfo to read the Play services
 * advertising info. getToken wraps OneSignalTagsAction, which calls requestIds; the OneSignal
 * callback there goes through StringEmitterCallback into emitString. Both use
 * BackpressureMode.NONE, and each emits at most one value before completing.
 */
package com.rentelio.pocketflip.data;

import android.content.Context;

import com.rentelio.pocketflip.domain.common.Session;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.onesignal.OneSignal;

import java.io.IOException;

import rx.Observable;

public class AdvertisingIdDataSource implements SessionRepository {
  private final Context context;

  public AdvertisingIdDataSource(Context context) {
    this.context = context;
  }

  @Override public Observable<Session> getSession() {
    return Observable.create(AdvertisingIdAction.create(this), rx.Emitter.BackpressureMode.NONE);
  }

  @Override public Observable<String> getToken() {
    return Observable.create(OneSignalTagsAction.getInstance(), rx.Emitter.BackpressureMode.NONE);
  }

  final void emitAdvertisingInfo(rx.Emitter<Session> emitter) {
    AdvertisingIdClient.Info advertisingIdInfo = null;
    try {
      // The lookup runs on whichever thread subscribes, so choosing a scheduler is up to the
      // caller. Any of the three caught failures becomes onError, and no Session is emitted.
      advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      emitter.onNext(new Session(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled()));
      emitter.onCompleted();
    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
      e.printStackTrace();
      emitter.onError(e);
    }
  }

  static void requestIds(final rx.Emitter<String> emitter) {
    OneSignal.idsAvailable(StringEmitterCallback.create(emitter));
  }

  // Only the first value of the callback is emitted.
  static void emitString(rx.Emitter<String> emitter, String userId, String registrationId) {
    emitter.onNext(userId);
    emitter.onCompleted();
  }
}
