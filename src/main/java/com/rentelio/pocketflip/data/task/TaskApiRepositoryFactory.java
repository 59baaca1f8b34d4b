package com.rentelio.pocketflip.data.task;

import a.a.b_2;
import com.rentelio.pocketflip.data.network.api.TaskApi;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import javax.a.a_2;

/**
 * Builds a TaskApiRepository from three providers. Each provide() call creates a new instance and
 * calls every provider once.
 */
public final class TaskApiRepositoryFactory implements b_2<TaskApiRepository> {
    private final a_2<TaskApi> apiProvider;

    private final a_2<DeviceListView> userStoreProvider;

    private final a_2<DeviceLocalSource> deviceStoreProvider;

    public TaskApiRepositoryFactory(a_2<TaskApi> apiProvider, a_2<DeviceListView> userStoreProvider, a_2<DeviceLocalSource> deviceStoreProvider) {  
        // These asserts check only when assertions are enabled. Otherwise a null provider is kept
        // and throws later in provide().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert deviceStoreProvider != null;
        this.deviceStoreProvider = deviceStoreProvider;
    }

    @Override
    public TaskApiRepository b() {  
        return provide();
    }

    public TaskApiRepository provide() {
        return new TaskApiRepository(apiProvider.b(), userStoreProvider.b(), deviceStoreProvider.b());
    }

    /**
     * Static entry point that returns the factory under its b_2 interface type.
     */
    public static b_2<TaskApiRepository> create(a_2<TaskApi> apiProvider, a_2<DeviceListView> userStoreProvider, a_2<DeviceLocalSource> deviceStoreProvider) {  
        return new TaskApiRepositoryFactory(apiProvider, userStoreProvider, deviceStoreProvider);
    }
}
