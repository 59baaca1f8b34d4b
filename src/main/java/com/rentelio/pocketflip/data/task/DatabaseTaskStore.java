/*
 * Serves tasks from the local SQLite tables through SQLBrite queries. Each task is joined with its
 * started_tasks row so the mapper can fill in the start time. Because of first(), reads emit one
 * snapshot and then complete. startTask and completeTask load the task, add or delete its
 * started_tasks row, and return the same object with startedAt updated. saveTasks groups its
 * inserts in one transaction.
 */
package com.rentelio.pocketflip.data.task;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.BriteDatabase.Transaction;
import com.squareup.sqlbrite.SqlBrite.Query;
import com.rentelio.pocketflip.data.task.store.TaskMapper;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;

import java.util.List;

import rx.Observable;

/**
 * Implementation of task local source that loads tasks from the SQLite database
 */
public class DatabaseTaskStore implements TaskLocalSource {

    private final BriteDatabase database;
    private final TaskMapper cursorMapper;

    DatabaseTaskStore(BriteDatabase database, TaskMapper cursorMapper) {
        this.database = database;
        this.cursorMapper = cursorMapper;
    }

    @Override
    public Observable<List<Task>> getTasks(String category) {
        // The LEFT JOIN keeps tasks that were never started; their started_tasks columns come back
        // null.
        return database.createQuery("tasks",
                "SELECT * FROM tasks LEFT JOIN started_tasks ON tasks.task_server_id=started_tasks.started_task_server_id ORDER BY _id")
                .map(this::mapTasks)
                .first();
    }

    private List<Task> mapTasks(Query cursor) {
        return cursorMapper.toTaskList(cursor.run());
    }

    @Override
    public Observable<Task> getTask(long id) {
        // Looks the task up by its server id, not the local _id; the id is bound as a string
        // argument.
        return database.createQuery("tasks",
                "SELECT * FROM tasks LEFT JOIN started_tasks ON tasks.task_server_id=started_tasks.started_task_server_id WHERE tasks.task_server_id=?",
                String.valueOf(id))
                .map(this::mapTask)
                .first();
    }

    private Task mapTask(Query cursor) {
        return cursorMapper.toTask(cursor.run());
    }

    @Override
    public Observable<Task> startTask(long id) {
        return getTask(id)
                .flatMap(task -> markStarted(id, task));
    }

    /**
     * Records the current time both on the in-memory task and as a started_tasks row. The insert
     * replaces any earlier row for the same id, so starting a task twice only moves its timestamp.
     */
    final Observable markStarted(long taskId, final Task task) {
        final long timestamp = System.currentTimeMillis();
        task.setStartedAt(timestamp);
        database.insert("started_tasks", cursorMapper.startedTaskValues(taskId, timestamp));
        return Observable.just(task);
    }

    @Override
    public Observable<Task> completeTask(long id) {
        return getTask(id)
                .flatMap(task -> markStopped(id, task));
    }

    private Observable markStopped(long taskId, final Task task) {
        // 0 marks the returned task as no longer started, matching the started_tasks row deleted
        // next.
        task.setStartedAt(0L);
        database.delete("started_tasks", "started_task_server_id=?", new String[]{String.valueOf(taskId)});
        return Observable.just(task);
    }

    @Override
    public void saveTasks(List<Task> tasks, String category) {
        // end() sits in finally so it runs even when a write throws. markSuccessful() is reached
        // only after every task was written.
        Transaction transaction = database.newTransaction();
        try {
            for (Task task : tasks) {
                // Invite tasks get id -2 before mapping. A task whose taskable type is null throws
                // here, which ends the transaction without markSuccessful, so none of the batch is
                // kept.
                if (task.getTaskableType().equals("InviteTask")) task.setId(-2L);
                database.insert("tasks", cursorMapper.toContentValues(task));

            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public int saveTask(Task task) {
        // Returns the number of rows changed. If no stored task has this server id it returns 0
        // and inserts nothing.
        return database.update("tasks", cursorMapper.toContentValues(task),
                "task_server_id=?", new String[]{String.valueOf(task.getId())});
    }

    @Override
    public void clearTasks(String category) {
        database.delete("tasks", null, null);
    }
}
