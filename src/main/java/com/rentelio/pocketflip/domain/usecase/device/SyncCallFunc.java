package com.rentelio.pocketflip.domain.usecase.device;

import rx.functions.Func1;

/**
 * Captures the caller's four strings so that syncRemote gets them together with each SyncParams
 * value.
 */
final class SyncCallFunc implements Func1 {
    private final ProviderSyncUseCase owner;
    private final String aName;
    private final String aSurname;
    private final String providerId;
    private final String addressId;

    private SyncCallFunc(ProviderSyncUseCase owner, String aName, String aSurname, String providerId, String addressId) {
        this.owner = owner;
        this.aName = aName;
        this.aSurname = aSurname;
        this.providerId = providerId;
        this.addressId = addressId;
    }

    public static Func1 create(ProviderSyncUseCase owner, String aName, String aSurname, String providerId, String addressId) {
        return new SyncCallFunc(owner, aName, aSurname, providerId, addressId);
    }

    @Override
    public Object call(Object o) {
        // A non-SyncParams input throws ClassCastException.
        return owner.syncRemote(aName, aSurname, providerId, addressId, (ProviderSyncUseCase.SyncParams) o);
    }
}
