package com.rentelio.pocketflip.domain.task;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

import rx.f_2;

public interface TaskCloudSource {
    f_2<Task> getTask(long taskId);
    f_2<List<Task>> getTasks(String sourceId);
    /**
     * Typed as f_2<Object>, so nothing here fixes what a created task yields.
     */
    f_2<Object> createTask(String categoryId, String itemId);
    f_2<Void> deleteTask(long taskId);
    f_2<Void> completeTask(long taskId);
}
