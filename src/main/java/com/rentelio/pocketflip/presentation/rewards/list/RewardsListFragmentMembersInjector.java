/*
 * Fills RewardsListFragment's injected presenter and navigator fields from two providers, calling
 * each provider's get on every injectMembers call. Instances come from the constructor or the
 * static create method, and the asserts reject null providers only when assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.presentation.main.MainRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsListFragmentMembersInjector implements MembersInjector<RewardsListFragment> {
  private final Provider<RewardsPresenter> presenterProvider;

  private final Provider<MainRouter> navigatorProvider;

  public RewardsListFragmentMembersInjector(
      Provider<RewardsPresenter> presenterProvider, Provider<MainRouter> navigatorProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RewardsListFragment> create(
      Provider<RewardsPresenter> presenterProvider, Provider<MainRouter> navigatorProvider) {
    return new RewardsListFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RewardsListFragment instance) {
    if (instance == null) {
      // A null target fails at once with a message instead of at the first field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
