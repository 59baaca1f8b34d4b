package com.rentelio.pocketflip.data.task;

import com.b.a.a_2;
import com.b.a.a_2.c_2;
import com.b.a.c_2.b_2;
import com.rentelio.pocketflip.data.task.store.TaskMapper;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;

import java.util.List;

import rx.f_2;

/**
 * Implementation of task local source that loads tasks from the SQLite database
 */
public class DatabaseTaskStore implements TaskLocalSource {

    private final a_2 database;
    private final TaskMapper cursorMapper;

    DatabaseTaskStore(a_2 database, TaskMapper cursorMapper) {
        this.database = database;
        this.cursorMapper = cursorMapper;
    }

    @Override
    public f_2<List<Task>> getTasks(String deviceId) {
        // The LEFT JOIN keeps tasks that have no started_tasks row. Rows come back in local _id
        // order, not by server id.
        return database.a("tasks",
                "SELECT * FROM tasks LEFT JOIN started_tasks ON tasks.task_server_id=started_tasks.started_task_server_id ORDER BY _id")
                .f(this::mapTasks)
                .c();
    }

    private List mapTasks(b_2 cursor) {
        return cursorMapper.toTaskList(cursor.a());
    }

    @Override
    public f_2<Task> getTask(long id) {
        // Matches on task_server_id with the long bound as text, e.g. id 42 is passed as "42".
        return database.a("tasks",
                "SELECT * FROM tasks LEFT JOIN started_tasks ON tasks.task_server_id=started_tasks.started_task_server_id WHERE tasks.task_server_id=?",
                String.valueOf(id))
                .f(this::mapTask)
                .c();
    }

    private Task mapTask(b_2 cursor) {
        return cursorMapper.toTask(cursor.a());
    }

    @Override
    public f_2<Task> findTask(long id) {
        return getTask(id)
                .d(task -> markStarted(id, task));
    }

    /**
     * Records the start time in epoch milliseconds on the task object and as a started_tasks row.
     * That table replaces on task_server_id conflict, so starting again overwrites the earlier
     * time.
     */
    final f_2 markStarted(long taskId, final Task task) {
        final long timestamp = System.currentTimeMillis();
        task.setStartedAt(timestamp);
        database.a("started_tasks", cursorMapper.startedTaskValues(taskId, timestamp));
        return f_2.a(task);
    }

    @Override
    public f_2<Task> loadTask(long id) {
        return getTask(id)
                .d(task -> markStopped(id, task));
    }

    /**
     * A startedAt of 0 stands for not started, matching the removed started_tasks row.
     */
    private f_2 markStopped(long taskId, final Task task) {
        task.setStartedAt(0L);
        database.b("started_tasks", "started_task_server_id=?", new String[]{String.valueOf(taskId)});
        return f_2.a(task);
    }

    @Override
    public void saveTasks(List<Task> tasks, String deviceId) {
        // b() sits in finally so it runs even when a write throws. a() is reached only after every
        // task was written.
        c_2 transaction = database.c();
        try {
            for (Task task : tasks) {
                // Every InviteTask gets id -2 before mapping. saveTask matches rows by comparing
                // getId() with task_server_id.
                if (task.getTaskableType().equals("InviteTask")) task.setId(-2L);
                database.a("tasks", cursorMapper.toContentValues(task));

            }
            transaction.a();
        } finally {
            transaction.b();
        }
    }

    @Override
    public int saveTask(Task task) {
        return database.a("tasks", cursorMapper.toContentValues(task),
                "task_server_id=?", new String[]{String.valueOf(task.getId())});
    }

    @Override
    public void clearTasks(String deviceId) {
        database.b("tasks", null, null);
    }
}
