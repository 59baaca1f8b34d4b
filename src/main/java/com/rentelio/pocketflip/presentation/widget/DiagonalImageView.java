/*
 * Draws its image clipped to a four-sided path whose lower-left corner can be raised, which gives
 * a slanted bottom edge. Every image setter first turns the current drawable into a bitmap. Size,
 * padding and image changes then all go through updateShader, which rebuilds the bitmap shader and
 * the path that onDraw fills. The bottomDiagonalCoefficient style attribute sets the slope.
 * Updates requested while the superclass constructor is still running are deferred through
 * initialized and pendingUpdate, then replayed at the end of initialize.
 */
package com.rentelio.pocketflip.presentation.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rentelio.pocketflip.R;

public class DiagonalImageView extends ImageView {

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Neither flag has an initializer, so a value written during the superclass constructor
     * survives the later field initialization.
     */
    private boolean initialized;
    private boolean pendingUpdate;

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    private Path diagonalPath;

    private ColorFilter colorFilter;
    /**
     * Multiplies the bottom y at which the left edge ends. 1 reaches the bottom, and 0.5 stops
     * halfway down.
     */
    private float bottomDiagonalCoefficient;

    private Bitmap bitmap;
    private BitmapShader shader;

    public DiagonalImageView(Context context) {
        this(context, null, 0);
    }

    public DiagonalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiagonalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DiagonalImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiagonalImageView, defStyleAttr, defStyleRes);
        try {
            // The default of 1 leaves the bottom edge level.
            bottomDiagonalCoefficient = typedArray.getFloat(R.styleable.DiagonalImageView_bottomDiagonalCoefficient, 1);
        } finally {
            typedArray.recycle();
        }

        initialized = true;

        // Replays a shader update that a setter asked for from inside the superclass constructor,
        // before this attribute had been read.
        if (pendingUpdate) {
            updateShader();
            pendingUpdate = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawPath(diagonalPath, paint);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            // A BitmapDrawable's own bitmap is reused as is. Any other drawable is rendered into a
            // new ARGB bitmap at its intrinsic size; a ColorDrawable has no intrinsic size, so it
            // gets 2x2 instead.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap rendered;
                    if (drawable instanceof ColorDrawable) {
                        rendered = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                    } else {
                        rendered = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    }
                    Canvas canvas = new Canvas(rendered);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    bitmap = rendered;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    private void updateBitmap() {
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The check compares identity, so setting the same filter object again causes no redraw.
        if (cf != colorFilter) {
            colorFilter = cf;
            updateColorFilter();
            invalidate();
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    private void updateColorFilter() {
        // paint is still null when this runs from a setter called by the superclass constructor,
        // because field initializers have not yet run.
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    public float getBottomDiagonalCoefficient() {
        return bottomDiagonalCoefficient;
    }

    /**
     * Only the path is rebuilt, because the shader does not depend on the coefficient.
     */
    public void setBottomDiagonalCoefficient(float bottomDiagonalCoefficient) {
        this.bottomDiagonalCoefficient = bottomDiagonalCoefficient;
        updatePath();
        invalidate();
    }

    private void updateShader() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        // With no bitmap, invalidate still runs so the view redraws, and onDraw then paints
        // nothing.
        if (bitmap == null) {
            invalidate();
            return;
        }

        bounds.set(computeContentRect());
        // No local matrix is set, so the bitmap draws at its own pixel size from the view origin.
        // CLAMP stretches its edge pixels over any area beyond it.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        updatePath();
        updateColorFilter();
        invalidate();
    }

    private void updatePath() {
        if (diagonalPath == null) diagonalPath = new Path();
        diagonalPath.reset();
        // For example, bounds 0,0,200,100 with coefficient 0.6 trace (0,0), (200,0), (200,100),
        // (0,60) and back to the top. The bottom edge then climbs from right to left.
        diagonalPath.moveTo(0, 0);
        diagonalPath.lineTo(bounds.right, bounds.top);
        diagonalPath.lineTo(bounds.right, bounds.bottom);
        diagonalPath.lineTo(bounds.left, bounds.bottom * bottomDiagonalCoefficient);
        diagonalPath.lineTo(bounds.left, bounds.top);
    }

    private RectF computeContentRect() {
        // The content area is the view size minus padding on each side.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + contentWidth, getPaddingTop() + contentHeight);
    }
}
