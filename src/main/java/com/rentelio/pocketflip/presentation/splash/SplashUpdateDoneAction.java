/*
 * Success callback of the device update stream. It tells SplashPresenter.onDeviceUpdated to clear
 * loading and report the update to the view.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashUpdateDoneAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashUpdateDoneAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashUpdateDoneAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#updateDevice}.
   */
  @Override
  public void call(Object aVoid) {
    // The emitted value is cast to Void only to match the presenter's parameter; it carries no
    // data.
    presenter.onDeviceUpdated((java.lang.Void) aVoid);
  }
}
