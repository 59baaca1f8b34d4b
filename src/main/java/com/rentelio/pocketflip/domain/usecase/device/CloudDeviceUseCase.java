package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Session;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.f_2;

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
    public f_2<Device> fetchDevice(String partnerId, String localeId) {
        return deviceRepository.getSession()
                .d(CloudDeviceCall.create(this, partnerId, localeId))
                .a(15L, TimeUnit.SECONDS)
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    /**
     * Package-visible so CloudDeviceCall can reach it. The second argument is the inverse of
     * session.active, so an inactive session sends true.
     */
    final f_2 requestDevice(String partnerId, String localeId, Session session) {
        return cloudSource.registerDevice(
                session.token,
                !session.active,
                partnerId,
                localeId
        );
    }
}
