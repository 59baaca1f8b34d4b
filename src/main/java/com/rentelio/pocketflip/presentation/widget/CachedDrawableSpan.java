/*
 * Image span that holds its drawable through a weak reference and reloads it with getDrawable once
 * it has been collected. While memory allows, measuring and drawing share one instance. The line
 * height follows the text paint, not the image.
 */
package com.rentelio.pocketflip.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedDrawableSpan extends ImageSpan {

    private WeakReference<Drawable> cachedDrawable;

    public CachedDrawableSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        // Copying the paint's own font metrics means the image never makes the line taller. The
        // width reported is the right edge of the drawable's bounds.
        final Drawable drawable = getCachedDrawable();
        final Rect rect = drawable.getBounds();
        if (fm != null) {
            final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        final Drawable drawable = getCachedDrawable();
        canvas.save();
        // The offset is half of (intrinsic height − descent + ascent), plus the gap between the
        // line bottom and the drawable's bottom bound. For example, height 40, ascent −30, descent
        // 8, bottom 100 and bounds bottom 40 give 1 + 60 = 61.
        final int dy = (drawable.getIntrinsicHeight() - paint.getFontMetricsInt().descent +
                paint.getFontMetricsInt().ascent) / 2 + (bottom - drawable.getBounds().bottom);
        canvas.translate(x, dy);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;
        if (wr != null)
            d = wr.get();
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        return d;
    }
}
