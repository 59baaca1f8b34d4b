package com.rentelio.pocketflip.presentation.rewards.details;

/**
 * Runnable that onProviderLoaded posts while a Facebook token is pending. It calls
 * saveFacebookToken, which sends the token and then clears it.
 */
final class SaveFacebookTokenRunnable implements Runnable {
    private final RewardDetailsActivity activity;

    private SaveFacebookTokenRunnable(RewardDetailsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(RewardDetailsActivity activity) {
        return new SaveFacebookTokenRunnable(activity);
    }

    @Override
    public void run() {
        activity.saveFacebookToken();
    }
}
