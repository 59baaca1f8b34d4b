/*
 * Carries a fixed int into a deferred call that asks an OwnedRewardsListFragment to highlight the
 * item at that value when the task is run.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

final class OwnedIntTask implements Runnable {
    private final OwnedRewardsListFragment owner;
    private final int count;

    private OwnedIntTask(OwnedRewardsListFragment owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    /**
     * Each call wraps the owner and the int in a new task.
     */
    public static Runnable create(OwnedRewardsListFragment owner, int count) {
        return new OwnedIntTask(owner, count);
    }

    @Override
    public void run() {
        owner.highlightItem(count);
    }
}
