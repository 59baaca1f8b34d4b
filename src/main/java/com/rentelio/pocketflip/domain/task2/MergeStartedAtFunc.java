/*
 * Stateless singleton that adapts SaveTaskUseCase.mergeStartedAt to a raw Func2 for zipWith,
 * pairing the cloud task with the disk task for the same id.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;

final class MergeStartedAtFunc implements rx.functions.Func2 {

    private static final MergeStartedAtFunc INSTANCE = new MergeStartedAtFunc();

    private MergeStartedAtFunc() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object cloudTask, Object diskTask) {
        return SaveTaskUseCase.mergeStartedAt((Task) cloudTask, (Task) diskTask);
    }
}
