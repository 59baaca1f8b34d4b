/*
 * Builds ReservationDeleter instances for Dagger. The constructor keeps four providers. Each get()
 * or create() call pulls a fresh background executor, scheduler provider and reservation cloud
 * source from them, constructs a new deleter, and then runs the members injector on it. Nothing is
 * cached, so every call yields a distinct instance.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReservationDeleterFactory implements Factory<ReservationDeleter> {
    private final MembersInjector<ReservationDeleter> membersInjector;

    private final Provider<BackgroundExecutor> threadExecutorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    private final Provider<ReservationCloudSource> cloudRepositoryProvider;

    public ReservationDeleterFactory(MembersInjector<ReservationDeleter> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<ReservationCloudSource> cloudRepositoryProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert cloudRepositoryProvider != null;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }
  
  @Override 
  public ReservationDeleter get() {    
    // get() only delegates to create(), so both entry points build objects the same way.
    return create();
  }

  public ReservationDeleter create() {
    // The constructor arguments are resolved first; injectMembers then applies field and method
    // injection to the finished object and returns it.
    return MembersInjectors.injectMembers(membersInjector, new ReservationDeleter(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get()));
  }

  /**
   * Static shortcut equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<ReservationDeleter> of(MembersInjector<ReservationDeleter> membersInjector, Provider<BackgroundExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider, Provider<ReservationCloudSource> cloudRepositoryProvider) {    
    return new ReservationDeleterFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }
}
