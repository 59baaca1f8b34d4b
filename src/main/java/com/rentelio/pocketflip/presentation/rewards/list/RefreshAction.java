/*
 * Adapts RewardsPresenter.refresh to an RxJava Action0 run from doOnSubscribe, so the refreshing
 * state shows as soon as load subscribes.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final RewardsPresenter presenter;

    private RefreshAction(RewardsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RewardsPresenter presenter) {
        return new RefreshAction(presenter);
    }

    @Override public void call() {
        presenter.refresh();
    }
}
