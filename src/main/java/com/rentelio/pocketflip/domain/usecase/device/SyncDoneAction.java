/*
 * Side-effect step that runs once for each item the remote update emits. If that Observable
 * completes without an item, nothing is stored.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import rx.functions.Action1;

/**
 * Holds the Facebook token that ProviderSyncUseCase passes, and hands it to clearLocal.
 */
final class SyncDoneAction implements Action1 {
    private final ProviderSyncUseCase owner;
    private final String facebookToken;

    private SyncDoneAction(ProviderSyncUseCase owner, String facebookToken) {
        this.owner = owner;
        this.facebookToken = facebookToken;
    }

    public static Action1 create(ProviderSyncUseCase owner, String facebookToken) {
        return new SyncDoneAction(owner, facebookToken);
    }

    @Override
    public void call(Object aVoid) {
        // The item itself is not used by clearLocal.
        owner.clearLocal(facebookToken, (Void) aVoid);
    }
}
