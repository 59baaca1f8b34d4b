/*
 * Runs the device steps of the splash screen and reports each outcome to a SplashView.
 * registerDevice creates a device and hands its id to the view. loadDevice reads an existing
 * device and hands it to the view. updateDevice syncs the device after the view has its NativeX
 * session. Each stream is subscribed with a success and an error action from this package that
 * call back into the presenter, and every subscription goes through addSubscription from
 * BasePresenter.
 */
package com.rentelio.pocketflip.presentation.splash;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    private final CloudDeviceUseCase sessionInteractor;
    private final ProviderSyncUseCase deviceInteractor;
    private final DeviceLoadUseCase loadDeviceInteractor;

    SplashPresenter(CloudDeviceUseCase sessionInteractor, ProviderSyncUseCase deviceInteractor, DeviceLoadUseCase loadDeviceInteractor) {
        this.sessionInteractor = sessionInteractor;
        this.deviceInteractor = deviceInteractor;
        this.loadDeviceInteractor = loadDeviceInteractor;
    }

    void registerDevice(String userAgent, String pushToken) {
        // Loading is shown before the request. The success path leaves it on; it is cleared only
        // once updateDevice finishes.
        view.setLoading(true);
        addSubscription(sessionInteractor.fetchDevice(userAgent, pushToken)
                .subscribe(SplashDeviceCreatedAction.create(this), SplashRegisterErrorAction.create(this)));
    }

    /**
     * Only forwards the id; the session itself is started by the view, which then calls
     * updateDevice.
     */
    void createSession(Device device) {
        view.onDeviceCreated(device.id());
    }

    /**
     * The stack trace is only printed; the view decides what the user sees.
     */
    final void onRegisterError(Throwable throwable) {
        throwable.printStackTrace();
        view.showRegisterError();
    }

    void updateDevice(String pushToken, String deviceId, String userAgent) {
        // syncProviders takes userAgent before pushToken, the reverse of this method's parameter
        // order, and the third argument is always null.
        addSubscription(deviceInteractor.syncProviders(userAgent, pushToken, null, deviceId)
                .subscribe(SplashUpdateDoneAction.create(this), SplashUpdateErrorAction.create(this)));
    }

    /**
     * The Void value carries no data; only completion matters here.
     */
    void onDeviceUpdated(Void aVoid) {
        view.setLoading(false);
        view.showDeviceUpdated();
    }

    /**
     * Loading is cleared on failure too, so the progress bar never stays visible after the update
     * step.
     */
    void onUpdateError(Throwable throwable) {
        view.setLoading(false);
        throwable.printStackTrace();
        view.showUpdateError();
    }

    void loadDevice() {
        // Reads from disk if a stored device exists, passing a limit of 15 seconds. Unlike
        // registerDevice, this does not turn on the loading state.
        addSubscription(loadDeviceInteractor.loadDevice(DataSource.FROM_DISK_IF_EXISTS, 15L, TimeUnit.SECONDS)
                .subscribe(SplashDeviceLoadedAction.create(this), SplashLoadErrorAction.create(this)));
    }

    void onDeviceLoaded(Device device) {
        view.onDeviceLoaded(device);
    }

    /**
     * Prints the error and hands control to the view, which continues to the main screen.
     */
    void onLoadError(Throwable t) {
        t.printStackTrace();
        view.showLoadError();
    }

    /**
     * Callbacks the presenter uses; SplashActivity implements them and moves to the next step or
     * screen from each one.
     */
    interface SplashView {

        void onDeviceCreated(long deviceId);

        void onDeviceLoaded(Device device);

        void setLoading(boolean show);

        void showRegisterError();

        void showDeviceUpdated();

        void showUpdateError();

        void showLoadError();
    }
}
