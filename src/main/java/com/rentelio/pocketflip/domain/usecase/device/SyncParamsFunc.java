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
    public Object call(Object o, Object o2) {
        return ProviderSyncUseCase.createParams((Session) o, (String) o2);
    }
}
