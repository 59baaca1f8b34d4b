/*
 * Sets the invited flag on the cached device. invite reads the device from the local source and,
 * through InviteFunc, merges a copy that carries the new flag back into that source.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import rx.Observable;

public class DeviceInviteUseCase extends BaseUseCase {
    private final DeviceLocalSource deviceRepository;

    /**
     * Protected, but still reachable from DeviceInviteUseCaseProvider because it is in the same
     * package.
     */
    protected DeviceInviteUseCase(BackgroundExecutor executor,
                                  SchedulerProvider postExecutionThread,
                                  DeviceLocalSource deviceRepository) {
        super(executor, postExecutionThread);
        this.deviceRepository = deviceRepository;
    }

    final Observable updateInvited(boolean invited, Device item) {
        return deviceRepository.mergeDevice(item.withInvited(invited));
    }

    public Observable<Device> invite(boolean invited) {
        // No schedulers are attached here, so the work runs wherever the caller subscribes. If the
        // cache emits nothing, no merge takes place.
        return deviceRepository.getCachedDevice()
                .flatMap(InviteFunc.create(this, invited));
    }
}
