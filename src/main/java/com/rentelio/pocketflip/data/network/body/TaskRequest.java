/*
 * Request body that nests the id under task: a taskId of 42 becomes {"task": {"id": 42}}.
 */
package com.rentelio.pocketflip.data.network.body;

import com.google.gson.annotations.SerializedName;

public class TaskRequest {
  @SerializedName("task") public TaskId task;

  public TaskRequest(long taskId) {
    this.task = new TaskId(taskId);
  }
}
