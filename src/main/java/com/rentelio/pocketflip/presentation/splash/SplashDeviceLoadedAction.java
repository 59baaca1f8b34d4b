/*
 * Success callback of the device load stream. It passes the loaded Device to
 * SplashPresenter.onDeviceLoaded, which forwards it to the view.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashDeviceLoadedAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashDeviceLoadedAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashDeviceLoadedAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#loadDevice}.
   */
  @Override
  public void call(Object device) {
    // The raw Action1 receives Object, so the emitted value is cast back to Device.
    presenter.onDeviceLoaded((com.rentelio.pocketflip.domain.entity.Device) device);
  }
}
