/*
 * Carries a fixed boolean into a deferred call that sets the loading state of an
 * OwnedRewardsListFragment when run. Each run repeats the same call with the same value.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedBooleanTask implements Runnable {
    private final OwnedRewardsListFragment owner;
    private final boolean flag;

    private OwnedBooleanTask(OwnedRewardsListFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    /**
     * Returned as a plain Runnable, so callers see only the interface. Each call builds a new
     * task.
     */
    public static Runnable create(OwnedRewardsListFragment owner, boolean flag) {
        return new OwnedBooleanTask(owner, flag);
    }

    @Override
    public void run() {
        owner.setLoading(flag);
    }
}
