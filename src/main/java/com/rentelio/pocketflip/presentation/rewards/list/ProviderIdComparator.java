/*
 * Orders providers by ascending id through RewardsPresenter.compareProvidersById; the comparator
 * has no state, so one shared instance serves every sort of the provider list.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.Provider;

import java.util.Comparator;

final class ProviderIdComparator implements Comparator<Provider> {
    private static final ProviderIdComparator instance = new ProviderIdComparator();

    private ProviderIdComparator() {}

    public static Comparator<Provider> getInstance() {
        return instance;
    }

    @Override public int compare(Provider provider, Provider other) {
        return RewardsPresenter.compareProvidersById(provider, other);
    }
}
