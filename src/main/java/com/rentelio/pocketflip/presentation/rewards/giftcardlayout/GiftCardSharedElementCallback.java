/*
 * Reshapes a gift card's children during an activity shared-element transition. At the start, it
 * measures and places the provider image, color strip, bottom text and credits from a CardSizeInfo
 * recorded for the other screen, so the card begins with that geometry. At the end, it repeats the
 * same steps from the card's current size and its children's own margins. Both paths reuse
 * GiftCardLayout's static helpers, so the transition frames match what that layout produces. The
 * best-seller badge is read but never repositioned.
 */
package com.rentelio.pocketflip.presentation.rewards.giftcardlayout;

import android.annotation.TargetApi;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class GiftCardSharedElementCallback extends SharedElementCallback {

    /**
     * End-state text sizes, resolved once from dimension ids to whole pixels. The start state uses
     * the sizes stored in cardSizeInfo instead.
     */
    private final float creditsTextSize;
    private final float bottomTextSize;
    private final CardSizeInfo cardSizeInfo;

    public GiftCardSharedElementCallback(
            Context context,
            CardSizeInfo cardSizeInfo,
            int creditsTextSizeId,
            int bottomTextSizeId
    ) {
        final Resources resources = context.getResources();
        this.cardSizeInfo = cardSizeInfo;
        this.creditsTextSize = resources.getDimensionPixelSize(creditsTextSizeId);
        this.bottomTextSize = resources.getDimensionPixelSize(bottomTextSizeId);
    }

    @Override
    public void onSharedElementStart(
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots) {

        // The first shared element must be a CardView that holds the card's children under these
        // ids; any other element type fails the cast.
        CardView view = (CardView) sharedElements.get(0);

        ImageView colorView = (ImageView) view.findViewById(R.id.cardColorImage);
        ImageView providerImage = (ImageView) view.findViewById(R.id.providerImage);
        TextView bottomTextView = (TextView) view.findViewById(R.id.bottomText);
        TextView creditsTextView = (TextView) view.findViewById(R.id.credits);

        int height = 0;

        // layout providerImage
        {
            // providerBounds supplies the provider margins. The running height then gains the
            // stored badge height and both badge margins, so the strip's 40% share covers them.
            height = GiftCardLayout.measureProviderImage(providerImage, cardSizeInfo.providerBounds.left, cardSizeInfo.providerBounds.right, cardSizeInfo.cardSize.width, height);
            GiftCardLayout.layoutAt(providerImage, cardSizeInfo.providerBounds.left, cardSizeInfo.providerBounds.top);
            height += cardSizeInfo.badgeSize.height;
            height += cardSizeInfo.badgeMargins.bottom+cardSizeInfo.badgeMargins.top;
        }
        // layout cardColorImage
        {
            // Only the measured size comes from the running height. The strip's bounds come from
            // the stored colorImageSize, so the two can differ.
            GiftCardLayout.measureImageHeight(colorView, cardSizeInfo.cardSize.width, height);
            GiftCardLayout.layoutImageAtBottom(colorView, cardSizeInfo.colorImageSize.height, cardSizeInfo.colorImageSize.width, cardSizeInfo.cardSize.height);
        }
        // layout bottomText
        {
            layoutBottomText(cardSizeInfo.cardSize.width, cardSizeInfo.cardSize.height, bottomTextView, cardSizeInfo.bottomTextSize, cardSizeInfo.colorImageSize.height);
        }

        // layout credits
        {
            // Credits use the stored provider size rather than the image's new measured size.
            layoutCreditsText(
                    creditsTextView,
                    cardSizeInfo.cardSize.width,
                    cardSizeInfo.providerSize.width,
                    cardSizeInfo.providerSize.height,
                    cardSizeInfo.providerBounds.left,
                    cardSizeInfo.providerBounds.right,
                    cardSizeInfo.providerBounds.top,
                    cardSizeInfo.providerBounds.bottom,
                    cardSizeInfo.creditsTextSize,
                    cardSizeInfo.badgeSize.height,
                    cardSizeInfo.badgeMargins.top
            );
        }
    }

    @Override
    public void onSharedElementEnd(
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots) {

        CardView view = (CardView) sharedElements.get(0);

        ImageView colorView = (ImageView) view.findViewById(R.id.cardColorImage);
        TextView bestSellerBadgeView = (TextView) view.findViewById(R.id.bestSellerBadge);
        ImageView providerImage = (ImageView) view.findViewById(R.id.providerImage);
        TextView bottomTextView = (TextView) view.findViewById(R.id.bottomText);
        TextView creditsTextView = (TextView) view.findViewById(R.id.credits);

        ViewGroup.MarginLayoutParams providerImageLP = (ViewGroup.MarginLayoutParams) providerImage.getLayoutParams();

        int height = 0;

        // layout providerImage
        {
            int paddingVertical = 0;
            // Measures against the card's current width and the image's own margins. The badge
            // adds its laid-out height but not its margins.
            height = GiftCardLayout.measureProviderImage(providerImage, providerImageLP.leftMargin, providerImageLP.rightMargin, view.getWidth(), paddingVertical);
            if (bestSellerBadgeView != null) {
                height += bestSellerBadgeView.getHeight();
            }
            GiftCardLayout.layoutAt(providerImage, providerImageLP.leftMargin, providerImageLP.topMargin);
        }

        // layout cardColorImage
        {
            GiftCardLayout.measureImageHeight(colorView, view.getWidth(), height);
            // layout sets the strip's bounds at once, so colorView.getHeight() below already
            // reflects this height.
            GiftCardLayout.layoutImageAtBottom(colorView, colorView.getMeasuredHeight(), colorView.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // layout bottomText
        {
            layoutBottomText(view.getWidth(), view.getHeight(), bottomTextView, bottomTextSize, colorView.getHeight());
        }

        // layout credits
        {
            // A missing badge passes a height of 0, which layoutCreditsText treats as no badge.
            int badgeTopMargin = bestSellerBadgeView == null ? 0
                    : ((ViewGroup.MarginLayoutParams) bestSellerBadgeView.getLayoutParams()).topMargin;

            layoutCreditsText(
                    creditsTextView,
                    view.getWidth(),
                    providerImage.getMeasuredWidth(),
                    providerImage.getMeasuredHeight(),
                    providerImageLP.leftMargin,
                    providerImageLP.rightMargin,
                    providerImageLP.topMargin,
                    providerImageLP.bottomMargin,
                    creditsTextSize,
                    bestSellerBadgeView == null ? 0 : bestSellerBadgeView.getHeight(),
                    badgeTopMargin
            );
        }
    }

    /**
     * Sets the credits size in pixels and measures the credits exactly as wide as the card minus
     * the provider and its two margins (300 - 10 - 100 - 10 = 180). It then places them with
     * GiftCardLayout's rule, choosing the badge-aware centering whenever badgeHeight is positive.
     */
    private void layoutCreditsText(TextView creditsView, int cardWidth, int providerWidth, int providerHeight, int marginLeft, int marginRight, int providerTopMargin, int providerBottomMargin, float textSize, int badgeHeight, int badgeTopMargin) {
        creditsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        creditsView.measure(
                View.MeasureSpec.makeMeasureSpec(cardWidth-marginLeft-providerWidth-marginRight, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        GiftCardLayout.layoutCreditsText(creditsView, providerWidth, providerHeight, marginLeft, marginRight, providerTopMargin, providerBottomMargin, badgeHeight > 0, badgeHeight, badgeTopMargin);

    }

    /**
     * Measures the text at the card width minus its own margins, with free height: 300 with 16 and
     * 16 gives 268. It then centers the text in the bottom strip at x 0.
     */
    private void layoutBottomText(int width, int height, TextView view, float textSize, int colorImageHeight) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width-lp.leftMargin-lp.rightMargin, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        GiftCardLayout.layoutCenteredVertically(view, height, colorImageHeight);
    }
}
