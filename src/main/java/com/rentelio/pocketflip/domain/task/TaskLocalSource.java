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
    Observable<List<Task>> getTasks(String category);
    void saveTasks(List<Task> items, String category);
    Observable<Task> startTask(long id);
    void clearTasks(String category);
    Observable<Task> completeTask(long id);
}
