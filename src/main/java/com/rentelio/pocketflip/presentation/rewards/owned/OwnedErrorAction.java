/*
 * Routes an RxJava error callback to OwnedPresenter.showError. The presenter hands this action to
 * subscribe as the error handler for the reservations stream.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedErrorAction implements rx.functions.Action1 {
  private final OwnedPresenter presenter;

  private OwnedErrorAction(OwnedPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(OwnedPresenter presenter) {
    return new OwnedErrorAction(presenter);
  }

  /**
   * Lambda created from {@link OwnedPresenter#loadReservations}.
   */
  @Override
  public void call(Object throwable) {
    // Action1 is used raw, so the error arrives as Object and is cast back to Throwable before it
    // reaches the presenter.
    presenter.showError((java.lang.Throwable) throwable);
  }
}
