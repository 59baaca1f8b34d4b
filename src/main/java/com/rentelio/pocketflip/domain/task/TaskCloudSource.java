package com.rentelio.pocketflip.domain.task;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

import rx.Observable;

public interface TaskCloudSource {
    Observable<Task> getTask(long taskId);
    Observable<List<Task>> getTasks(String category);
    /**
     * Typed as Observable<Object>, so nothing here fixes what a follow yields.
     */
    Observable<Object> twitterFollow(String authorizationHeader, String userId);
    Observable<Void> completeTask(long taskId);
    Observable<Void> startTask(long taskId);
}
