package com.rentelio.pocketflip.data.task;

import a.a.b_2;
import com.rentelio.pocketflip.data.task.store.TaskMapper;

import javax.a.a_2;

/**
 * Builds a new DatabaseTaskStore on each provide() call. That constructor is package-private, so
 * this factory has to stay in the same package.
 */
public final class DatabaseTaskStoreFactory implements b_2<DatabaseTaskStore> {
    private final a_2<com.b.a.a_2> databaseProvider;

    private final a_2<TaskMapper> cursorMapperProvider;

    public DatabaseTaskStoreFactory(a_2<com.b.a.a_2> databaseProvider, a_2<TaskMapper> cursorMapperProvider) {  
        // As in the other factory, these asserts do nothing unless assertions are enabled.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert cursorMapperProvider != null;
        this.cursorMapperProvider = cursorMapperProvider;
    }

    @Override
    public DatabaseTaskStore b() {  
        return provide();
    }

    public DatabaseTaskStore provide() {
        return new DatabaseTaskStore(databaseProvider.b(), cursorMapperProvider.b());
    }

    public static b_2<DatabaseTaskStore> create(a_2<com.b.a.a_2> databaseProvider, a_2<TaskMapper> cursorMapperProvider) {  
        return new DatabaseTaskStoreFactory(databaseProvider, cursorMapperProvider);
    }
}
