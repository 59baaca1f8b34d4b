/*
 * Dagger factory that wraps the injected EventBus in a MessageEventPublisher and exposes it as the
 * DeviceListView. On each get the bus comes from its provider and then passes through
 * AppModule.provideEventBusRepository.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.domain.common.DeviceListView;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventBusRepositoryFactory implements Factory<DeviceListView> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  public EventBusRepositoryFactory(AppModule module, Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DeviceListView get() {
    return provideEventBusRepository();
  }

  public DeviceListView provideEventBusRepository() {
    // A new publisher is built per call, but when EventBusFactory sits behind the provider all of
    // them post to the same default bus.
    return Preconditions.checkNotNull(module.provideEventBusRepository(eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceListView> create(AppModule module,
      Provider<EventBus> eventBusProvider) {
    return new EventBusRepositoryFactory(module, eventBusProvider);
  }
}
