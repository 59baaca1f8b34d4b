package com.rentelio.pocketflip.presentation.rewards.details;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcher;
import com.rentelio.pocketflip.domain.injection.ProviderFetcher;
import com.rentelio.pocketflip.domain.injection.ReservationDeleter;
import com.rentelio.pocketflip.domain.usecase.device.DeviceInviteUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase;

/**
 * Builds RewardsDetailsPresenter from one provider per constructor argument, kept in the
 * constructor's order.
 */
public final class RewardsDetailsPresenterFactory implements a.a.b_2 {
  private final a.a_2<RewardsDetailsPresenter> membersInjector;

  private final javax.a.a_2<ProviderFetcher> deviceRepositoryProvider;

  private final javax.a.a_2<DeviceLoadUseCase> providerRepositoryProvider;

  private final javax.a.a_2<DeviceTransactionFetcher> transactionRepositoryProvider;

  private final javax.a.a_2<ProviderSyncUseCase> redemptionRepositoryProvider;

  private final javax.a.a_2<DeviceInviteUseCase> claimRepositoryProvider;

  private final javax.a.a_2<ReservationDeleter> rewardRepositoryProvider;

  private final javax.a.a_2<Preferences> sessionManagerProvider;

  @Override
  public Object b() {
    return newRewardsDetailsPresenter();
  }

  public RewardsDetailsPresenterFactory(
      a.a_2<RewardsDetailsPresenter> membersInjector,
      javax.a.a_2<ProviderFetcher> deviceRepositoryProvider,
      javax.a.a_2<DeviceLoadUseCase> providerRepositoryProvider,
      javax.a.a_2<DeviceTransactionFetcher> transactionRepositoryProvider,
      javax.a.a_2<ProviderSyncUseCase> redemptionRepositoryProvider,
      javax.a.a_2<DeviceInviteUseCase> claimRepositoryProvider,
      javax.a.a_2<ReservationDeleter> rewardRepositoryProvider,
      javax.a.a_2<Preferences> sessionManagerProvider) {
    // These asserts run only when assertions are enabled with -ea. Otherwise null arguments are
    // stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert providerRepositoryProvider != null;
    this.providerRepositoryProvider = providerRepositoryProvider;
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
    // Each call takes a fresh value from every provider. The new presenter is passed to a.a.c_2.a
    // together with membersInjector, and that result is returned.
    return a.a.c_2.a(
        membersInjector,
        new RewardsDetailsPresenter(
            deviceRepositoryProvider.b(),
            providerRepositoryProvider.b(),
            transactionRepositoryProvider.b(),
            redemptionRepositoryProvider.b(),
            claimRepositoryProvider.b(),
            rewardRepositoryProvider.b(),
            sessionManagerProvider.b()));
  }

  /**
   * Only wraps the given providers in a new factory. No presenter is built until b() or
   * newRewardsDetailsPresenter() is called.
   */
  public static a.a.b_2<RewardsDetailsPresenter> create(
      a.a_2<RewardsDetailsPresenter> membersInjector,
      javax.a.a_2<ProviderFetcher> deviceRepositoryProvider,
      javax.a.a_2<DeviceLoadUseCase> providerRepositoryProvider,
      javax.a.a_2<DeviceTransactionFetcher> transactionRepositoryProvider,
      javax.a.a_2<ProviderSyncUseCase> redemptionRepositoryProvider,
      javax.a.a_2<DeviceInviteUseCase> claimRepositoryProvider,
      javax.a.a_2<ReservationDeleter> rewardRepositoryProvider,
      javax.a.a_2<Preferences> sessionManagerProvider) {
    return new RewardsDetailsPresenterFactory(
        membersInjector,
        deviceRepositoryProvider,
        providerRepositoryProvider,
        transactionRepositoryProvider,
        redemptionRepositoryProvider,
        claimRepositoryProvider,
        rewardRepositoryProvider,
        sessionManagerProvider);
  }
}
