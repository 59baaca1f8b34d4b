/*
 * Captures a snackbar's view, text and duration so BaseFragment can post it to the UI thread from
 * another thread. run passes them unchanged to BaseFragment.showSnackbarNow.
 */
package com.rentelio.pocketflip.presentation.a;

import android.view.View;

final class SnackbarRunnable implements Runnable {

    private final View view;
    private final String message;
    private final int duration;

    private SnackbarRunnable(final View view,
                             final String message,
                             final int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    /**
     * The factory returns a plain Runnable, so callers depend only on that interface; each call
     * builds a new instance.
     */
    public static Runnable create(final View view,
                                  final String message,
                                  final int duration) {
        return new SnackbarRunnable(view, message, duration);
    }

    @Override
    public void run() {
        BaseFragment.showSnackbarNow(view, message, duration);
    }
}
