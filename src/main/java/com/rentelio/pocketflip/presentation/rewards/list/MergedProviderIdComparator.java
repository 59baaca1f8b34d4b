/*
 * Orders featured gift cards by their provider's id, ascending, through
 * RewardsPresenter.compareMergedById; the comparator has no state, so one shared instance serves
 * every sort.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;

import java.util.Comparator;

final class MergedProviderIdComparator implements Comparator<GiftCardProviderMerged> {
    private static final MergedProviderIdComparator instance = new MergedProviderIdComparator();

    private MergedProviderIdComparator() {}

    public static Comparator<GiftCardProviderMerged> getInstance() {
        return instance;
    }

    @Override public int compare(GiftCardProviderMerged merged, GiftCardProviderMerged other) {
        return RewardsPresenter.compareMergedById(merged, other);
    }
}
