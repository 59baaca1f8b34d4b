/*
 * Error callback of the device load stream. It sends the failure to SplashPresenter.onLoadError,
 * after which the splash screen opens the main screen.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashLoadErrorAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashLoadErrorAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashLoadErrorAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#loadDevice}.
   */
  @Override
  public void call(Object throwable) {
    // The raw Action1 receives Object, so the error is cast back to Throwable.
    presenter.onLoadError((java.lang.Throwable) throwable);
  }
}
