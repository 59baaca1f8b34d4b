package com.rentelio.pocketflip.data.voucher;

import a.a.b_2;

/**
 * Enum singleton. Each b() or createMapper() call returns a new ReservationMapper.
 */
public enum ReservationMapperFactory implements b_2<ReservationMapper> {
    INSTANCE;

    @Override
    public ReservationMapper b() {
        return createMapper();
    }

    public ReservationMapper createMapper() {
        return new ReservationMapper();
    }

    public static b_2<ReservationMapper> instance() {
        return INSTANCE;
    }
}
