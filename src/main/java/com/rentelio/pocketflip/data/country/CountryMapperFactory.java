package com.rentelio.pocketflip.data.country;

import dagger.internal.Factory;

/**
 * Enum singleton. Each get() or createMapper() call returns a new CountryMapper.
 */
public enum  CountryMapperFactory implements Factory<CountryMapper> {

    INSTANCE;

    @Override
    public CountryMapper get() {
        return createMapper();
    }

    public CountryMapper createMapper() {
        return new CountryMapper();
    }

    public static Factory<CountryMapper> instance() {
        return INSTANCE;
    }
}
