/*
 * Performs Dagger field injection for the messaging service. Each injectMembers call asks the
 * single provider for a DeviceListView and stores it in the service's notificationRepository
 * field; create is a static shortcut for the constructor.
 */
package com.rentelio.pocketflip.presentation.fcm;

import com.rentelio.pocketflip.domain.common.DeviceListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PocketFlipFirebaseMessagingService_MembersInjector
        implements
        MembersInjector<PocketFlipFirebaseMessagingService> {
    private final Provider<DeviceListView>
            notificationRepositoryProvider;

    public PocketFlipFirebaseMessagingService_MembersInjector(
            Provider<DeviceListView> notificationRepositoryProvider) {
        // The assert is skipped unless assertions are enabled, so a null provider would surface
        // only when injectMembers calls get.
        assert notificationRepositoryProvider != null;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    public static MembersInjector<PocketFlipFirebaseMessagingService> create(
            Provider<DeviceListView> notificationRepositoryProvider) {
        return new PocketFlipFirebaseMessagingService_MembersInjector(notificationRepositoryProvider);
    }

    @Override
    public void injectMembers(PocketFlipFirebaseMessagingService instance) {
        // A null target fails at once, before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.notificationRepository = this.notificationRepositoryProvider.get();
        }
    }
}
