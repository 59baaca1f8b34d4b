/*
 * Inner object of TaskRequest, which Gson writes as {"id": taskId}.
 */
package com.rentelio.pocketflip.data.network.body;

import com.google.gson.annotations.SerializedName;

class TaskId {
  @SerializedName("id") public final long id;

  TaskId(long taskId) {
    this.id = taskId;
  }
}
