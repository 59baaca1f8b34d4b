/*
 * Adapts SaveTaskUseCase.saveTask to a raw Action1 for doOnNext, so each merged cloud task is
 * written to disk before it reaches downstream subscribers.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;

final class SaveTaskAction implements rx.functions.Action1 {

    private final SaveTaskUseCase useCase;

    private SaveTaskAction(SaveTaskUseCase useCase) {
        this.useCase = useCase;
    }

    public static rx.functions.Action1 create(SaveTaskUseCase useCase) {
        return new SaveTaskAction(useCase);
    }

    @Override
    public void call(Object task) {
        useCase.saveTask((Task) task);
    }
}
