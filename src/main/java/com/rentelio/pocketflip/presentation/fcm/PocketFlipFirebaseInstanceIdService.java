package com.rentelio.pocketflip.presentation.fcm;

import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.presentation.core.App;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Class which receives firebase token updates
 */
public class PocketFlipFirebaseInstanceIdService extends FirebaseInstanceIdService {

  private static final String TAG = PocketFlipFirebaseInstanceIdService.class.getSimpleName();

  Preferences tokenStore;
  DeviceListView notificationRepository;

  @Override public void onCreate() {
    super.onCreate();
    // Injection must follow super.onCreate and run before onTokenRefresh, which uses both injected
    // fields without a null check.
    App.getAppComponent().inject(this);
  }

  /**
   * Called when firebase token is refreshed
   * Handle app specific token update
   * Also, register token to helpshift
   */
  @Override public void onTokenRefresh() {

    final String refreshedToken = FirebaseInstanceId.getInstance().getToken();

    // The same token string is stored and then passed on, so both receive identical values.
    tokenStore.setPushToken(refreshedToken);
    notificationRepository.showProgress();

    // register helpshift token
    registerHelpshiftToken(refreshedToken);
  }

  /**
   * register helpshift token
   *
   * @param refreshedToken firebase token
   */
  private void registerHelpshiftToken(final String refreshedToken) {
    com.helpshift.Core.registerDeviceToken(this, refreshedToken);
  }
}
