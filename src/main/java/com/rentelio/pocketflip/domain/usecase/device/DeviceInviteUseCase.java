package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import rx.f_2;

public class DeviceInviteUseCase extends BaseUseCase {
    private final DeviceLocalSource deviceRepository;

    /**
     * Protected, so only subclasses and same-package code such as its provider can build it.
     */
    protected DeviceInviteUseCase(BackgroundExecutor executor,
                                  SchedulerProvider postExecutionThread,
                                  DeviceLocalSource deviceRepository) {
        super(executor, postExecutionThread);
        this.deviceRepository = deviceRepository;
    }

    /**
     * Merges the device returned by item.withInvited(invited), not item itself. A null item throws
     * NullPointerException.
     */
    final f_2 updateInvited(boolean invited, Device item) {
        return deviceRepository.mergeDevice(item.withInvited(invited));
    }

    /**
     * No subscribe or observe scheduler is attached here, unlike the other device use cases.
     */
    public f_2<Device> invite(boolean invited) {
        return deviceRepository.getCachedDevice()
                .d(InviteFunc.create(this, invited));
    }
}
