/*
 * Builds OwnedPresenter instances for Dagger. Each presenter is constructed with an
 * OwnedRewardsFetcher from the provider, then passed through the members injector.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

public final class OwnedPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<OwnedPresenter> presenterInjector;

  private final javax.inject.Provider<com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcher> useCaseProvider;

  @Override
  public Object get() {
    return newPresenter();
  }

  public OwnedPresenterFactory(
      dagger.MembersInjector<OwnedPresenter> presenterInjector,
      javax.inject.Provider<com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcher> useCaseProvider) {
    // These checks run only with assertions enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Each call makes a new presenter and takes a new value from useCaseProvider. Member injection
   * runs only after the constructor, so injected members are not available inside it.
   */
  public OwnedPresenter newPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterInjector,
        new OwnedPresenter(
            useCaseProvider.get()));
  }

  /**
   * Typed entry point; it returns the same raw factory behind a typed Factory reference.
   */
  public static dagger.internal.Factory<OwnedPresenter> create(
      dagger.MembersInjector<OwnedPresenter> presenterInjector,
      javax.inject.Provider<com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcher> useCaseProvider) {
    return new OwnedPresenterFactory(presenterInjector, useCaseProvider);
  }
}
