/*
 * Raw Func1 that carries the caller's four strings into the flatMap in syncProviders. For each
 * zipped SyncParams, it returns the remote update Observable from ProviderSyncUseCase.syncRemote.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import rx.functions.Func1;

final class SyncCallFunc implements Func1 {
    private final ProviderSyncUseCase owner;
    private final String userAgent;
    private final String pushToken;
    private final String facebookToken;
    private final String nativeXSessionId;

    private SyncCallFunc(ProviderSyncUseCase owner, String userAgent, String pushToken, String facebookToken, String nativeXSessionId) {
        this.owner = owner;
        this.userAgent = userAgent;
        this.pushToken = pushToken;
        this.facebookToken = facebookToken;
        this.nativeXSessionId = nativeXSessionId;
    }

    public static Func1 create(ProviderSyncUseCase owner, String userAgent, String pushToken, String facebookToken, String nativeXSessionId) {
        return new SyncCallFunc(owner, userAgent, pushToken, facebookToken, nativeXSessionId);
    }

    @Override
    public Object call(Object params) {
        // The cast requires the upstream to emit SyncParams, which SyncParamsFunc produces; any
        // other item throws ClassCastException.
        return owner.syncRemote(userAgent, pushToken, facebookToken, nativeXSessionId, (ProviderSyncUseCase.SyncParams) params);
    }
}
