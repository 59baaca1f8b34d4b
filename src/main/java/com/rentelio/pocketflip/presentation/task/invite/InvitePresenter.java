/*
 * Loads the device for the invite screen and sends the outcome to the attached View. loadDevice
 * subscribes to the use case and registers that subscription with the base presenter. Success goes
 * to showDevice and any error goes to showDeviceLoadError.
 */
package com.rentelio.pocketflip.presentation.task.invite;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

class InvitePresenter extends BasePresenter<InvitePresenter.View> {
    private final DeviceLoadUseCase loadDeviceUseCase;

    InvitePresenter(DeviceLoadUseCase loadDeviceUseCase) {
        this.loadDeviceUseCase = loadDeviceUseCase;
    }

    void loadDevice() {
        // Asks for the FROM_DISK_THEN_FROM_CLOUD source with a 15-second argument; the returned
        // subscription is handed to addSubscription.
        addSubscription(loadDeviceUseCase.loadDevice(DataSource.FROM_DISK_THEN_FROM_CLOUD, 15, TimeUnit.SECONDS)
                .subscribe(new Action1<Device>() {
            @Override public void call(Device device) { onDeviceLoaded(device); }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable error) { onDeviceLoadFailed(error); }
        }));
    }

    private void onDeviceLoaded(Device device) {
        // Uses the view set by attachView; the activity attaches itself before it calls
        // loadDevice.
        view.showDevice(device);
    }

    /**
     * The Throwable is not passed on; the view only gets a generic error callback.
     */
    private void onDeviceLoadFailed(Throwable t) {
        view.showDeviceLoadError();
    }

    public interface View {
        void showDevice(Device device);
        void showDeviceLoadError();
    }
}
