/*
 * Performs Dagger field injection for the token-refresh service. The constructor, or the static
 * create shortcut, keeps the two providers, and each injectMembers call asks each provider once.
 * It stores the results in the service's package-visible tokenStore and notificationRepository
 * fields. Because get runs on every injection, whether services share one Preferences or
 * DeviceListView instance depends on how those providers are scoped.
 */
package com.rentelio.pocketflip.presentation.fcm;

import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PocketFlipFirebaseInstanceIdService_MembersInjector
        implements
        MembersInjector<PocketFlipFirebaseInstanceIdService> {
    private final Provider<Preferences> preferencesProvider;

    private final Provider<DeviceListView> notificationRepositoryProvider;

    public PocketFlipFirebaseInstanceIdService_MembersInjector(
            Provider<Preferences> preferencesProvider,
            Provider<DeviceListView> notificationRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored here and fails later, at the first injectMembers call.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert notificationRepositoryProvider != null;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    public static MembersInjector<PocketFlipFirebaseInstanceIdService>
    create(
            Provider<Preferences> preferencesProvider,
            Provider<DeviceListView> notificationRepositoryProvider) {
        return new PocketFlipFirebaseInstanceIdService_MembersInjector(preferencesProvider, notificationRepositoryProvider);
    }

    @Override
    public void injectMembers(PocketFlipFirebaseInstanceIdService instance) {
        // A null target fails at once, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.tokenStore = this.preferencesProvider.get();
            instance.notificationRepository = this.notificationRepositoryProvider.get();
        }
    }
}
