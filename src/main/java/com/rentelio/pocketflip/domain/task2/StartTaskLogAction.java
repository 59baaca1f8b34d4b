/*
 * Adapts StartTaskUseCase.logStarted to a raw Action1 for doOnNext, storing the task id at
 * creation because the Void item passed through carries no id.
 */
package com.rentelio.pocketflip.domain.task2;

final class StartTaskLogAction implements rx.functions.Action1 {

    private final StartTaskUseCase useCase;
    private final long taskId;

    private StartTaskLogAction(StartTaskUseCase useCase, long taskId) {
        this.useCase = useCase;
        this.taskId = taskId;
    }

    public static rx.functions.Action1 create(StartTaskUseCase useCase, long taskId) {
        return new StartTaskLogAction(useCase, taskId);
    }

    @Override
    public void call(Object res) {
        this.useCase.logStarted(taskId, (Void) res);
    }
}
