package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TaskManager on every request. Nothing here caches, so any scoping must come from
 * whoever holds this factory.
 */
public final class TaskManagerFactory
    implements Factory<TaskManager> {
  private final MembersInjector<TaskManager> taskManagerProvider;

  private final Provider<BackgroundExecutor> repositoryProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  private final Provider<TaskCloudSource> cacheProvider;

  public TaskManagerFactory(
      MembersInjector<TaskManager> taskManagerProvider,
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
  public TaskManager get() {
    return createTaskManager();
  }

  public TaskManager createTaskManager() {
    // The constructor runs before member injection, so the TaskManager constructor cannot rely on
    // injected fields. Each call asks all three providers for fresh values.
    return MembersInjectors.injectMembers(
        taskManagerProvider,
        new TaskManager(
            repositoryProvider.get(),
            settingsProvider.get(),
            cacheProvider.get()));
  }

  public static Factory<TaskManager> newFactory(
      MembersInjector<TaskManager> taskManagerProvider,
      Provider<BackgroundExecutor> repositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<TaskCloudSource> cacheProvider) {
    return new TaskManagerFactory(taskManagerProvider, repositoryProvider, settingsProvider, cacheProvider);
  }
}
