package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.b.e;

/**
 * Carries one invited flag, so every cached device reaching call is updated with the same value.
 */
final class InviteFunc implements e {
    private final DeviceInviteUseCase useCase;
    private final boolean invited;

    private InviteFunc(DeviceInviteUseCase useCase, boolean invited) {
        this.useCase = useCase;
        this.invited = invited;
    }

    public static e create(DeviceInviteUseCase useCase, boolean invited) {
        return new InviteFunc(useCase, invited);
    }

    @Override
    public Object call(Object o) {
        return useCase.updateInvited(invited, (Device) o);
    }
}
