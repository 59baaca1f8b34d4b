/*
 * Gson model of the TaskApi.getTasks reply, holding the tasks for the requested category together
 * with the device state and messages.
 */
package com.rentelio.pocketflip.data.network.dto;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Message;
import com.rentelio.pocketflip.domain.entity.Task;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TasksResponse {
    @SerializedName("tasks")
    public List<Task> tasks;
    @SerializedName("device")
    public Device device;
    @SerializedName("messages")
    public List<Message> messages;
}
