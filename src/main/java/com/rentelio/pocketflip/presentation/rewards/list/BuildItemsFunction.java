/*
 * Adapts RewardsPresenter.buildItems to an RxJava Func1, so the map step in load turns each sorted
 * ProvidersInfo into the list of rows for the screen.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;

import java.util.List;

import rx.functions.Func1;

final class BuildItemsFunction implements Func1<ProvidersInfo, List> {
    private final RewardsPresenter presenter;

    private BuildItemsFunction(RewardsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1<ProvidersInfo, List> create(RewardsPresenter presenter) {
        return new BuildItemsFunction(presenter);
    }

    /**
     * Runs on the computation scheduler that load switches to.
     */
    @Override public List call(ProvidersInfo providersInfo) {
        return presenter.buildItems(providersInfo);
    }
}
