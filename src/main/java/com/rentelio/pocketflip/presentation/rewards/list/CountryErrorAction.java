package com.rentelio.pocketflip.presentation.rewards.list;

import rx.functions.Action0;

/**
 * Holds the country resolved in load so that onLoadCompleted can store it as the rewards country and reset
 * the loading flags.
 */
final class CountryErrorAction implements Action0 {
    private final RewardsPresenter presenter;
    private final String country;

    private CountryErrorAction(RewardsPresenter presenter, String country) {
        this.presenter = presenter;
        this.country = country;
    }

    public static Action0 create(RewardsPresenter presenter, String country) {
        return new CountryErrorAction(presenter, country);
    }

    @Override public void call() {
        presenter.onLoadCompleted(country);
    }
}
