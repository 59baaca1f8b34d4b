/*
 * Splash screen that decides how the app starts and then opens MainActivity. When
 * preferences.hasToken() returns true, a NativeX session time newer than 45 minutes opens the main
 * screen at once; an older one reloads the device, starts a new NativeX session and updates the
 * device. Otherwise the Firebase push token is stored and the device is registered, which also
 * leads to a NativeX session and a device update. SplashPresenter does the network work and calls
 * back through SplashView; sessionListener joins the NativeX result back to the presenter. Paths
 * that reach the update step open MainActivity whether the update succeeds or fails. Only a
 * registration error closes the screen without opening it.
 */
package com.rentelio.pocketflip.presentation.splash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.data.event.RefreshMessagesEvent;
import com.rentelio.pocketflip.databinding.SplashBinding;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.listeners.SessionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements SplashPresenter.SplashView {

    /**
     * These four fields are non-private so SplashActivityMembersInjector can set them; they are
     * null until inject runs in onCreate.
     */
    Preferences preferences;
    SplashPresenter presenter;
    EventBus eventBus;
    DeviceListener logger;
    private SplashBinding binding;

    /**
     * Receives the result of MonetizationManager.createSession. Success and failure both go on to
     * updateDevice with the deviceId passed to the callback; only success stores the session time
     * and id.
     */
    private SessionListener sessionListener = new SessionListener() {

        @Override
        public void createSessionCompleted(boolean success, boolean isNewUser, String deviceId) {
            if (!success) {
                logger.notifyDeviceRemoved("Couldn't obtain NativeX session");
            } else {
                logger.notifyDeviceUpdated("NativeX Session was obtained successfully");
                // The stored time is what onCreate compares against the 45-minute limit on later
                // launches.
                preferences.setNativeXSessionTime(System.currentTimeMillis());
                preferences.setNativeXSessionId(deviceId);
            }

            String userAgent = ClipboardHelper.getUserAgent(SplashActivity.this);
            String pushToken = preferences.getPushToken();
            // The view is attached again before updateDevice, because its success and error
            // handlers call back into the view.
            presenter.attachView(SplashActivity.this);
            presenter.updateDevice(pushToken, deviceId, userAgent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any injected field is read below.
        App.getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The name is kept as stored. The branch below runs when preferences.hasToken() returns
        // true.
        boolean offerwallDisabled = preferences.hasToken();

        if (offerwallDisabled) {
            long sessionTime = preferences.getNativeXSessionTime();
            // Example: a session stored 30 minutes ago gives delta 1,800,000 ms, below 2,700,000
            // ms, so the main screen opens; 50 minutes gives 3,000,000 ms, so the device is
            // reloaded.
            long delta = System.currentTimeMillis() - sessionTime;
            // 45 minutes
            long _45minutes = 45 * 60 * 1000;
            if (delta >= _45minutes) {
                logger.notifyDeviceRemoved("NativeX session expired, loading device...");
                presenter.loadDevice();
            } else {
                logger.notifyDeviceUpdated("NativeX session active, open app");
                openMain();
            }
        } else {
            setLoading(true);
            // If the token is empty, nothing is registered here and the progress bar stays visible
            // until onPushTokenReady triggers registration.
            String token = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                preferences.setPushToken(token);
                String userAgent = ClipboardHelper.getUserAgent(this);
                presenter.attachView(this);
                presenter.registerDevice(userAgent, preferences.getPushToken());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with eventBus.unregister in onPause, which runs before super.onPause.
        eventBus.register(this);
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        // Unregistering first means no event reaches a detached presenter during the pause.
        eventBus.unregister(this);
        presenter.detachView();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushTokenReady(RefreshMessagesEvent e) {
        String userAgent = ClipboardHelper.getUserAgent(this);
        // Uses the stored push token, which onCreate sets only when the token was non-empty.
        presenter.registerDevice(userAgent, preferences.getPushToken());
    }

    @Override
    public void onDeviceCreated(long deviceId) {
        logger.notifyDeviceUpdated("Device created, creating NativeX session...");
        MonetizationManager.createSession(getApplicationContext(), "NATIVEX_APP_ID", String.valueOf(deviceId), sessionListener);
    }

    @Override
    public void showRegisterError() {
        showToast(R.string.error_register_device);
        finish();
    }

    @Override
    public void showDeviceUpdated() {
        logger.notifyDeviceUpdated("Device updated after registration");
        openMain();
    }

    @Override
    public void showUpdateError() {
        showLongToast("Device was not updated!");
        logger.notifyDeviceAdded("Error updating device after registration");
        openMain();
    }

    @Override
    public void onDeviceLoaded(Device device) {
        logger.notifyDeviceUpdated("Device loaded, creating NativeX session...");
        MonetizationManager.createSession(getApplicationContext(), "NATIVEX_APP_ID", String.valueOf(device.id()), sessionListener);
    }

    @Override
    public void showLoadError() {
        logger.notifyDeviceAdded("Device was not loaded");
        openMain();
    }

    /**
     * finish removes the splash screen, so pressing back from the main screen does not return to
     * it.
     */
    private void openMain() {
        MainActivity.start(this);
        finish();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the progress bar takes no layout space when hidden.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
