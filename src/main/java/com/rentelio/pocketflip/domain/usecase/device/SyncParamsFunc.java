package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;

import rx.b.f;

final class SyncParamsFunc implements f {

    private static final SyncParamsFunc INSTANCE = new SyncParamsFunc();

    private SyncParamsFunc() {}

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o, Object o2) {
        return ProviderSyncUseCase.createParams((Session) o, (String) o2);
    }
}
