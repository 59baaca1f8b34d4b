package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;

import rx.functions.Func1;

/**
 * Holds partnerId and localeId so that each incoming session becomes one requestDevice call.
 */
final class CloudDeviceCall implements Func1 {
    private final CloudDeviceUseCase useCase;
    private final String partnerId;
    private final String localeId;

    private CloudDeviceCall(CloudDeviceUseCase useCase, String partnerId, String localeId) {
        this.useCase = useCase;
        this.partnerId = partnerId;
        this.localeId = localeId;
    }

    public static Func1 create(CloudDeviceUseCase useCase, String partnerId, String localeId) {
        return new CloudDeviceCall(useCase, partnerId, localeId);
    }

    @Override
    public Object call(Object o) {
        // The input must be a Session; any other type throws ClassCastException.
        return useCase.requestDevice(partnerId, localeId, (Session) o);
    }
}
