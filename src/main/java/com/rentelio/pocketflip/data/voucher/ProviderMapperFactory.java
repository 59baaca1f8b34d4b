package com.rentelio.pocketflip.data.voucher;

import dagger.internal.Factory;

/**
 * Enum singleton. Each get() or createMapper() call returns a new ProviderMapper.
 */
public enum  ProviderMapperFactory implements Factory<ProviderMapper> {

    INSTANCE;

    @Override
    public ProviderMapper get() {
        return createMapper();
    }

    public ProviderMapper createMapper() {
        return new ProviderMapper();
    }

    public static Factory<ProviderMapper> instance() {
        return INSTANCE;
    }
}
