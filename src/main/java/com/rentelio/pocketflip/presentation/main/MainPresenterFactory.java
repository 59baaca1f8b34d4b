/*
 * Builds a new MainPresenter on every get. It takes a DeviceLoadUseCase from its provider and
 * passes it to the package-private constructor. It then runs the members injector on the new
 * presenter and returns the presenter that MembersInjectors.injectMembers hands back. Presenters
 * are never reused between calls. create only wraps the constructor.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loadDeviceUseCaseProvider != null;
    this.loadDeviceUseCaseProvider = loadDeviceUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(loadDeviceUseCaseProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DeviceLoadUseCase> loadDeviceUseCaseProvider) {
    return new MainPresenterFactory(membersInjector, loadDeviceUseCaseProvider);
  }
}
