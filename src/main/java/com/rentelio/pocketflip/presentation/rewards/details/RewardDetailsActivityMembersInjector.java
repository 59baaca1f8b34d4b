/*
 * Dagger member injector that assigns RewardDetailsActivity's presenter and analytics fields from
 * two providers. The constructor's null checks are assert statements, so they run only when
 * assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardDetailsActivityMembersInjector implements MembersInjector<RewardDetailsActivity> {
  private final Provider<RewardsDetailsPresenter> presenterProvider;
  private final Provider<DeviceListener> analyticsProvider;

  public RewardDetailsActivityMembersInjector(
      Provider<RewardsDetailsPresenter> presenterProvider,
      Provider<DeviceListener> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RewardDetailsActivity> create(
    Provider<RewardsDetailsPresenter> presenterProvider,
    Provider<DeviceListener> analyticsProvider) {
    return new RewardDetailsActivityMembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RewardDetailsActivity instance) {
    // A null activity throws NullPointerException. Otherwise each call asks both providers for a
    // value and stores it in the package-private fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.mPresenter = presenterProvider.get();
      instance.mAnalytics = analyticsProvider.get();
    }
  }
}
