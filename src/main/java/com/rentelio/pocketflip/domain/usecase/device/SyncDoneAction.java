package com.rentelio.pocketflip.domain.usecase.device;

import rx.b.b_2;

/**
 * The field named addressId holds whatever create receives; ProviderSyncUseCase passes providerId.
 */
final class SyncDoneAction implements b_2 {
    private final ProviderSyncUseCase owner;
    private final String addressId;

    private SyncDoneAction(ProviderSyncUseCase owner, String addressId) {
        this.owner = owner;
        this.addressId = addressId;
    }

    public static b_2 create(ProviderSyncUseCase owner, String addressId) {
        return new SyncDoneAction(owner, addressId);
    }

    @Override
    public void call(Object o) {
        owner.clearLocal(addressId, (Void) o);
    }
}
