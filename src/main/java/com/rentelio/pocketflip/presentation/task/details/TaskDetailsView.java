/*
 * Screen-side callbacks for showing a task, its update or completion, and load, start or follow
 * errors.
 */
package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.entity.Task;

interface TaskDetailsView {

  void showTask(Task task);
  void showUpdatedTask(Task task);
  void showLoadError();
  void showStartError();
  void showTaskCompleted();
  void showFollowError();
}
