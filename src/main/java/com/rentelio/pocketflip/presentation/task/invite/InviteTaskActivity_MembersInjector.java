/*
 * Sets InviteTaskActivity's injected presenter and deviceStore fields from two providers. create
 * only wraps the constructor.
 */
package com.rentelio.pocketflip.presentation.task.invite;

import com.rentelio.pocketflip.domain.common.Preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteTaskActivity_MembersInjector implements MembersInjector<InviteTaskActivity> {
  private final Provider<InvitePresenter> presenterProvider;
  private final Provider<Preferences> deviceStoreProvider;

  public InviteTaskActivity_MembersInjector(
      Provider<InvitePresenter> presenterProvider,
      Provider<Preferences> deviceStoreProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert deviceStoreProvider != null;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  public static MembersInjector<InviteTaskActivity> create(
      Provider<InvitePresenter> presenterProvider,
      Provider<Preferences> deviceStoreProvider) {
    return new InviteTaskActivity_MembersInjector(presenterProvider, deviceStoreProvider);
  }

  @Override
  public void injectMembers(InviteTaskActivity instance) {
    // A null instance is rejected with an explicit NullPointerException whether or not assertions
    // are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so presenter and deviceStore must stay non-private in the
    // activity.
    instance.presenter = presenterProvider.get();
    instance.deviceStore = deviceStoreProvider.get();
  }
}
