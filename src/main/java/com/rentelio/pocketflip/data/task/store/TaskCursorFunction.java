/*
 * Singleton Func1 that maps the cursor's current row to a Task by delegating to
 * TaskColumns.fromCursor, which lets that package-private reader be passed to Rx operators.
 */
package com.rentelio.pocketflip.data.task.store;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Task;

import rx.functions.Func1;

final class TaskCursorFunction implements Func1<Cursor, Task> {
  private static final TaskCursorFunction INSTANCE_FUNCTION = new TaskCursorFunction();

  private TaskCursorFunction() {}

  public static Func1<Cursor, Task> instance() {
    return INSTANCE_FUNCTION;
  }

  @Override public Task call(Cursor cursor) {
    return TaskColumns.fromCursor(cursor);
  }
}
