/*
 * Reserves space under items in getItemOffsets and paints the divider into that space in onDraw.
 * The divider spans the list's width inside its left and right padding and is as tall as the
 * drawable's intrinsic height.
 */
package com.rentelio.pocketflip.presentation.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable as a divider below each row of a vertical list but the last.
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public RecyclerDividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the item count from the state, so the last item in the data gets no
        // gap. With 5 items, positions 0 to 3 get one.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Works over the children currently laid out and skips the last one on screen. Each
        // divider starts at the child's bottom edge plus its bottom margin.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
