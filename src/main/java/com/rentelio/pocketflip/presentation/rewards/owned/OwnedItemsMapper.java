/*
 * Turns each emitted list of reservations into display items by delegating to
 * OwnedPresenter.toItems, as the map step of the reservations stream.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedItemsMapper implements rx.functions.Func1 {
  private final OwnedPresenter presenter;

  private OwnedItemsMapper(OwnedPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(OwnedPresenter presenter) {
    return new OwnedItemsMapper(presenter);
  }

  /**
   * Lambda created from {@link OwnedPresenter#loadReservations}.
   */
  @Override
  public Object call(Object reservations) {
    // The raw Func1 takes and returns Object, so the input is cast to List and the converted list
    // is returned unchanged.
    return presenter.toItems((java.util.List) reservations);
  }
}
