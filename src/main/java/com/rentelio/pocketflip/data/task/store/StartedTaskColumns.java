/*
 * Column names of the started-task store, alongside the _ID column from BaseColumns, plus a
 * builder that fills ContentValues with a task's server id and its start time.
 */
package com.rentelio.pocketflip.data.task.store;

import android.content.ContentValues;
import android.provider.BaseColumns;

public abstract class StartedTaskColumns implements BaseColumns {
  public static final String STARTED_TASK_SERVER_ID = "started_task_server_id";
  public static final String STARTED_AT = "started_at";

  public static final class StartedTaskValuesBuilder {
    private final ContentValues values = new ContentValues();

    public StartedTaskValuesBuilder startedTaskServerId(long value) {
      values.put(STARTED_TASK_SERVER_ID, value);
      return this;
    }

    public StartedTaskValuesBuilder startedAt(long value) {
      values.put(STARTED_AT, value);
      return this;
    }

    /**
     * Returns the builder's own ContentValues, so later setter calls on this builder still change
     * it.
     */
    public ContentValues build() {
      return values;
    }
  }
}
