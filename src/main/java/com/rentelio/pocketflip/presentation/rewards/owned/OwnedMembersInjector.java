/*
 * Supplies the presenter field of an OwnedRewardsListFragment from a Dagger provider. The field is
 * set directly, so it must stay visible within this package.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

public final class OwnedMembersInjector implements dagger.MembersInjector<OwnedRewardsListFragment> {
  private final javax.inject.Provider<OwnedPresenter> presenterProvider;

  public OwnedMembersInjector(javax.inject.Provider<OwnedPresenter> presenterProvider) {
    // The check runs only when Java assertions are enabled; otherwise a null provider fails later
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<OwnedRewardsListFragment> create(
      javax.inject.Provider<OwnedPresenter> presenterProvider) {
    return new OwnedMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OwnedRewardsListFragment instance) {
    // A null target fails at once with a message rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection, so what the fragment gets depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
