/*
 * Adapts CompleteTaskUseCase.completeOnDisk to the raw RxJava Func1 that flatMap expects, binding
 * the task id at creation so the mapped Void value itself can be ignored.
 */
package com.rentelio.pocketflip.domain.task2;

final class CompleteTaskFunc implements rx.functions.Func1 {

    private final CompleteTaskUseCase useCase;
    private final long taskId;

    private CompleteTaskFunc(CompleteTaskUseCase useCase, long taskId) {
        this.useCase = useCase;
        this.taskId = taskId;
    }

    public static rx.functions.Func1 create(CompleteTaskUseCase useCase, long taskId) {
        return new CompleteTaskFunc(useCase, taskId);
    }

    @Override
    public Object call(Object aVoid) {
        return useCase.completeOnDisk(taskId, (Void) aVoid);
    }
}
