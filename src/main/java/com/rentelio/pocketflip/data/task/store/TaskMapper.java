/*
 * Converts between Task and the store's ContentValues and cursors. toContentValues fills the task
 * columns but not started_at, which startedTaskValues builds separately from a server id and a
 * timestamp. Both cursor readers close the cursor they are given, so the caller must not use it
 * afterwards.
 */
package com.rentelio.pocketflip.data.task.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskMapper {

  public ContentValues toContentValues(Task task) {
    return new TaskColumns.TaskValuesBuilder()
        .taskServerId(task.getId())
        .taskableType(task.getTaskableType())
        .title(task.getTitle())
        .shortDescription(task.getShortDescription())
        .fullDescription(task.getFullDescription())
        .credits(task.getCredits())
        .iconUrl(task.getIconUrl())
        .url(task.getUrl())
        .latitude(task.getLatitude())
        .longitude(task.getLongitude())
        .address(task.getAddress())
        .reservationTime(task.getReservationTime())
        .range(task.getRange())
        .imageUrl(task.getImageUrl())
        .build();
  }

  public ContentValues startedTaskValues(long taskServerId, long timeStamp) {
    return new StartedTaskColumns.StartedTaskValuesBuilder()
        .startedTaskServerId(taskServerId)
        .startedAt(timeStamp)
        .build();
  }

  public Task toTask(Cursor cursor) {
    // Throws, because a null return already means the result was empty.
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query task");
    }
    try {
      // Reads only the first row and ignores any further rows.
      if (!cursor.moveToFirst()) {
        return null;
      }

      return TaskColumns.cursorToTask.call(cursor);
    } finally {
      cursor.close();
    }
  }

  public List<Task> toTaskList(Cursor cursor) {
    if (cursor == null) {
      throw new IllegalStateException("Couldn't query tasks list");
    }
    List<Task> tasksList = new ArrayList<>();
    try {
      // moveToFirst guards the do-while, so an empty cursor yields an empty list, and a three-row
      // cursor yields three tasks in cursor order.
      if (cursor.moveToFirst()) {
        do {
          tasksList.add(TaskColumns.cursorToTask.call(cursor));
        } while (cursor.moveToNext());
      }
      return tasksList;
    } finally {
      cursor.close();
    }
  }
}
