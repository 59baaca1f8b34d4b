/*
 * Adapts CompleteTaskUseCase.logCompleted to a raw RxJava Action1 for doOnNext, carrying the task
 * id captured at creation because the emitted Void item carries no id.
 */
package com.rentelio.pocketflip.domain.task2;

final class CompleteTaskLogAction implements rx.functions.Action1 {

    private final CompleteTaskUseCase useCase;
    private final long taskId;

    private CompleteTaskLogAction(CompleteTaskUseCase useCase, long taskId) {
        this.useCase = useCase;
        this.taskId = taskId;
    }

    public static rx.functions.Action1 create(CompleteTaskUseCase useCase, long taskId) {
        return new CompleteTaskLogAction(useCase, taskId);
    }

    @Override
    public void call(Object res) {
        this.useCase.logCompleted(taskId, (Void) res);
    }
}
