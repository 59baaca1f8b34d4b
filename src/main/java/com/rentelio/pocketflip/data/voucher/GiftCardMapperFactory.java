package com.rentelio.pocketflip.data.voucher;

import dagger.internal.Factory;

/**
 * Enum singleton. Each get() or createMapper() call returns a new GiftCardMapper.
 */
public enum GiftCardMapperFactory implements Factory<GiftCardMapper> {

    INSTANCE;

    @Override
    public GiftCardMapper get() {
        return createMapper();
    }

    public GiftCardMapper createMapper() {
        return new GiftCardMapper();
    }

    public static Factory<GiftCardMapper> instance() {
        return INSTANCE;
    }
}
