/*
 * Raw Func1 that carries the requested invited flag into flatMap. For each device it returns the
 * merge Observable from DeviceInviteUseCase.updateInvited; an item that is not a Device fails the
 * cast.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.functions.Func1;

final class InviteFunc implements Func1 {
    private final DeviceInviteUseCase useCase;
    private final boolean invited;

    private InviteFunc(DeviceInviteUseCase useCase, boolean invited) {
        this.useCase = useCase;
        this.invited = invited;
    }

    public static Func1 create(DeviceInviteUseCase useCase, boolean invited) {
        return new InviteFunc(useCase, invited);
    }

    @Override
    public Object call(Object device) {
        return useCase.updateInvited(invited, (Device) device);
    }
}
