/*
 * Fetches and updates tasks over the REST task API, unwrapping the responses into Task values.
 * Listing tasks has a side effect: before the tasks are extracted, the response's messages go to
 * the message view and any device it carries is saved locally. Start and complete return the API's
 * empty result. The Twitter follow call goes to a URL that a system property can override.
 */
package com.rentelio.pocketflip.data.task;

import com.rentelio.pocketflip.data.network.api.TaskApi;
import com.rentelio.pocketflip.data.network.body.TaskRequest;
import com.rentelio.pocketflip.data.network.dto.TaskResponse;
import com.rentelio.pocketflip.data.network.dto.TasksResponse;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;

import java.util.List;

import rx.Observable;

/**
 * Implementation of task cloud source that loads tasks using REST API calls
 */
public class TaskApiRepository implements TaskCloudSource {

    private final TaskApi api;
    private final DeviceListView messageStore;
    private final DeviceLocalSource deviceStore;

    public TaskApiRepository(TaskApi api, DeviceListView messageStore, DeviceLocalSource deviceStore) {
        this.api = api;
        this.messageStore = messageStore;
        this.deviceStore = deviceStore;
    }

    @Override
    public Observable<List<Task>> getTasks(String category) {
        // doOnNext runs before map, so messages and the device are stored even if the caller only
        // uses the list.
        return api.getTasks(category).doOnNext(this::saveResponse).map(TaskApiRepository::extractTasks);
    }

    @Override
    public Observable<Task> getTask(long id) {
        return api.getTask(id).map(TaskApiRepository::extractTask);
    }

    @Override
    public Observable<Void> completeTask(long taskId) {
        return api.completeTask(taskId);
    }

    @Override
    public Observable<Void> startTask(long taskId) {
        // Start sends the id wrapped in a request body, while complete passes the bare id.
        return api.startTask(new TaskRequest(taskId));
    }

    @Override
    public Observable<Object> twitterFollow(String authorizationHeader, String userId) {
        return api.twitterFollow(twitterFollowUrl(), authorizationHeader, userId);
    }

    /**
     * The Twitter follow URL, which TaskDetailsActivity also signs; the system property
     * pocketflip.twitter.url points it elsewhere.
     */
    public static String twitterFollowUrl() {
        return System.getProperty("pocketflip.twitter.url", "https://api.twitter.com/1.1/friendships/create.json");
    }

    private void saveResponse(TasksResponse response) {
        messageStore.showMessages(response.messages);
        // A response without a device leaves the stored device unchanged.
        if (response.device != null) {
            deviceStore.saveDevice(response.device);
        }
    }

    private static List extractTasks(TasksResponse result) {
        return result.tasks;
    }

    private static Task extractTask(TaskResponse result) {
        return result.task;
    }
}
