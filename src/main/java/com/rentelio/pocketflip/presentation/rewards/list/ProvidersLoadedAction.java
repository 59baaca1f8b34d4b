/*
 * Adapts RewardsPresenter.showProviders to an RxJava Action1 for the doOnNext step of load, which
 * sorts the featured cards and providers in place before rows are built.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;

import rx.functions.Action1;

final class ProvidersLoadedAction implements Action1<ProvidersInfo> {
    private final RewardsPresenter presenter;

    private ProvidersLoadedAction(RewardsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ProvidersInfo> create(RewardsPresenter presenter) {
        return new ProvidersLoadedAction(presenter);
    }

    @Override public void call(ProvidersInfo providersInfo) {
        presenter.showProviders(providersInfo);
    }
}
