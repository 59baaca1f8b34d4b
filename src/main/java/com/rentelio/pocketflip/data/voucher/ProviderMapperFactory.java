package com.rentelio.pocketflip.data.voucher;

import a.a.b_2;

/**
 * Enum singleton. Each b() or createMapper() call returns a new ProviderMapper.
 */
public enum  ProviderMapperFactory implements b_2<ProviderMapper> {

    INSTANCE;

    @Override
    public ProviderMapper b() {
        return createMapper();
    }

    public ProviderMapper createMapper() {
        return new ProviderMapper();
    }

    public static b_2<ProviderMapper> instance() {
        return INSTANCE;
    }
}
