/*
 * Builds a new RewardsPresenter on every get call from a Preferences value and a
 * RewardsListFetcher, then runs the members injector on it before returning it. The providers are
 * queried at get time, so each presenter receives whatever they supply at that moment. The asserts
 * reject null arguments only when assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.injection.RewardsListFetcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardsPresenterFactory implements Factory<RewardsPresenter> {
  private final MembersInjector<RewardsPresenter> membersInjector;

  private final Provider<Preferences> dataSourceProvider;

  private final Provider<RewardsListFetcher> settingsProvider;

  public RewardsPresenterFactory(
      MembersInjector<RewardsPresenter> membersInjector,
      Provider<Preferences> dataSourceProvider,
      Provider<RewardsListFetcher> settingsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RewardsPresenter get() {
    // Constructor arguments are supplied first and members are injected afterwards, so the
    // presenter's constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RewardsPresenter(
            dataSourceProvider.get(),
            settingsProvider.get()));
  }

  public static Factory<RewardsPresenter> create(
      MembersInjector<RewardsPresenter> membersInjector,
      Provider<Preferences> dataSourceProvider,
      Provider<RewardsListFetcher> settingsProvider) {
    return new RewardsPresenterFactory(membersInjector, dataSourceProvider, settingsProvider);
  }
}
