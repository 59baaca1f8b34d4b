/*
 * Subscribes to a single device load and forwards the outcome to the attached listener. Each
 * emitted device goes to showDevice, and any error goes to onDeviceLoadFailed.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Loads the device for the main screen's toolbar. A failed load shows nothing.
 */
public class MainPresenter extends BasePresenter<MainPresenter.MainPresenterListener> {
  private final DeviceLoadUseCase loadDeviceUseCase;

  MainPresenter(DeviceLoadUseCase loadDeviceUseCase) {
    this.loadDeviceUseCase = loadDeviceUseCase;
  }

  void loadDevice(DataSource source) {
    // The use case gets the source together with 15 and TimeUnit.SECONDS. The resulting
    // subscription is handed to BasePresenter's addSubscription.
    addSubscription(loadDeviceUseCase.loadDevice(source, 15, TimeUnit.SECONDS)
        .subscribe(new Action1<Device>() {
          @Override public void call(Device device) { view.showDevice(device); }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable error) { view.onDeviceLoadFailed(); }
        }));
  }

  /**
   * Callbacks for the screen: showDevice runs for each device emitted, and onDeviceLoadFailed runs
   * once if the load ends in an error.
   */
  public interface MainPresenterListener {
    void showDevice(Device device);
    void onDeviceLoadFailed();
  }
}
