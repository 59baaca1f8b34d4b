/*
 * Carries a toast's text and duration so BaseActivity can repost a toast from a background thread
 * to the UI thread. run calls back into the activity, which stores the shown toast for
 * cancelToast.
 */
package com.rentelio.pocketflip.presentation.a;

final class ToastRunnable implements Runnable {

    private final BaseActivity activity;
    private final String message;
    private final int duration;

    private ToastRunnable(final BaseActivity activity,
                          final String message,
                          final int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    public static Runnable create(final BaseActivity activity,
                                  final String message,
                                  final int duration) {
        return new ToastRunnable(activity, message, duration);
    }

    @Override
    public void run() {
        // Gravity is not carried here, so a reposted toast shows at the default position.
        activity.showToastNow(message, duration);
    }
}
