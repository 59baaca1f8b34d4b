/*
 * Builds InvitePresenter instances for Dagger. get() constructs the presenter with a
 * DeviceLoadUseCase taken from its provider, applies the members injector to that instance and
 * returns it. create only wraps the constructor.
 */
package com.rentelio.pocketflip.presentation.task.invite;

import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InvitePresenterFactory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> presenterMembersInjector;
  private final Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider;

  public InvitePresenterFactory(
      MembersInjector<InvitePresenter> presenterMembersInjector,
      Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider) {
    // Checked only when JVM assertions are enabled; with assertions off, a null provider fails at
    // get() instead.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert loadDeviceUseCaseProvider != null;
    this.loadDeviceUseCaseProvider = loadDeviceUseCaseProvider;
  }

  @Override
  public InvitePresenter get() {
    // The presenter is built through its constructor first, and member injection then runs on that
    // instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new InvitePresenter(loadDeviceUseCaseProvider.get()));
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> presenterMembersInjector,
      Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider) {
    return new InvitePresenterFactory(presenterMembersInjector, loadDeviceUseCaseProvider);
  }
}
