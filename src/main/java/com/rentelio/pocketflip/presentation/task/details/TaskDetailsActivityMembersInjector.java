/*
 * Fills the task details activity's presenter and analytics fields from two providers.
 * TaskDetailsActivity.onCreate triggers this through the app component after its id checks and
 * before it first uses the presenter. The constructor checks the providers only with assert
 * statements, so with assertions off a null provider surfaces later as a NullPointerException
 * inside injectMembers.
 */
package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

public final class TaskDetailsActivityMembersInjector
        implements dagger.MembersInjector<TaskDetailsActivity> {

    private final javax.inject.Provider<TaskDetailsPresenter> presenterProvider;
    private final javax.inject.Provider<DeviceListener> analyticsProvider;


    public TaskDetailsActivityMembersInjector(
            javax.inject.Provider<TaskDetailsPresenter> presenterProvider,
            javax.inject.Provider<DeviceListener> analyticsProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static dagger.MembersInjector<TaskDetailsActivity> create(
            javax.inject.Provider<TaskDetailsPresenter> presenterProvider,
            javax.inject.Provider<DeviceListener> analyticsProvider) {
        return new TaskDetailsActivityMembersInjector(presenterProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(TaskDetailsActivity instance) {
        // A null target is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are package-visible in the activity, which is what lets this class assign
        // them directly.
        instance.presenter = presenterProvider.get();
        instance.analytics = analyticsProvider.get();
    }
}
