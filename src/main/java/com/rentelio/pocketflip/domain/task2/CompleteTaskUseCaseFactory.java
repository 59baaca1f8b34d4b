/*
 * Creates CompleteTaskUseCase objects for Dagger from five providers. Every get() or create() call
 * pulls a fresh executor, scheduler provider, cloud store, disk store and device listener from
 * those providers. It builds a new use case through the protected constructor, which this
 * same-package class can reach, and then applies the members injector. No instance is kept between
 * calls.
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

public final class CompleteTaskUseCaseFactory implements Factory<CompleteTaskUseCase> {
    private final MembersInjector<CompleteTaskUseCase> membersInjector;

    private final Provider<BackgroundExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    private final Provider<TaskCloudSource> cloudTaskStoreProvider;

    private final Provider<TaskLocalSource> diskTaskStoreProvider;

    private final Provider<DeviceListener> loggerProvider;

    public CompleteTaskUseCaseFactory(MembersInjector<CompleteTaskUseCase> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TaskCloudSource> cloudTaskStoreProvider, Provider<TaskLocalSource> diskTaskStoreProvider, Provider<DeviceListener> loggerProvider) {  
    // Assertions only run with the JVM's -ea flag; without it a null provider is accepted here and
    // surfaces as a NullPointerException on the first create().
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
  public CompleteTaskUseCase get() {    
    // Delegates to create(), so injection through the Provider interface and direct calls behave
    // identically.
    return create();
  }

  public CompleteTaskUseCase create() {
    // Provider values are fetched in constructor-argument order: executor, observe scheduler,
    // cloud store, disk store, listener. injectMembers then runs field and method injection on the
    // built object and returns it.
    return MembersInjectors.injectMembers(membersInjector, new CompleteTaskUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudTaskStoreProvider.get(), diskTaskStoreProvider.get(), loggerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<CompleteTaskUseCase> of(MembersInjector<CompleteTaskUseCase> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TaskCloudSource> cloudTaskStoreProvider, Provider<TaskLocalSource> diskTaskStoreProvider, Provider<DeviceListener> loggerProvider) {    
    return new CompleteTaskUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, cloudTaskStoreProvider, diskTaskStoreProvider, loggerProvider);
  }
}
