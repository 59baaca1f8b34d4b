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
    private final SessionRepository deviceRepository;

    public CloudDeviceUseCase(BackgroundExecutor jobExecutor,
                              SchedulerProvider uiThread,
                              DeviceRepository cloundSource,
                              SessionRepository deviceRepository) {
        super(jobExecutor, uiThread);
        this.cloudSource = cloundSource;
        this.deviceRepository = deviceRepository;
    }

    /**
     * The session lookup feeds CloudDeviceCall, which turns each session into a requestDevice call
     * with these partnerId and localeId. The 15-second TimeUnit.SECONDS value and both schedulers
     * are attached after that step.
     */
    public Observable<Device> fetchDevice(String partnerId, String localeId) {
        return deviceRepository.getSession()
                .flatMap(CloudDeviceCall.create(this, partnerId, localeId))
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Package-visible so CloudDeviceCall can reach it. The second argument is the inverse of
     * session.active, so an inactive session sends true.
     */
    final Observable requestDevice(String partnerId, String localeId, Session session) {
        return cloudSource.registerDevice(
                session.token,
                !session.active,
                partnerId,
                localeId
        );
    }
}
