/*
 * Adapts RewardsPresenter.onLoadError to an RxJava Action1, the onError handler of the load
 * subscription, so a failed fetch clears the loading flags.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {
    private final RewardsPresenter presenter;

    private LoadErrorAction(RewardsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RewardsPresenter presenter) {
        return new LoadErrorAction(presenter);
    }

    @Override public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
