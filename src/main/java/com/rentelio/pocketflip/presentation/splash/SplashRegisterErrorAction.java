/*
 * Error callback of the device registration stream. It sends the failure to
 * SplashPresenter.onRegisterError, which makes the splash screen show an error and close.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashRegisterErrorAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashRegisterErrorAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashRegisterErrorAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#registerDevice}.
   */
  @Override
  public void call(Object throwable) {
    // The raw Action1 receives Object, so the error is cast back to Throwable before the presenter
    // handles it.
    presenter.onRegisterError((java.lang.Throwable) throwable);
  }
}
