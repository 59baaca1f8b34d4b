/*
 * Replaces the default smooth scroller with a LinearSmoothScroller whose speed comes from
 * millisecondsPerInch. setScrollSpeed therefore affects the next smoothScrollToPosition, and
 * resetScrollSpeed restores 25.
 */
package com.rentelio.pocketflip.presentation.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical LinearLayoutManager whose smooth scroll takes a set speed, in milliseconds per inch.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    private static final float DEFAULT_SPEED = 25f;

    private float millisecondsPerInch = DEFAULT_SPEED;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollSpeed(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    public void resetScrollSpeed() {
        millisecondsPerInch = DEFAULT_SPEED;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts to milliseconds per pixel. At 25 on a 480 dpi screen, that is 25 / 480,
                // or about 0.052 ms per pixel, so 1000 px take about 52 ms.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
