/*
 * Builds TaskDetailsPresenter instances for Dagger. Each get() asks the three providers for a
 * SaveTaskUseCase, a StartTaskUseCase and a DeleteTaskUseCase, passes them to the presenter
 * constructor in that order, then runs the members injector on the new presenter before returning
 * it. The static create method only wraps the constructor.
 */
package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.task2.DeleteTaskUseCase;
import com.rentelio.pocketflip.domain.task2.SaveTaskUseCase;
import com.rentelio.pocketflip.domain.task2.StartTaskUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TaskDetailsPresenterFactory implements Factory<TaskDetailsPresenter> {
  private final MembersInjector<TaskDetailsPresenter> membersInjector;
  private final Provider<SaveTaskUseCase> loadTaskUseCaseProvider;
  private final Provider<StartTaskUseCase> startTaskUseCaseProvider;
  private final Provider<DeleteTaskUseCase> followTwitterUseCaseProvider;

  public TaskDetailsPresenterFactory(
      MembersInjector<TaskDetailsPresenter> membersInjector,
      Provider<SaveTaskUseCase> loadTaskUseCaseProvider,
      Provider<StartTaskUseCase> startTaskUseCaseProvider,
      Provider<DeleteTaskUseCase> followTwitterUseCaseProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loadTaskUseCaseProvider != null;
    this.loadTaskUseCaseProvider = loadTaskUseCaseProvider;
    assert startTaskUseCaseProvider != null;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    assert followTwitterUseCaseProvider != null;
    this.followTwitterUseCaseProvider = followTwitterUseCaseProvider;
  }

  @Override
  public TaskDetailsPresenter get() {
    // Constructor injection comes first and member injection second, so injected fields are set on
    // a fully built presenter. The argument order must match the constructor's parameter order:
    // save, start, delete.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaskDetailsPresenter(
            loadTaskUseCaseProvider.get(), startTaskUseCaseProvider.get(), followTwitterUseCaseProvider.get()));
  }

  public static Factory<TaskDetailsPresenter> create(
      MembersInjector<TaskDetailsPresenter> membersInjector,
      Provider<SaveTaskUseCase> loadTaskUseCaseProvider,
      Provider<StartTaskUseCase> startTaskUseCaseProvider,
      Provider<DeleteTaskUseCase> followTwitterUseCaseProvider) {
    return new TaskDetailsPresenterFactory(
        membersInjector, loadTaskUseCaseProvider, startTaskUseCaseProvider, followTwitterUseCaseProvider);
  }
}
