/*
 * Registers this device with the cloud. It reads the current session, then calls registerDevice
 * with the session's token and the caller's user agent and push token. The work moves to the
 * background executor, and the resulting device is delivered on the post-execution scheduler.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class CloudDeviceUseCase extends BaseUseCase {
    private final DeviceRepository cloudSource;
    private final SessionRepository sessionRepository;

    public CloudDeviceUseCase(BackgroundExecutor jobExecutor,
                              SchedulerProvider uiThread,
                              DeviceRepository cloudSource,
                              SessionRepository sessionRepository) {
        super(jobExecutor, uiThread);
        this.cloudSource = cloudSource;
        this.sessionRepository = sessionRepository;
    }

    /**
     * The session lookup feeds CloudDeviceCall, which turns each session into a requestDevice call
     * with this userAgent and pushToken. The 15-second TimeUnit.SECONDS value and both schedulers
     * are attached after that step.
     */
    public Observable<Device> fetchDevice(String userAgent, String pushToken) {
        // The timeout comes before subscribeOn, so the 15-second window covers both the session
        // read and the registration. If no item arrives in time, the chain errors with a
        // TimeoutException.
        return sessionRepository.getSession()
                .flatMap(CloudDeviceCall.create(this, userAgent, pushToken))
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Package-private so that CloudDeviceCall can call it. The session must be non-null. The
     * second argument is the inverse of session.active, so an active session sends false.
     */
    final Observable requestDevice(String userAgent, String pushToken, Session session) {
        return cloudSource.registerDevice(
                session.token,
                !session.active,
                userAgent,
                pushToken
        );
    }
}
