/*
 * Draws its image center-cropped into a rounded rectangle or a circle, and can square off any of
 * the four corners. Each image setter converts the drawable into a bitmap. Size, padding and image
 * changes all go through updateLayout, which rebuilds the shader, the content and quadrant
 * rectangles, the corner radius and the shader matrix that onDraw uses. The scale type is fixed to
 * center crop, and enabling adjustViewBounds throws. Calls made inside the superclass constructor
 * are deferred through initialized and pendingUpdate until initialize runs.
 */
package com.rentelio.pocketflip.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rentelio.pocketflip.R;

public class RoundedImageView extends ImageView {

    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private Bitmap bitmap;
    private BitmapShader shader;

    /**
     * The bitmap size is cached here for updateShaderMatrix's aspect comparison.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * These fields have no initializer, so a pending update flagged during the superclass
     * constructor is not wiped out.
     */
    private boolean initialized;
    private boolean pendingUpdate;

    private ColorFilter colorFilter;

    private final RectF drawRect = new RectF();
    private final RectF contentRect = new RectF();
    /**
     * Each quadrant covers a quarter of the whole view, ignoring padding. Drawing one with the
     * same shader paint fills that corner square while the image continues without a seam.
     */
    private final RectF topLeftRect = new RectF();
    private final RectF topRightRect = new RectF();
    private final RectF bottomLeftRect = new RectF();
    private final RectF bottomRightRect = new RectF();

    private final Matrix shaderMatrix = new Matrix();
    private final Paint paint = new Paint();

    /**
     * −1 means unset. The one-argument constructor reads no attributes, so there it stays −1.
     */
    private float cornerRadius = -1;
    /**
     * onDraw uses this radius. It stays −1 until the first layout copies cornerRadius in, unless
     * circle mode computes it instead.
     */
    private float currentCornerRadius = -1;

    private boolean squareTopLeft, squareTopRight, squareBottomLeft, squareBottomRight, circle;


    public RoundedImageView(Context context) {
        super(context);
        initialize();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        try {
            // The attribute is read in whole pixels and defaults to 0.
            cornerRadius = array.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius, 0);
            squareTopLeft = array.getBoolean(R.styleable.RoundedImageView_riv_square_top_left, false);
            squareTopRight = array.getBoolean(R.styleable.RoundedImageView_riv_square_top_right, false);
            squareBottomLeft = array.getBoolean(R.styleable.RoundedImageView_riv_square_bottom_left, false);
            squareBottomRight = array.getBoolean(R.styleable.RoundedImageView_riv_square_bottom_right, false);
            circle = array.getBoolean(R.styleable.RoundedImageView_riv_circle, false);
        } finally {
            array.recycle();
        }

        initialize();
    }

    private void initialize() {
        // Calls the superclass directly because the override below never forwards the value.
        // Without this, the image would not actually be center-cropped.
        super.setScaleType(defaultScaleType);

        initialized = true;

        if (pendingUpdate) {
            updateLayout();
            pendingUpdate = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only CENTER_CROP is accepted, and it changes nothing because initialize has already
        // applied it.
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.",
                    scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // true is rejected, and false is ignored.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            if (circle) {
                canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), currentCornerRadius, paint);
            } else {
                canvas.drawRoundRect(drawRect, currentCornerRadius, currentCornerRadius, paint);
                // Each enabled flag paints a full quadrant over the rounded rectangle, which turns
                // that corner square.
                if (squareTopLeft) canvas.drawRect(topLeftRect, paint);
                if (squareTopRight) canvas.drawRect(topRightRect, paint);
                if (squareBottomLeft) canvas.drawRect(bottomLeftRect, paint);
                if (squareBottomRight) canvas.drawRect(bottomRightRect, paint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateLayout();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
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

    @Override
    public void setColorFilter(ColorFilter cf) {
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
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    /**
     * Mirrors DiagonalImageView's conversion. A BitmapDrawable is reused, a ColorDrawable becomes
     * 2x2, and any other drawable is rendered at its intrinsic size. On failure the result is
     * null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap rendered;
                    if (drawable instanceof ColorDrawable) {
                        rendered = Bitmap.createBitmap(2, 2, bitmapConfig);
                    } else {
                        rendered = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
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

    private void updateBitmap() {
        bitmap = drawableToBitmap(getDrawable());
        updateLayout();
    }

    public float getCurrentCornerRadius() {
        return currentCornerRadius;
    }

    /**
     * Only triggers a redraw. A later updateLayout keeps this value unless circle mode replaces
     * it.
     */
    public void setCurrentCornerRadius(float currentCornerRadius) {
        this.currentCornerRadius = currentCornerRadius;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * The circle radius comes from the drawRect of the last layout. Leaving circle mode restores
     * cornerRadius and drops any value set through setCurrentCornerRadius.
     */
    public void setCircle(boolean circle) {
        if (this.circle != circle) {
            this.circle = circle;
            if (circle) {
                currentCornerRadius = getCircleCornerRadius();
            } else {
                this.currentCornerRadius = cornerRadius;
            }
            invalidate();
        }
    }

    private void updateLayout() {
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // Before the first measure pass both sizes are zero, so nothing is built. onSizeChanged
        // calls this again once a size exists.
        if (width == 0 && height == 0) {
            return;
        }

        if (bitmap == null) {
            invalidate();
            return;
        }

        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        contentRect.set(computeContentRect());

        // The halves use integer division, so a width of 101 splits at 50.
        topLeftRect.set(0, 0, width / 2, height / 2);
        topRightRect.set(width / 2, 0, width, height / 2);
        bottomLeftRect.set(0, height / 2, width / 2, height);
        bottomRightRect.set(width / 2, height / 2, width, height);

        drawRect.set(contentRect);

        // The circle radius is recomputed on every layout. Otherwise an already set radius is
        // kept.
        if (circle) {
            currentCornerRadius = getCircleCornerRadius();
        } else if (currentCornerRadius == -1) {
            currentCornerRadius = cornerRadius;
        }

        updateColorFilter();
        updateShaderMatrix();
        invalidate();
    }

    private float getCircleCornerRadius() {
        // For example, a 120x80 rectangle gives radius 40.
        return Math.min(drawRect.height() / 2, drawRect.width() / 2);
    }

    private RectF computeContentRect() {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        RectF contentRect;
        if (circle) {
            // Circle mode centers a square in the content area. With no padding and a 200x100
            // content area, that gives side 100, left 50 and top 0.
            int sizeMax = Math.min(contentWidth, contentHeight);
            float left = (contentWidth - sizeMax) / 2.0f + getPaddingLeft();
            float top = (contentHeight - sizeMax) / 2.0f + getPaddingTop();
            contentRect = new RectF(left, top, left + sizeMax, top + sizeMax);
        } else {
            contentRect = new RectF(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + contentWidth, getPaddingTop() + contentHeight);
        }
        return contentRect;
    }

    private void updateShaderMatrix() {
        shaderMatrix.set(null);

        float dx = 0, dy = 0, scale;

        // Compares aspect ratios by cross-multiplying. For a 200x100 bitmap in a 100x100
        // rectangle, 200·100 > 100·100, so scale = 1 and dx = −50: the image fills the height and
        // both sides are cropped equally.
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / bitmapHeight;
            dx = (drawRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawRect.width() / bitmapWidth;
            dy = (drawRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offsets are rounded to whole pixels and then moved to the rectangle's origin so the
        // crop starts inside the padding.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawRect.left, (int) (dy + 0.5f) + drawRect.top);
        shader.setLocalMatrix(shaderMatrix);
    }
}
