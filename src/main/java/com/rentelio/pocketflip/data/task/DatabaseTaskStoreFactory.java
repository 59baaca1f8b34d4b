/*
 * Builds DatabaseTaskStore instances for dependency injection from a database provider and a
 * mapper provider.
 */
package com.rentelio.pocketflip.data.task;

import dagger.internal.Factory;
import com.rentelio.pocketflip.data.task.store.TaskMapper;

import javax.inject.Provider;

public final class DatabaseTaskStoreFactory implements Factory<DatabaseTaskStore> {
    private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

    private final Provider<TaskMapper> cursorMapperProvider;

    public DatabaseTaskStoreFactory(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, Provider<TaskMapper> cursorMapperProvider) {  
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later in provide().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert cursorMapperProvider != null;
        this.cursorMapperProvider = cursorMapperProvider;
    }

    @Override
    public DatabaseTaskStore get() {  
        return provide();
    }

    public DatabaseTaskStore provide() {
        // Each call asks both providers again and builds a new store, so whether stores share a
        // database depends on how the providers scope their values.
        return new DatabaseTaskStore(databaseProvider.get(), cursorMapperProvider.get());
    }

    public static Factory<DatabaseTaskStore> create(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, Provider<TaskMapper> cursorMapperProvider) {  
        return new DatabaseTaskStoreFactory(databaseProvider, cursorMapperProvider);
    }
}
