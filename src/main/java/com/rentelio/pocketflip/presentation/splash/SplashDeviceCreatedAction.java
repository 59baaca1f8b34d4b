/*
 * Success callback of the device registration stream. It passes the emitted Device to
 * SplashPresenter.createSession, which hands the device id to the view.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashDeviceCreatedAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashDeviceCreatedAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashDeviceCreatedAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#registerDevice}.
   */
  @Override
  public void call(Object device) {
    // The raw Action1 receives Object, so the value is cast back to the Device type emitted by
    // fetchDevice.
    presenter.createSession((com.rentelio.pocketflip.domain.entity.Device) device);
  }
}
