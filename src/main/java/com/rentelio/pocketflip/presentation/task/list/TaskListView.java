/*
 * Callbacks the presenter uses to push task lists, loading state and errors.
 */
package com.rentelio.pocketflip.presentation.task.list;

import com.rentelio.pocketflip.domain.entity.Task;

import java.util.List;

interface TaskListView {

    void showTasks(List<Task> tasks);

    void setLoading(final boolean loading);

    void showError();
}
