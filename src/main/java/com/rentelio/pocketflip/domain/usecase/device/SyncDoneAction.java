package com.rentelio.pocketflip.domain.usecase.device;

import rx.functions.Action1;

/**
 * The field named addressId holds whatever create receives; ProviderSyncUseCase passes providerId.
 */
final class SyncDoneAction implements Action1 {
    private final ProviderSyncUseCase owner;
    private final String addressId;

    private SyncDoneAction(ProviderSyncUseCase owner, String addressId) {
        this.owner = owner;
        this.addressId = addressId;
    }

    public static Action1 create(ProviderSyncUseCase owner, String addressId) {
        return new SyncDoneAction(owner, addressId);
    }

    @Override
    public void call(Object o) {
        owner.clearLocal(addressId, (Void) o);
    }
}
