/*
 * Carries a fixed long into a deferred call that asks an OwnedRewardsListFragment to scroll to the
 * reservation identified by that value when run.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedLongTask implements Runnable {
    private final OwnedRewardsListFragment owner;
    private final long value;

    private OwnedLongTask(OwnedRewardsListFragment owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    public static Runnable create(OwnedRewardsListFragment owner, long value) {
        return new OwnedLongTask(owner, value);
    }

    @Override
    public void run() {
        owner.scrollToReservation(value);
    }
}
