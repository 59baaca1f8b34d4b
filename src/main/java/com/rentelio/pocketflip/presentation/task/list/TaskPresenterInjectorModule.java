/*
 * Fills TaskListFragment's presenter field from a Provider of TaskListPresenter. create and the
 * constructor only store the provider. Each injectMembers call takes a value from get(), and a
 * null target is rejected with NullPointerException.
 */
package com.rentelio.pocketflip.presentation.task.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskPresenterInjectorModule implements MembersInjector<TaskListFragment> {
   public TaskPresenterInjectorModule(Provider<TaskListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a new presenter depends on the provider it was given.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> presenterProvider) {
    return new TaskPresenterInjectorModule(presenterProvider);
  }

  private final Provider<TaskListPresenter> presenterProvider;
}
