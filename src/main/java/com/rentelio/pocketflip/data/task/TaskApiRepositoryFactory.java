/*
 * Supplies TaskApiRepository instances for dependency injection, taking the API, message view and
 * device store from their providers each time.
 */
package com.rentelio.pocketflip.data.task;

import dagger.internal.Factory;
import com.rentelio.pocketflip.data.network.api.TaskApi;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import javax.inject.Provider;

public final class TaskApiRepositoryFactory implements Factory<TaskApiRepository> {
    private final Provider<TaskApi> apiProvider;

    private final Provider<DeviceListView> messageStoreProvider;

    private final Provider<DeviceLocalSource> deviceStoreProvider;

    public TaskApiRepositoryFactory(Provider<TaskApi> apiProvider, Provider<DeviceListView> messageStoreProvider, Provider<DeviceLocalSource> deviceStoreProvider) {  
        // These null checks on the providers run only when the JVM has assertions enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert messageStoreProvider != null;
        this.messageStoreProvider = messageStoreProvider;
        assert deviceStoreProvider != null;
        this.deviceStoreProvider = deviceStoreProvider;
    }

    @Override
    public TaskApiRepository get() {  
        // get() and provide() give the same result; get() is the method the Factory interface
        // requires.
        return provide();
    }

    public TaskApiRepository provide() {
        // Builds a new repository on every call, asking each provider once per call in argument
        // order.
        return new TaskApiRepository(apiProvider.get(), messageStoreProvider.get(), deviceStoreProvider.get());
    }

    /**
     * Static entry point that returns the factory under its Factory interface type.
     */
    public static Factory<TaskApiRepository> create(Provider<TaskApi> apiProvider, Provider<DeviceListView> messageStoreProvider, Provider<DeviceLocalSource> deviceStoreProvider) {  
        return new TaskApiRepositoryFactory(apiProvider, messageStoreProvider, deviceStoreProvider);
    }
}
