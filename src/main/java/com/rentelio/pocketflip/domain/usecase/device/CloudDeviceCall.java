/*
 * Adapter that lets CloudDeviceUseCase.fetchDevice hand its requestDevice step to flatMap as a raw
 * Func1.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;

import rx.functions.Func1;

/**
 * Holds userAgent and pushToken so that each incoming session becomes one requestDevice call.
 */
final class CloudDeviceCall implements Func1 {
    private final CloudDeviceUseCase useCase;
    private final String userAgent;
    private final String pushToken;

    private CloudDeviceCall(CloudDeviceUseCase useCase, String userAgent, String pushToken) {
        this.useCase = useCase;
        this.userAgent = userAgent;
        this.pushToken = pushToken;
    }

    /**
     * Static factory; the private constructor means instances are only made here.
     */
    public static Func1 create(CloudDeviceUseCase useCase, String userAgent, String pushToken) {
        return new CloudDeviceCall(useCase, userAgent, pushToken);
    }

    @Override
    public Object call(Object session) {
        // The cast throws ClassCastException if the upstream emits anything but a Session; flatMap
        // merges the Observable returned here into the output.
        return useCase.requestDevice(userAgent, pushToken, (Session) session);
    }
}
