/*
 * Fills the activity's presenter and errorTracker fields from two providers. The static create
 * builds one, and each injectMembers call takes a fresh value from each provider's get. The
 * constructor asserts check for null only when assertions are enabled.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OwnedRewardDetailsActivityMembersInjector implements MembersInjector<OwnedRewardDetailsActivity> {
    private final Provider<OwnedRewardDetailsPresenter> presenterProvider;
    private final Provider<DeviceListener> errorTrackerProvider;

    public OwnedRewardDetailsActivityMembersInjector(Provider<OwnedRewardDetailsPresenter> presenterProvider, Provider<DeviceListener> errorTrackerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert errorTrackerProvider != null;
        this.errorTrackerProvider = errorTrackerProvider;
    }

    public static MembersInjector<OwnedRewardDetailsActivity> create(Provider<OwnedRewardDetailsPresenter> presenterProvider, Provider<DeviceListener> errorTrackerProvider) {
        return new OwnedRewardDetailsActivityMembersInjector(presenterProvider, errorTrackerProvider);
    }

    @Override
    public void injectMembers(OwnedRewardDetailsActivity instance) {
        // A null instance throws NullPointerException instead of being silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are package-private so this class, in the same package, can assign them.
            instance.presenter = this.presenterProvider.get();
            instance.errorTracker = this.errorTrackerProvider.get();
        }
    }
}
