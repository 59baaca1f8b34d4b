/*
 * Drives the presenter's first load with a use case whose loadTasks emits two empty lists, disk
 * then cloud, and a view that records every callback. The expected record is loading on, loading
 * off, then one empty list: the second empty emission adds nothing and no error is shown.
 */
package com.rentelio.pocketflip.presentation.task.list;

import static org.junit.Assert.assertEquals;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.task2.LoadTasksUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import rx.Observable;
import rx.schedulers.Schedulers;

/** The task list's first load, as TaskListFragment asks for it while nothing is shown. */
public class TaskListPresenterTest {

    @Test
    public void aNewUserWithNoTasksOnDiskOrInTheCloudGetsTheEmptyListAndNoSpinner() {
        // setLoading flags, shown lists and "error" markers all go into this one list, so the
        // assertion checks their order as well as their content.
        List<Object> seen = new ArrayList<>();
        TaskListPresenter presenter = new TaskListPresenter(
                new LoadTasksUseCase(Runnable::run, Schedulers::immediate, null, null, null) {
                    @Override
                    public Observable<List<Task>> loadTasks(String storeName, DataSource source, long timeout,
                            TimeUnit timeUnit) {
                        // Disk, then the cloud: both empty.
                        return Observable.just(Collections.<Task>emptyList(), Collections.<Task>emptyList());
                    }
                });
        presenter.attachView(new TaskListView() {
            @Override public void showTasks(List<Task> tasks) {
                seen.add(tasks);
            }

            @Override public void setLoading(boolean loading) {
                seen.add(loading);
            }

            @Override public void showError() {
                seen.add("error");
            }
        });

        presenter.loadTasks(DataSource.FROM_DISK_THEN_FROM_CLOUD);

        assertEquals(Arrays.asList(true, false, Collections.emptyList()), seen);
    }
}
