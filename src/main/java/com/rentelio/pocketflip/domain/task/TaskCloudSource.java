package com.rentelio.pocketflip.domain.task;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

import rx.Observable;

public interface TaskCloudSource {
    Observable<Task> getTask(long taskId);
    Observable<List<Task>> getTasks(String category);
    /**
     * Typed as Observable<Object>, so nothing here fixes what a created task yields.
     */
    Observable<Object> createTask(String authorizationHeader, String userId);
    Observable<Void> deleteTask(long taskId);
    Observable<Void> completeTask(long taskId);
}
