package com.rentelio.pocketflip.data.voucher;

import a.a.b_2;

/**
 * Enum singleton. Each b() or createMapper() call returns a new GiftCardMapper.
 */
public enum GiftCardMapperFactory implements b_2<GiftCardMapper> {

    INSTANCE;

    @Override
    public GiftCardMapper b() {
        return createMapper();
    }

    public GiftCardMapper createMapper() {
        return new GiftCardMapper();
    }

    public static b_2<GiftCardMapper> instance() {
        return INSTANCE;
    }
}
