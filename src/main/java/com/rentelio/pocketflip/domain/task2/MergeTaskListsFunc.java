/*
 * Adapts LoadTasksUseCase.mergeAndSave to a raw Func2 for zip, binding the store name at creation.
 * The first argument must be the cloud list and the second the disk list, matching the zip order
 * in loadMerged.
 */
package com.rentelio.pocketflip.domain.task2;

import java.util.List;

final class MergeTaskListsFunc implements rx.functions.Func2 {

    private final LoadTasksUseCase useCase;
    private final String storeName;

    private MergeTaskListsFunc(final LoadTasksUseCase useCase, String storeName) {
        this.useCase = useCase;
        this.storeName = storeName;
    }

    public static rx.functions.Func2 create(LoadTasksUseCase useCase, String storeName) {
        return new MergeTaskListsFunc(useCase, storeName);
    }

    @Override
    public Object call(Object cloudTasks, Object diskTasks) {
        return useCase.mergeAndSave(storeName, (List) cloudTasks, (List) diskTasks);
    }
}
