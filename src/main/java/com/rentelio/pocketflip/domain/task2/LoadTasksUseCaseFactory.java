/*
 * Creates LoadTasksUseCase objects for Dagger. The five stored providers are each asked for a
 * value on every get() or create() call, and those values go into the public constructor. The
 * members injector then runs on the new object. Each call returns a separate instance, since
 * nothing is cached here.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadTasksUseCaseFactory implements Factory<LoadTasksUseCase> {
    private final MembersInjector<LoadTasksUseCase> membersInjector;

    private final Provider<BackgroundExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    private final Provider<TaskCloudSource> cloudTaskStoreProvider;

    private final Provider<TaskLocalSource> diskTaskStoreProvider;

    private final Provider<DeviceListener> loggerProvider;

    public LoadTasksUseCaseFactory(MembersInjector<LoadTasksUseCase> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TaskCloudSource> cloudTaskStoreProvider, Provider<TaskLocalSource> diskTaskStoreProvider, Provider<DeviceListener> loggerProvider) {  
    // These checks only fire with assertions enabled; otherwise a null provider slips through and
    // fails with a NullPointerException at the first create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert cloudTaskStoreProvider != null;
    this.cloudTaskStoreProvider = cloudTaskStoreProvider;
    assert diskTaskStoreProvider != null;
    this.diskTaskStoreProvider = diskTaskStoreProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }
  
  @Override 
  public LoadTasksUseCase get() {    
    // Simply forwards to create(), keeping the Provider path and the direct path the same.
    return create();
  }

  public LoadTasksUseCase create() {
    // Arguments follow the constructor's order: executor, observe scheduler, cloud store, disk
    // store, listener. injectMembers then performs field and method injection and hands back the
    // same object.
    return MembersInjectors.injectMembers(membersInjector, new LoadTasksUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudTaskStoreProvider.get(), diskTaskStoreProvider.get(), loggerProvider.get()));
  }

  /**
   * Static helper that wraps the constructor and exposes the result as a Factory.
   */
  public static Factory<LoadTasksUseCase> of(MembersInjector<LoadTasksUseCase> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TaskCloudSource> cloudTaskStoreProvider, Provider<TaskLocalSource> diskTaskStoreProvider, Provider<DeviceListener> loggerProvider) {    
    return new LoadTasksUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, cloudTaskStoreProvider, diskTaskStoreProvider, loggerProvider);
  }
}
