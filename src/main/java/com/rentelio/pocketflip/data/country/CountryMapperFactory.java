package com.rentelio.pocketflip.data.country;

import a.a.b_2;

/**
 * Enum singleton. Each b() or createMapper() call returns a new CountryMapper.
 */
public enum  CountryMapperFactory implements b_2<CountryMapper> {

    INSTANCE;

    @Override
    public CountryMapper b() {
        return createMapper();
    }

    public CountryMapper createMapper() {
        return new CountryMapper();
    }

    public static b_2<CountryMapper> instance() {
        return INSTANCE;
    }
}
