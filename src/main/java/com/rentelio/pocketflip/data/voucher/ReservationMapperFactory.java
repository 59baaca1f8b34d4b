package com.rentelio.pocketflip.data.voucher;

import dagger.internal.Factory;

/**
 * Enum singleton. Each get() or createMapper() call returns a new ReservationMapper.
 */
public enum ReservationMapperFactory implements Factory<ReservationMapper> {
    INSTANCE;

    @Override
    public ReservationMapper get() {
        return createMapper();
    }

    public ReservationMapper createMapper() {
        return new ReservationMapper();
    }

    public static Factory<ReservationMapper> instance() {
        return INSTANCE;
    }
}
