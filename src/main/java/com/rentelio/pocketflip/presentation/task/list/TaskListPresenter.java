/*
 * Loads tasks for the list screen and passes results to an attached TaskListView. loadTasks turns
 * the spinner on, asks LoadTasksUseCase for the "android" task list with a 15-second timeout
 * argument, and subscribes. Each emitted list goes through onTasksLoaded and a failure goes
 * through onError; both turn the spinner off first. attachView must have been called before
 * loadTasks, since view is used at once.
 */
package com.rentelio.pocketflip.presentation.task.list;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.task2.LoadTasksUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

class TaskListPresenter extends BasePresenter<TaskListView> {

    private final LoadTasksUseCase taskLoader;

    TaskListPresenter(LoadTasksUseCase taskLoader) {
        this.taskLoader = taskLoader;
    }

    void loadTasks(DataSource dataSource) {
        view.setLoading(true);

        final Observable<List<Task>> task =
                taskLoader.loadTasks("android", dataSource, 15L, TimeUnit.SECONDS);

        // Only FROM_DISK_THEN_FROM_CLOUD routes the stream through isNotEmpty; other sources reach
        // onTasksLoaded directly. When disk and cloud are both empty, one empty list still comes.
        addSubscription(
                (dataSource == DataSource.FROM_DISK_THEN_FROM_CLOUD
                        ? task.filter(new Func1() {
                    // For example, if disk emits [] and cloud then emits [a,b], only [a,b] reaches
                    // the view, so the placeholder does not appear before the cloud answers.
                    @Override public Object call(Object tasks) {
                        return isNotEmpty((List) tasks);
                    }
                }).defaultIfEmpty(Collections.<Task>emptyList())
                        : task
                ).subscribe(new Action1() {
                        @Override
                        public void call(Object tasks) {
                            onTasksLoaded((List) tasks);
                        }
                    }, new Action1() {
                        @Override
                        public void call(Object throwable) {
                            onError((Throwable) throwable);
                        }
                    }
                )
        );
    }

    /**
     * A null list counts as empty; the boxed Boolean is the value the filter's Func1 returns.
     */
    static Boolean isNotEmpty(List tasks) {
        return tasks != null && !tasks.isEmpty();
    }

    private void onTasksLoaded(List<Task> tasks) {
        view.setLoading(false);
        view.showTasks(tasks);
    }

    private void onError(Throwable e) {
        // The stack trace is printed, then the spinner is stopped before showError, which the
        // fragment only surfaces when its list is empty.
        e.printStackTrace();
        view.setLoading(false);
        view.showError();
    }
}
