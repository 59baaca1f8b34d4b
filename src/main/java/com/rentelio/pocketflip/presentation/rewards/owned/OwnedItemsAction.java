/*
 * Routes each list emitted by the reservations stream to OwnedPresenter.showReservations as the
 * success callback passed to subscribe.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedItemsAction implements rx.functions.Action1 {
  private final OwnedPresenter presenter;

  private OwnedItemsAction(OwnedPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(OwnedPresenter presenter) {
    return new OwnedItemsAction(presenter);
  }

  /**
   * Lambda created from {@link OwnedPresenter#loadReservations}.
   */
  @Override
  public void call(Object items) {
    // The raw Action1 receives Object, so it is cast back to List; the list is the output of
    // OwnedItemsMapper.
    presenter.showReservations((java.util.List) items);
  }
}
