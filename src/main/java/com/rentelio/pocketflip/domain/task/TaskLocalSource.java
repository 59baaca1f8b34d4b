package com.rentelio.pocketflip.domain.task;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

import rx.f_2;

public interface TaskLocalSource {
    /**
     * Unlike the reads, this returns an int directly rather than an f_2.
     */
    int saveTask(Task item);
    f_2<Task> getTask(long taskId);
    f_2<List<Task>> getTasks(String payload);
    void saveTasks(List<Task> items, String sourceId);
    f_2<Task> findTask(long id);
    void clearTasks(String payload);
    f_2<Task> loadTask(long id);
}
