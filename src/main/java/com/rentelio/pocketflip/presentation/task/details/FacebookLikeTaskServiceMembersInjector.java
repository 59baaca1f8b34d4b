package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task2.CompleteTaskUseCase;

/**
 * Sets the service's completeTaskUseCase and analytics fields from the providers. The provider
 * named sessionProvider supplies the complete-task use case.
 */
public final class FacebookLikeTaskServiceMembersInjector
        implements a.a_2<FacebookLikeTaskService> {
    private final javax.a.a_2<CompleteTaskUseCase> sessionProvider;

    private final javax.a.a_2<DeviceListener> analyticsProvider;

    public FacebookLikeTaskServiceMembersInjector(
            javax.a.a_2<CompleteTaskUseCase> sessionProvider,
            javax.a.a_2<DeviceListener> analyticsProvider) {
        // Asserts run only with assertions enabled, so otherwise a null provider is kept and fails
        // at injection.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static a.a_2<FacebookLikeTaskService> create(
            javax.a.a_2<CompleteTaskUseCase> sessionProvider,
            javax.a.a_2<DeviceListener> analyticsProvider) {
        return new FacebookLikeTaskServiceMembersInjector(sessionProvider, analyticsProvider);
    }

    @Override
    public void a(FacebookLikeTaskService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.completeTaskUseCase = sessionProvider.b();
        instance.analytics = analyticsProvider.b();
    }

}
