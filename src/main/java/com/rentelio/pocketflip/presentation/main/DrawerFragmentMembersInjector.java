/*
 * Sets a DrawerFragment's navigator and eventBus fields from the two providers given at
 * construction. create only wraps the constructor. injectMembers asks each provider again on every
 * call, so whether fragments share values depends on the providers.
 */
package com.rentelio.pocketflip.presentation.main;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DrawerFragmentMembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<MainRouter> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public DrawerFragmentMembersInjector(
      Provider<MainRouter> navigatorProvider, Provider<EventBus> eventBusProvider) {
    // Java checks these asserts only when assertions are enabled; without that, a null provider is
    // stored and fails later at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<MainRouter> navigatorProvider, Provider<EventBus> eventBusProvider) {
    return new DrawerFragmentMembersInjector(navigatorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // The null check runs before either provider is asked, so a null fragment consumes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
