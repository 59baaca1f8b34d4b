/*
 * Builds RewardsDetailsPresenter instances for Dagger. It holds one javax.inject.Provider for each
 * constructor argument plus a MembersInjector. On each get() it pulls the current values from the
 * providers, constructs the presenter and then runs member injection on it. The static create
 * method wraps the providers, and no dependency is resolved until a presenter is requested.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcher;
import com.rentelio.pocketflip.domain.injection.ProviderFetcher;
import com.rentelio.pocketflip.domain.injection.ReservationDeleter;
import com.rentelio.pocketflip.domain.usecase.device.DeviceInviteUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase;

/**
 * Implements the raw Factory type, so get() returns Object; callers that need the presenter type
 * use newRewardsDetailsPresenter or the typed reference returned by create.
 */
public final class RewardsDetailsPresenterFactory implements dagger.internal.Factory {
  /**
   * Applies any field or method injection to the presenter after its constructor has run.
   */
  private final dagger.MembersInjector<RewardsDetailsPresenter> membersInjector;

  /**
   * The seven providers match the presenter constructor's parameters in the same order, and
   * newRewardsDetailsPresenter passes them in that order.
   */
  private final javax.inject.Provider<ProviderFetcher> providerRepositoryProvider;

  private final javax.inject.Provider<DeviceLoadUseCase> deviceRepositoryProvider;

  private final javax.inject.Provider<DeviceTransactionFetcher> transactionRepositoryProvider;

  private final javax.inject.Provider<ProviderSyncUseCase> redemptionRepositoryProvider;

  private final javax.inject.Provider<DeviceInviteUseCase> claimRepositoryProvider;

  private final javax.inject.Provider<ReservationDeleter> rewardRepositoryProvider;

  private final javax.inject.Provider<Preferences> sessionManagerProvider;

  /**
   * Delegates without caching, so every get() call builds a new presenter.
   */
  @Override
  public Object get() {
    return newRewardsDetailsPresenter();
  }

  public RewardsDetailsPresenterFactory(
      dagger.MembersInjector<RewardsDetailsPresenter> membersInjector,
      javax.inject.Provider<ProviderFetcher> providerRepositoryProvider,
      javax.inject.Provider<DeviceLoadUseCase> deviceRepositoryProvider,
      javax.inject.Provider<DeviceTransactionFetcher> transactionRepositoryProvider,
      javax.inject.Provider<ProviderSyncUseCase> redemptionRepositoryProvider,
      javax.inject.Provider<DeviceInviteUseCase> claimRepositoryProvider,
      javax.inject.Provider<ReservationDeleter> rewardRepositoryProvider,
      javax.inject.Provider<Preferences> sessionManagerProvider) {
    // These assert statements run only when assertions are enabled. Otherwise a null argument is
    // stored, and the failure appears only when newRewardsDetailsPresenter calls get() or
    // injectMembers on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert providerRepositoryProvider != null;
    this.providerRepositoryProvider = providerRepositoryProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert transactionRepositoryProvider != null;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    assert redemptionRepositoryProvider != null;
    this.redemptionRepositoryProvider = redemptionRepositoryProvider;
    assert claimRepositoryProvider != null;
    this.claimRepositoryProvider = claimRepositoryProvider;
    assert rewardRepositoryProvider != null;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public RewardsDetailsPresenter newRewardsDetailsPresenter() {
    // Each call takes a fresh value from every provider. The new presenter is passed to MembersInjectors.injectMembers
    // together with membersInjector, and that result is returned.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new RewardsDetailsPresenter(
            providerRepositoryProvider.get(),
            deviceRepositoryProvider.get(),
            transactionRepositoryProvider.get(),
            redemptionRepositoryProvider.get(),
            claimRepositoryProvider.get(),
            rewardRepositoryProvider.get(),
            sessionManagerProvider.get()));
  }

  /**
   * Only wraps the given providers in a new factory. No presenter is built until get() or
   * newRewardsDetailsPresenter() is called.
   */
  public static dagger.internal.Factory<RewardsDetailsPresenter> create(
      dagger.MembersInjector<RewardsDetailsPresenter> membersInjector,
      javax.inject.Provider<ProviderFetcher> providerRepositoryProvider,
      javax.inject.Provider<DeviceLoadUseCase> deviceRepositoryProvider,
      javax.inject.Provider<DeviceTransactionFetcher> transactionRepositoryProvider,
      javax.inject.Provider<ProviderSyncUseCase> redemptionRepositoryProvider,
      javax.inject.Provider<DeviceInviteUseCase> claimRepositoryProvider,
      javax.inject.Provider<ReservationDeleter> rewardRepositoryProvider,
      javax.inject.Provider<Preferences> sessionManagerProvider) {
    // Does the same as calling the constructor directly, but the return type is the typed Factory
    // interface.
    return new RewardsDetailsPresenterFactory(
        membersInjector,
        providerRepositoryProvider,
        deviceRepositoryProvider,
        transactionRepositoryProvider,
        redemptionRepositoryProvider,
        claimRepositoryProvider,
        rewardRepositoryProvider,
        sessionManagerProvider);
  }
}
