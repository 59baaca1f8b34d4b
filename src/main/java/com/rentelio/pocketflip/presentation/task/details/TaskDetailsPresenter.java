/*
 * Connects the task details view to three use cases. The activity calls loadTask, startTask and
 * followTwitter; each subscribes to its use case's observable, hands the subscription to
 * addSubscription, and routes each emitted item or error to one view method. The calls form a
 * chain: a loaded task goes to showTask, a started task goes to showUpdatedTask, which for
 * TwitterFollow signs a request and calls followTwitter, whose success goes to showTaskCompleted.
 * Every error prints its stack trace and then calls the matching view error method. The view field
 * comes from BasePresenter and is set through attachView.
 */
package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.task2.DeleteTaskUseCase;
import com.rentelio.pocketflip.domain.task2.SaveTaskUseCase;
import com.rentelio.pocketflip.domain.task2.StartTaskUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

/* Presenter for the task details screen */
class TaskDetailsPresenter extends BasePresenter<TaskDetailsView> {

    private final SaveTaskUseCase loadTaskUseCase;
    private final StartTaskUseCase startTaskUseCase;
    private final DeleteTaskUseCase followTwitterUseCase;

    TaskDetailsPresenter(SaveTaskUseCase loadTaskUseCase, StartTaskUseCase startTaskUseCase,
            DeleteTaskUseCase followTwitterUseCase) {
        this.loadTaskUseCase = loadTaskUseCase;
        this.startTaskUseCase = startTaskUseCase;
        this.followTwitterUseCase = followTwitterUseCase;
    }

    ///////////////////////////////////// LOAD TASK  /////////////////////////////////////

    void loadTask(long taskId) {
        // The task loads through loadTaskUseCase, which is a SaveTaskUseCase; showTask fires once
        // for each task emitted.
        addSubscription(
                loadTaskUseCase.execute(taskId).subscribe(
                        this::notifyTaskLoaded,
                        this::onLoadError)
        );
    }

    private void notifyTaskLoaded(Task task) {
        view.showTask(task);
    }

    final void onLoadError(Throwable e) {
        e.printStackTrace();
        // The view decides whether the error matters; the activity closes only if no task is shown
        // yet.
        view.showLoadError();
    }

    ///////////////////////////////////// START TASK  /////////////////////////////////////

    void startTask(long taskId) {
        // A success delivers the started task and decides what the
        // activity opens next.
        addSubscription(
                startTaskUseCase.execute(taskId).subscribe(
                        this::notifyStartTask,
                        this::onStartError)
        );
    }

    private void notifyStartTask(Task task) {
        // The activity picks its next step from the started task's taskable type, not from the
        // task it showed before.
        view.showUpdatedTask(task);
    }

    private void onStartError(Throwable e) {
        e.printStackTrace();
        view.showStartError();
    }

    ///////////////////////////////////// FOLLOW TWITTER  /////////////////////////////////////

    void followTwitter(String authorizationHeaderValue, String user_id, long taskId) {
        addSubscription(
                followTwitterUseCase.execute(authorizationHeaderValue, user_id, taskId).subscribe(
                        this::onFollowSuccess,
                        this::onFollowError)
        );
    }

    /**
     * showTaskCompleted runs only when the observable emits an item; a stream that completes
     * without emitting never reaches it.
     */
    private void onFollowSuccess(Void aVoid) {
        view.showTaskCompleted();
    }

    private void onFollowError(Throwable e) {
        e.printStackTrace();
        // The view only shows a toast, so the activity stays open and the task remains started.
        view.showFollowError();
    }

}
