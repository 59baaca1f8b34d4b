package com.rentelio.pocketflip.data;

import android.content.Context;

import com.rentelio.pocketflip.domain.common.Session;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.onesignal.z;

import java.io.IOException;

import rx.f_2;

public class AdvertisingIdDataSource implements SessionRepository {
  private final Context context;

  public AdvertisingIdDataSource(Context context) {
    this.context = context;
  }

  /**
   * Each subscription reads the advertising ID again through AdvertisingIdAction.
   */
  @Override public f_2<Session> getSession() {
    return f_2.a(AdvertisingIdAction.create(this), rx.d_2.a_2.NONE);
  }

  @Override public f_2<String> getToken() {
    return f_2.a(OneSignalTagsAction.getInstance(), rx.d_2.a_2.NONE);
  }

  /**
   * Emits one Session with the ID and the limit-ad-tracking flag, then completes.
   */
  final void emitAdvertisingInfo(rx.d_2<Session> emitter) {
    AdvertisingIdClient.Info advertisingIdInfo = null;
    try {
      // This call blocks and must not run on the main thread.
      advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      emitter.onNext(new Session(advertisingIdInfo.getId(), advertisingIdInfo.isLimitAdTrackingEnabled()));
      emitter.onCompleted();
    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
      // Only these three exceptions become an error signal; any other exception propagates out of
      // this method.
      e.printStackTrace();
      emitter.onError(e);
    }
  }

  static void requestTags(final rx.d_2<String> emitter) {
    z.a(StringEmitterCallback.create(emitter));
  }

  // Only the first value of the callback is emitted.
  static void emitString(rx.d_2<String> emitter, String result, String state) {
    emitter.onNext(result);
    emitter.onCompleted();
  }
}
