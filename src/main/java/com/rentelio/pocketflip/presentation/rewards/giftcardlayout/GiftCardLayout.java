/*
 * Lays out a gift card as a custom ViewGroup: a provider image at the top left, a credits label
 * beside it, an optional best-seller badge under the image, and a colored strip across the bottom
 * with a caption centered in it. Children are found by id when attached. onMeasure sizes them by
 * one of two paths, depending on whether the width is exact, and onLayout places them from their
 * measured sizes. The strip's height is derived so that it takes 40% of the card's height. The
 * public static helpers are also called by the shared-element callback, so both produce the same
 * geometry.
 */
package com.rentelio.pocketflip.presentation.rewards.giftcardlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

public class GiftCardLayout extends ViewGroup {

    /**
     * Set only in onAttachedToWindow. onMeasure and onLayout dereference these fields, and only
     * the badge may be null, which every helper that touches it checks.
     */
    private ImageView providerImageView;
    private ImageView cardColorImageView;
    private TextView creditsTextView;
    private TextView bottomTextView;
    private TextView bestSellerBadgeView;

    public GiftCardLayout(final Context context) {
        this(context, null);
    }

    public GiftCardLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCardLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        providerImageView = (ImageView) findViewById(R.id.providerImage);
        creditsTextView = (TextView) findViewById(R.id.credits);
        cardColorImageView = (ImageView) findViewById(R.id.cardColorImage);
        bottomTextView = (TextView) findViewById(R.id.bottomText);
        bestSellerBadgeView = (TextView) findViewById(R.id.bestSellerBadge);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GiftCardLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // An exact width goes to measureExactly. AT_MOST and UNSPECIFIED both go to the
        // wrap-content path, which computes the width from the children.
        final boolean iWidthExactly = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;

        if (iWidthExactly) {
            measureExactly(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureWrapContent(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureExactly(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The minimum card width is 110 dp in pixels; at density 2 that is 220 px.
        final int minWidth = Math.round(110 * getResources().getDisplayMetrics().density);
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED has no mode bits, so this spec equals the plain size. The width is the given
        // size, raised to the minimum when smaller: 180 against a 220 minimum gives 220.
        final int width = Math.max(minWidth, MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.UNSPECIFIED));

        MarginLayoutParams providerImageLP = (MarginLayoutParams) providerImageView.getLayoutParams();
        final int verticalPadding = 0;
        // Height starts as the provider's vertical span including its margins. The provider is
        // sized from the card width, not from its own layout params.
        int height = measureProviderImage(providerImageView, providerImageLP.leftMargin, providerImageLP.rightMargin, width, verticalPadding);
        int extremeWidth = getHorizontalSpan(providerImageView);

        // Credits get the width left after the provider's span. Neither the credits nor the bottom
        // text adds to the height, since they sit beside the provider and inside the strip.
        measureChildWithMargins(creditsTextView, widthMeasureSpec, extremeWidth, heightMeasureSpec, 0);

        measureChildWithMargins(bottomTextView, widthMeasureSpec, 0, heightMeasureSpec, 0);

        height = measureTextHeight(bestSellerBadgeView, height);

        // The strip is added last so it can be sized from everything above it: a 60 px top section
        // gives a 40 px strip and a 100 px card, plus any strip margins.
        height = measureImageHeight(cardColorImageView, width, height);

        // The height spec is not consulted; the height follows from the width.
        setMeasuredDimension(width, height);
    }

    /**
     * Adds the view's vertical span to height, or returns height unchanged for a null view. A GONE
     * view is measured to an exact height of 0 and adds no span.
     */
    public static int measureTextHeight(TextView view, int height) {
        if (view != null) {
            view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, view.getVisibility() == GONE ? View.MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED)
            );
            height += getVerticalSpan(view);
        }
        return height;
    }

    /**
     * Sizes the view to exactly the given width and to two thirds of the height above it, which
     * makes the strip 40% of the sum; 90 gives 60, truncated. Returns the view's span plus that
     * height.
     */
    public static int measureImageHeight(ImageView view, int width, int height) {
        view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) ((0.4f * height) / 0.6f), MeasureSpec.EXACTLY)
        );
        return getVerticalSpan(view) + height;
    }

    /**
     * Makes the view 40% of width wide, minus both margins, and 9/16 of that tall: width 300 with
     * margins 10 and 10 gives 100 by 56. Returns its vertical span plus height, which callers use
     * as a running total.
     */
    public static int measureProviderImage(View view, int leftMargin, int rightMargin, int width, int height) {
        final float maxWidthPercentage = 0.4f;
        int horizontalSpan = (int) (width * maxWidthPercentage - leftMargin - rightMargin);
        final float providerImageAspectRatio = 0.5625f;//9/16
        view.measure(
                MeasureSpec.makeMeasureSpec(horizontalSpan, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (horizontalSpan * providerImageAspectRatio), MeasureSpec.EXACTLY)
        );
        return getVerticalSpan(view) + height;
    }

    private void measureWrapContent(int widthMeasureSpec, int heightMeasureSpec) {
        final int minWidthPx = Math.round(110 * getResources().getDisplayMetrics().density);

        final int verticalSpacing = 0;

        int height = 0;
        int width = 0;

        int extremeHeight;
        int extremeWidth;

        // Collects the children's too-small flags so that resolveSizeAndState can report them to
        // the parent.
        int childState = 0;

        // Measure providerImage
        {
            measureChildWithMargins(providerImageView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            extremeWidth = getHorizontalSpan(providerImageView);
            extremeHeight = getVerticalSpan(providerImageView) + height;
            childState = combineMeasuredStates(childState, providerImageView.getMeasuredState());
        }

        // Measure credits
        {
            measureChildWithMargins(creditsTextView, widthMeasureSpec, extremeWidth, heightMeasureSpec, 0);
            // The combined span of provider and credits becomes the card width, unless it is below
            // the minimum.
            extremeWidth = extremeWidth + getHorizontalSpan(creditsTextView);
            childState = combineMeasuredStates(childState, creditsTextView.getMeasuredState());
        }

        // Measure cardColorImage
        {
            int currentHeight = measureTextHeight(bestSellerBadgeView, extremeHeight);
            // The badge is counted before the strip, so the strip's 40% share also covers the
            // badge.
            extremeHeight = measureImageHeight(cardColorImageView, Math.max(minWidthPx, extremeWidth), currentHeight);

            childState = combineMeasuredStates(childState, cardColorImageView.getMeasuredState());
        }

        // Measure bottomText
        {
            // Bottom text is measured against exactly the card width; measureChildWithMargins
            // still deducts its own margins.
            int mWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(minWidthPx, extremeWidth), View.MeasureSpec.EXACTLY);
            int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChildWithMargins(bottomTextView, mWidthMeasureSpec, 0, mHeightMeasureSpec, 0);

            childState = combineMeasuredStates(childState, bottomTextView.getMeasuredState());
        }

        width = Math.max(minWidthPx, extremeWidth);
        height = extremeHeight + verticalSpacing;
        // resolveSizeAndState clamps each size to the parent's limit and marks it too small when
        // it had to clamp. The child state is shifted into the height position for the height.
        setMeasuredDimension(
                resolveSizeAndState(width, widthMeasureSpec, childState),
                resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT)
        );
    }

    /**
     * GONE views take no room. Both span helpers cast to MarginLayoutParams, which the
     * layout-params overrides below guarantee for this layout's children.
     */
    private static int getHorizontalSpan(View view) {
        return (view.getVisibility() == GONE ? 0 : (((MarginLayoutParams) view.getLayoutParams()).leftMargin + view.getMeasuredWidth()	+ ((MarginLayoutParams) view.getLayoutParams()).rightMargin));
    }

    private static int getVerticalSpan(View view) {
        return (view.getVisibility() == GONE ? 0 : (((MarginLayoutParams) view.getLayoutParams()).topMargin + view.getMeasuredHeight() + ((MarginLayoutParams) view.getLayoutParams()).bottomMargin));
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Positions are relative to this view; the l, t, r and b arguments are not used.
        MarginLayoutParams providerImageLP = (MarginLayoutParams) providerImageView.getLayoutParams();

        // layout providerImageView
        {
            layoutAt(providerImageView, providerImageLP.leftMargin, providerImageLP.topMargin);
        }

        // layout bestSellerBadgeView and creditsTextView
        {
            // The badge sits below the provider image: its top is the image height plus both image
            // margins.
            layoutStacked(bestSellerBadgeView, providerImageView.getMeasuredHeight(), providerImageLP.topMargin, providerImageLP.bottomMargin);
            boolean badgeVisible = bestSellerBadgeView != null && bestSellerBadgeView.getVisibility() != GONE;
            int badgeTopMargin = bestSellerBadgeView == null ? 0 : ((MarginLayoutParams)bestSellerBadgeView.getLayoutParams()).topMargin;
            int badgeHeight = bestSellerBadgeView == null ? 0 : bestSellerBadgeView.getMeasuredHeight();
            layoutCreditsText(creditsTextView, providerImageView.getMeasuredWidth(), providerImageView.getMeasuredHeight(), providerImageLP.leftMargin, providerImageLP.rightMargin, providerImageLP.topMargin, providerImageLP.bottomMargin, badgeVisible, badgeHeight, badgeTopMargin);
        }

        // layout cardColorImageView
        {
            // The strip runs from x 0 to its measured width, and its bottom lies on this view's
            // measured height.
            layoutImageAtBottom(cardColorImageView, cardColorImageView.getMeasuredHeight(), cardColorImageView.getMeasuredWidth(), getMeasuredHeight());
        }

        // layout bottomText
        {
            layoutCenteredVertically(bottomTextView, getMeasuredHeight(), cardColorImageView.getMeasuredHeight());
        }
    }

    public static void layoutAt(View view, int left, int top) {
        final int right = left + view.getMeasuredWidth();
        final int bottom = top + view.getMeasuredHeight();
        view.layout(left, top, right, bottom);
    }

    /**
     * Does nothing for a null view. Only the view's left margin is read; the top comes from the
     * caller. For example, provider height 60 with margins 8 and 8 gives a top of 76.
     */
    public static void layoutStacked(View view, int top, int topMargin, int bottomMargin) {
        if (view != null) {
            int left = ((MarginLayoutParams) view.getLayoutParams()).leftMargin;
            int badgeTop = top + topMargin + bottomMargin;
            view.layout(left, badgeTop, left + view.getMeasuredWidth(), badgeTop + view.getMeasuredHeight());
        }
    }

    /**
     * Left starts after the provider, both of its margins and the credits' left margin. Take
     * provider top 8, height 60, bottom 8, badge 20 and badge margin 4, which give a center of 50.
     * With the flag set, 20 px credits start at top 40. Without it they start at 30+8-10=28.
     */
    public static void layoutCreditsText(TextView creditsTextView, int providerWidth, int providerHeight, int marginLeft, int marginRight, int providerTopMargin, int providerBottomMargin, boolean badgeVisible, int badgeHeight, int badgeTopMargin) {
        MarginLayoutParams lp = (MarginLayoutParams) creditsTextView.getLayoutParams();
        int left = providerWidth + marginRight + marginLeft + lp.leftMargin;
        int right = left + creditsTextView.getMeasuredWidth();
        int top;
        int bottom;
        if (badgeVisible) {
            int center = (providerTopMargin + providerHeight + providerBottomMargin + badgeHeight + badgeTopMargin)/2;
            top = center - creditsTextView.getMeasuredHeight()/2;
            bottom = top + creditsTextView.getMeasuredHeight();
        } else {
            top = (providerHeight / 2)
                    + (providerTopMargin)
                    - creditsTextView.getMeasuredHeight() / 2;
            bottom = top+ creditsTextView.getMeasuredHeight();
        }
        creditsTextView.layout(left, top, right, bottom);
    }

    /**
     * Centers the view inside the bottom colorImageHeight pixels, at x 0. A 200 card, an 80 strip and 20 px
     * text give 120+40-10=150.
     */
    public static void layoutCenteredVertically(View view, int height, int colorImageHeight) {
        int uiTop = (height) - (colorImageHeight) + (colorImageHeight) / 2  - view.getMeasuredHeight()/2;
        int uiBottom = uiTop + view.getMeasuredHeight();

        view.layout(0, uiTop, view.getMeasuredWidth(), uiBottom);
    }

    /**
     * The bottom edge lands on height and the left edge on 0: height 200 and a strip of 80 give a
     * top of 120.
     */
    public static void layoutImageAtBottom(ImageView colorView, int colorImageHeight, int colorImageWidth, int height) {
        int colorImageTop = height - colorImageHeight;
        int colorImageRight = colorImageWidth;
        colorView.layout(0, colorImageTop, colorImageRight, colorImageTop + colorImageHeight);
    }

    /**
     * Together with the three generators, this ensures every child carries MarginLayoutParams, so
     * the margin casts during measuring and layout succeed. XML margins are read through the
     * AttributeSet version.
     */
    @Override
    protected boolean checkLayoutParams(final LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
