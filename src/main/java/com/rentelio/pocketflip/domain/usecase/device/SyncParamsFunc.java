/*
 * Stateless zip combiner for syncProviders. It casts both inputs and pairs each session with its
 * matching token value into a SyncParams, so zip emits one params object per pair.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;

import rx.functions.Func2;

final class SyncParamsFunc implements Func2 {

    private static final SyncParamsFunc INSTANCE = new SyncParamsFunc();

    private SyncParamsFunc() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object session, Object oneSignalId) {
        return ProviderSyncUseCase.createParams((Session) session, (String) oneSignalId);
    }
}
