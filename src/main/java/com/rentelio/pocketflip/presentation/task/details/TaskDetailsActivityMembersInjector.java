package com.rentelio.pocketflip.presentation.task.details;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

/**
 * Fills the activity's package-visible presenter and analytics fields. onCreate calls this through
 * the app component after the intent is validated.
 */
public final class TaskDetailsActivityMembersInjector
        implements a.a_2<TaskDetailsActivity> {

    private final javax.a.a_2<TaskDetailsPresenter> presenterProvider;
    private final javax.a.a_2<DeviceListener> analyticsProvider;


    public TaskDetailsActivityMembersInjector(
            javax.a.a_2<TaskDetailsPresenter> presenterProvider,
            javax.a.a_2<DeviceListener> analyticsProvider) {
        // Asserts run only with assertions enabled, so otherwise a null provider passes here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static a.a_2<TaskDetailsActivity> create(
            javax.a.a_2<TaskDetailsPresenter> presenterProvider,
            javax.a.a_2<DeviceListener> analyticsProvider) {
        return new TaskDetailsActivityMembersInjector(presenterProvider, analyticsProvider);
    }

    @Override
    public void a(TaskDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
        instance.analytics = analyticsProvider.b();
    }
}
