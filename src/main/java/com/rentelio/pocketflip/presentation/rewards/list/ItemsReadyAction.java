/*
 * Adapts RewardsPresenter.showItems to an RxJava Action1, the onNext handler of the load
 * subscription, which receives each built row list on the main thread.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import java.util.List;

import rx.functions.Action1;

final class ItemsReadyAction implements Action1<List> {
    private final RewardsPresenter presenter;

    private ItemsReadyAction(RewardsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(RewardsPresenter presenter) {
        return new ItemsReadyAction(presenter);
    }

    @Override public void call(List items) {
        presenter.showItems(items);
    }
}
