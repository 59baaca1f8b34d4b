package com.rentelio.pocketflip.presentation.fcm;

import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.presentation.core.App;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Class which handles incoming messages
 * presently only messages from helpshift are handled
 */
public class PocketFlipFirebaseMessagingService extends FirebaseMessagingService {

  private static final String TAG = PocketFlipFirebaseMessagingService.class.getSimpleName();
  private static final String HELPSHIFT_STR = "helpshift";
  DeviceListView notificationRepository;

  @Override public void onCreate() {
    super.onCreate();
    // onMessageReceived uses notificationRepository, so injection must complete here first.
    App.getAppComponent().inject(this);
  }

  /**
   * Called when message is received.
   * Pass helpshift extras to helpshift
   *
   * @param message object containing message data properties
   */
  @Override public void onMessageReceived(RemoteMessage message) {

    final Map<String, String> map = message.getData();

    // Only data whose "origin" value equals HELPSHIFT_STR is acted on. A missing or different
    // origin is ignored.
    final String originStr = map.get("origin");

    // The null check comes first because messages without an "origin" key return null from the
    // map.
    if (originStr != null && originStr.equals(HELPSHIFT_STR)) {
      notificationRepository.hideProgress();
      com.helpshift.Core.handlePush(this, map);
    }
  }
}
