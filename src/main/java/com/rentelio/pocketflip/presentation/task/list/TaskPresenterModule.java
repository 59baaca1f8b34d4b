/*
 * Builds TaskListPresenter instances for Dagger from a LoadTasksUseCase provider and a members
 * injector. get() makes a presenter with a loader fetched at that moment, runs the members
 * injector on it, and returns it, so any injected fields are set after the constructor. create is
 * a static shortcut to the constructor, and both providers must be non-null.
 */
package com.rentelio.pocketflip.presentation.task.list;

import com.rentelio.pocketflip.domain.task2.LoadTasksUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskPresenterModule implements Factory<TaskListPresenter> {
   public TaskPresenterModule(MembersInjector<TaskListPresenter> membersInjector,
                             Provider<LoadTasksUseCase> taskLoaderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskLoaderProvider != null;
    this.taskLoaderProvider = taskLoaderProvider;
  }

  @Override
  public TaskListPresenter get() {
    // A new presenter and a new taskLoaderProvider.get() call happen on every get(), so callers do
    // not share one instance through this factory.
    return MembersInjectors.injectMembers(
        membersInjector, new TaskListPresenter(taskLoaderProvider.get()));
  }

  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<LoadTasksUseCase> taskLoaderProvider) {
    return new TaskPresenterModule(membersInjector, taskLoaderProvider);
  }

  private final MembersInjector<TaskListPresenter> membersInjector;
  private final Provider<LoadTasksUseCase> taskLoaderProvider;
}
