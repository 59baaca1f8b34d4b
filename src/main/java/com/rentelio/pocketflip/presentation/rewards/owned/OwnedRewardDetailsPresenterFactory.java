/*
 * Builds an OwnedRewardDetailsPresenter for dependency injection. Every get() call creates a new
 * instance with a repository taken from the provider, then runs the members injector on it before
 * returning it. The asserts reject nulls only when assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.domain.injection.ReservationFetcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OwnedRewardDetailsPresenterFactory implements Factory<OwnedRewardDetailsPresenter> {
    private final MembersInjector<OwnedRewardDetailsPresenter> membersInjector;
    private final Provider<ReservationFetcher> reservationRepositoryProvider;

    public OwnedRewardDetailsPresenterFactory(MembersInjector<OwnedRewardDetailsPresenter> membersInjector, Provider<ReservationFetcher> reservationRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert reservationRepositoryProvider != null;
        this.reservationRepositoryProvider = reservationRepositoryProvider;
    }

    @Override
    public OwnedRewardDetailsPresenter get() {
        return newPresenter();
    }

    public static Factory<OwnedRewardDetailsPresenter> create(MembersInjector<OwnedRewardDetailsPresenter> membersInjector, Provider<ReservationFetcher> reservationRepositoryProvider) {
        return new OwnedRewardDetailsPresenterFactory(membersInjector, reservationRepositoryProvider);
    }

    public OwnedRewardDetailsPresenter newPresenter() {
        // The constructor dependency is resolved first, then field injection runs on the new
        // presenter. The injector's return value is cast back to the presenter type.
        return (OwnedRewardDetailsPresenter) MembersInjectors.injectMembers(this.membersInjector, new OwnedRewardDetailsPresenter(this.reservationRepositoryProvider.get()));
    }
}
