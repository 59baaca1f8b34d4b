/*
 * Gson wrapper for the single task that TaskApi.getTask returns under the task key.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Task;
import com.google.gson.annotations.SerializedName;

public class TaskResponse {
    @SerializedName("task")
    public Task task;
}
