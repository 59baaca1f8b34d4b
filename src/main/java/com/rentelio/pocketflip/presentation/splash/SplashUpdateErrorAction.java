/*
 * Error callback of the device update stream. It sends the failure to
 * SplashPresenter.onUpdateError, which clears loading and reports the update error to the view.
 */
package com.rentelio.pocketflip.presentation.splash;

final class SplashUpdateErrorAction implements rx.functions.Action1 {
  private final SplashPresenter presenter;

  private SplashUpdateErrorAction(SplashPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(SplashPresenter presenter) {
    return new SplashUpdateErrorAction(presenter);
  }

  /**
   * Lambda created from {@link SplashPresenter#updateDevice}.
   */
  @Override
  public void call(Object throwable) {
    // The raw Action1 receives Object, so the error is cast back to Throwable.
    presenter.onUpdateError((java.lang.Throwable) throwable);
  }
}
