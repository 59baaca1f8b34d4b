package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DeleteTaskUseCase on every request. Nothing here caches, so any scoping must come
 * from whoever holds this factory.
 */
public final class TaskManagerFactory
    implements Factory<DeleteTaskUseCase> {
  private final MembersInjector<DeleteTaskUseCase> taskManagerProvider;

  private final Provider<BackgroundExecutor> repositoryProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  private final Provider<TaskCloudSource> cacheProvider;

  public TaskManagerFactory(
      MembersInjector<DeleteTaskUseCase> taskManagerProvider,
      Provider<BackgroundExecutor> repositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<TaskCloudSource> cacheProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider first fails
    // inside createTaskManager.
    assert taskManagerProvider != null;
    this.taskManagerProvider = taskManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DeleteTaskUseCase get() {
    return createTaskManager();
  }

  public DeleteTaskUseCase createTaskManager() {
    // The constructor runs before member injection, so the DeleteTaskUseCase constructor cannot
    // rely on injected fields. Each call asks all three providers for fresh values.
    return MembersInjectors.injectMembers(
        taskManagerProvider,
        new DeleteTaskUseCase(
            repositoryProvider.get(),
            settingsProvider.get(),
            cacheProvider.get()));
  }

  public static Factory<DeleteTaskUseCase> newFactory(
      MembersInjector<DeleteTaskUseCase> taskManagerProvider,
      Provider<BackgroundExecutor> repositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<TaskCloudSource> cacheProvider) {
    return new TaskManagerFactory(taskManagerProvider, repositoryProvider, settingsProvider, cacheProvider);
  }
}
