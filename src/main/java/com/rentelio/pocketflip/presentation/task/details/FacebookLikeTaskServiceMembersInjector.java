/*
 * Writes the FacebookLikeTaskService's two dependency fields. A component passes two providers to
 * create or to the constructor, and each injectMembers call pulls a value from each provider and
 * assigns it straight into the service's package-visible fields. The constructor checks the
 * providers only with assert statements, which run only when assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task2.CompleteTaskUseCase;

/**
 * Sets the service's taskCompleter and logger fields from the providers. The provider
 * named sessionProvider supplies the complete-task use case.
 */
public final class FacebookLikeTaskServiceMembersInjector
        implements dagger.MembersInjector<FacebookLikeTaskService> {
    private final javax.inject.Provider<CompleteTaskUseCase> sessionProvider;

    private final javax.inject.Provider<DeviceListener> analyticsProvider;

    public FacebookLikeTaskServiceMembersInjector(
            javax.inject.Provider<CompleteTaskUseCase> sessionProvider,
            javax.inject.Provider<DeviceListener> analyticsProvider) {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static dagger.MembersInjector<FacebookLikeTaskService> create(
            javax.inject.Provider<CompleteTaskUseCase> sessionProvider,
            javax.inject.Provider<DeviceListener> analyticsProvider) {
        return new FacebookLikeTaskServiceMembersInjector(sessionProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(FacebookLikeTaskService instance) {
        // A null target is rejected before either provider is touched, so no provider value is
        // fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on both providers on every injectMembers call; the order of the two
        // assignments does not matter because neither depends on the other.
        instance.taskCompleter = sessionProvider.get();
        instance.logger = analyticsProvider.get();
    }

}
