/*
 * Small view helpers. highlight and resetBackground switch a text view's background between a
 * given drawable and the grey color resource. afterLayout defers work until the view has been laid
 * out and has a size.
 */
package com.rentelio.pocketflip.presentation.util;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Marks the view with the drawable as its background.
     */
    public static void highlight(TextView view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /**
     * Gives the view back the grey box that the layouts give a copyable field.
     */
    public static void resetBackground(TextView view) {
        view.setBackgroundResource(R.color.grey_300);
    }

    /**
     * Runs the action once the view has been laid out: at once if it already is.
     */
    public static void afterLayout(View view, Runnable action) {
        // For a view that is already laid out, the action runs synchronously on the caller's
        // thread.
        if (ViewCompat.isLaidOut(view)) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before acting, so the action runs exactly once, even
                // though global layout fires again on every layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
