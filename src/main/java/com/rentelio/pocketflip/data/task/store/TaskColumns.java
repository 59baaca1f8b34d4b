/*
 * Column names of the task store and the two-way mapping between those columns and Task.
 * TaskValuesBuilder turns setter calls into ContentValues for writes. fromCursor reads one row
 * back into a Task and is reached from outside through the cursorToTask function. The builder has
 * no setter for started_at, so that column is only read here; StartedTaskColumns writes a column
 * with the same name.
 */
package com.rentelio.pocketflip.data.task.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.domain.entity.Task;

import rx.functions.Func1;

public abstract class TaskColumns implements BaseColumns {
  /**
   * The server's task id, stored here rather than in BaseColumns._ID; it becomes Task.id when the
   * row is read.
   */
  public static final String TASK_SERVER_ID = "task_server_id";
  public static final String TASKABLE_TYPE = "taskable_type";
  public static final String TITLE = "title";
  public static final String SHORT_DESCRIPTION = "short_description";
  public static final String FULL_DESCRIPTION = "full_description";
  public static final String CREDITS = "credits";
  public static final String ICON_URL = "icon_url";
  public static final String URL = "url";
  public static final String LATITUDE = "latitude";
  public static final String LONGITUDE = "longitude";
  public static final String ADDRESS = "address";
  public static final String RESERVATION_TIME = "reservation_time";
  public static final String RANGE = "range";
  public static final String IMAGE_URL = "image_url";
  public static final String STARTED_AT = "started_at";

  /**
   * Shared stateless Func1 that can be passed to Rx operators or called directly, as TaskMapper
   * does.
   */
  public static final Func1<Cursor, Task> cursorToTask = TaskCursorFunction.instance();

  /**
   * Each setter puts one column and returns this for chaining. Calling a setter twice overwrites
   * the earlier value, and a column that is never set is absent from the result.
   */
  public static final class TaskValuesBuilder {
    private final ContentValues values = new ContentValues();

    public TaskValuesBuilder taskServerId(long value) {
      values.put(TASK_SERVER_ID, value);
      return this;
    }

    public TaskValuesBuilder taskableType(String value) {
      values.put(TASKABLE_TYPE, value);
      return this;
    }

    public TaskValuesBuilder title(String value) {
      values.put(TITLE, value);
      return this;
    }

    public TaskValuesBuilder shortDescription(String value) {
      values.put(SHORT_DESCRIPTION, value);
      return this;
    }

    public TaskValuesBuilder fullDescription(String value) {
      values.put(FULL_DESCRIPTION, value);
      return this;
    }

    public TaskValuesBuilder credits(int value) {
      values.put(CREDITS, value);
      return this;
    }

    public TaskValuesBuilder iconUrl(String value) {
      values.put(ICON_URL, value);
      return this;
    }

    public TaskValuesBuilder url(String value) {
      values.put(URL, value);
      return this;
    }

    public TaskValuesBuilder latitude(double value) {
      values.put(LATITUDE, value);
      return this;
    }

    public TaskValuesBuilder longitude(double value) {
      values.put(LONGITUDE, value);
      return this;
    }

    public TaskValuesBuilder address(String value) {
      values.put(ADDRESS, value);
      return this;
    }

    public TaskValuesBuilder reservationTime(long value) {
      values.put(RESERVATION_TIME, value);
      return this;
    }

    public TaskValuesBuilder range(int value) {
      values.put(RANGE, value);
      return this;
    }

    public TaskValuesBuilder imageUrl(String value) {
      values.put(IMAGE_URL, value);
      return this;
    }

    /**
     * Returns the live map rather than a copy, so reusing one builder carries earlier columns into
     * the next row.
     */
    public ContentValues build() {
      return values;
    }
  }

  /**
   * Reads only the row the cursor currently points at and never moves or closes the cursor; the
   * caller positions it and owns it.
   */
  static Task fromCursor(Cursor cursor) {
    Task task = new Task();
    task.setId(CursorReader.getLong(cursor, TASK_SERVER_ID));
    task.setTaskableType(CursorReader.getString(cursor, TASKABLE_TYPE));
    task.setTitle(CursorReader.getString(cursor, TITLE));
    task.setShortDescription(CursorReader.getString(cursor, SHORT_DESCRIPTION));
    task.setFullDescription(CursorReader.getString(cursor, FULL_DESCRIPTION));
    task.setCredits(CursorReader.getInt(cursor, CREDITS));
    task.setIconUrl(CursorReader.getString(cursor, ICON_URL));
    task.setUrl(CursorReader.getString(cursor, URL));
    task.setLatitude(CursorReader.getDouble(cursor, LATITUDE));
    task.setLongitude(CursorReader.getDouble(cursor, LONGITUDE));
    task.setAddress(CursorReader.getString(cursor, ADDRESS));
    task.setReservationTime(CursorReader.getLong(cursor, RESERVATION_TIME));
    task.setRange(CursorReader.getInt(cursor, RANGE));
    task.setImageUrl(CursorReader.getString(cursor, IMAGE_URL));
    // started_at is read here although toContentValues never writes it, so its value comes from
    // whatever query produced the cursor.
    task.setStartedAt(CursorReader.getLong(cursor, STARTED_AT));
    return task;
  }
}
