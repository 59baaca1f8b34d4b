package com.rentelio.pocketflip.presentation.rewards.details;

/**
 * Runnable that onProviderLoaded posts to resume the shared-element enter transition postponed in
 * onCreate, so the entry animation waits until the card is bound.
 */
final class StartPostponedTransitionRunnable implements Runnable {
    private final RewardDetailsActivity activity;

    private StartPostponedTransitionRunnable(RewardDetailsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RewardDetailsActivity activity) {
        return new StartPostponedTransitionRunnable(activity);
    }

    @Override
    public void run() {
        activity.supportStartPostponedEnterTransition();
    }
}
