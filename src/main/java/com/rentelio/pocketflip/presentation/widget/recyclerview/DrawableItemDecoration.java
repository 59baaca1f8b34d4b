/*
 * Uses the drawable only for its intrinsic width, as the size of the gap; it is never drawn.
 */
package com.rentelio.pocketflip.presentation.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a horizontal list by the drawable's width, before each item but the first.
 */
public class DrawableItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable drawable;

    public DrawableItemDecoration(Context context, int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset. So does a view being removed, whose adapter position is
        // NO_POSITION (-1). With three items, the gaps go before positions 1 and 2.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = drawable.getIntrinsicWidth();
        }
    }
}
