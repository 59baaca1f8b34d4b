package com.rentelio.pocketflip.presentation.util;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Marks the view with the drawable as its background.
     */
    public static void highlight(TextView view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void resetBackground(TextView view) {
        view.setBackground(null);
    }

    /**
     * Runs the action once the view has been laid out: at once if it already is.
     */
    public static void afterLayout(View view, Runnable action) {
        if (ViewCompat.isLaidOut(view)) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
