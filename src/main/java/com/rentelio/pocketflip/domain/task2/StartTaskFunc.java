/*
 * Adapts StartTaskUseCase.startOnDisk to the raw Func1 that flatMap expects, binding the task id
 * at creation so the incoming Void value can be discarded.
 */
package com.rentelio.pocketflip.domain.task2;

final class StartTaskFunc implements rx.functions.Func1 {

    private final StartTaskUseCase useCase;
    private final long taskId;

    private StartTaskFunc(StartTaskUseCase useCase, long taskId) {
        this.useCase = useCase;
        this.taskId = taskId;
    }

    public static rx.functions.Func1 create(StartTaskUseCase useCase, long taskId) {
        return new StartTaskFunc(useCase, taskId);
    }

    @Override
    public Object call(Object aVoid) {
        return useCase.startOnDisk(taskId, (Void) aVoid);
    }
}
