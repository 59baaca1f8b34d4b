package com.rentelio.pocketflip.domain.task;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

import rx.Observable;

public interface TaskLocalSource {
    /**
     * Unlike the reads, this returns an int directly rather than an Observable.
     */
    int saveTask(Task item);
    Observable<Task> getTask(long taskId);
    Observable<List<Task>> getTasks(String payload);
    void saveTasks(List<Task> items, String sourceId);
    Observable<Task> findTask(long id);
    void clearTasks(String payload);
    Observable<Task> loadTask(long id);
}
