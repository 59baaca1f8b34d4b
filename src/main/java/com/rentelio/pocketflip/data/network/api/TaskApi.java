/*
 * Retrofit interface for tasks. It lists tasks by category, fetches one task, and moves a task
 * transaction through start, feedback and completion.
 */
package com.rentelio.pocketflip.data.network.api;

import com.rentelio.pocketflip.data.network.body.EmptyBody;
import com.rentelio.pocketflip.data.network.body.TaskRequest;
import com.rentelio.pocketflip.data.network.dto.TaskResponse;
import com.rentelio.pocketflip.data.network.dto.TasksResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface TaskApi {
    /**
     * This id names a task transaction, not a task as in getTask.
     */
    @PATCH("/api/v1/task_transactions/{id}/complete")
    Observable<Void> completeTask(@Path("id") long id);

    @GET("/api/v1/tasks/{id}")
    Observable<TaskResponse> getTask(@Path("id") long id);

    @GET("/api/v1/tasks")
    Observable<TasksResponse> getTasks(@Query("task_category") String category);

    @PATCH("/api/v1/task_transactions/{id}")
    Observable<Void> sendTaskFeedback(@Path("id") long id, @Body EmptyBody emptyBody);

    @POST("/api/v1/task_transactions")
    Observable<Void> startTask(@Body TaskRequest request);

    @POST
    Observable<Object> twitterFollow(@Url String url, @Header("Authorization") String header, @Query("user_id") String userId);
}
