/*
 * Carries a gift card's measured geometry (card, provider, badge and color strip sizes, margins
 * and two text sizes) across a Parcel, so another screen can rebuild the card's starting layout in
 * a shared-element transition. writeToParcel and the private Parcel constructor must keep the same
 * field order, because values are read back purely by position.
 */
package com.rentelio.pocketflip.presentation.rewards.giftcardlayout;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CardSizeInfo implements Parcelable {
    /**
     * Fields are package-private and final; the transition callback reads them directly, taking
     * each Size through its width and height.
     */
    final Size cardSize;
    final Size providerSize;
    final Size badgeSize;

    /**
     * Read by the transition callback as the provider image's left, right, top and bottom margins,
     * not as its position.
     */
    final Rect providerBounds;
    final Rect colorImageMargins;

    final Rect badgeMargins;
    final Size colorImageSize;
    /**
     * The callback applies both text sizes in pixels through setTextSize with COMPLEX_UNIT_PX.
     */
    final float creditsTextSize;
    final float bottomTextSize;

    /**
     * Parameter order differs from field declaration order: the two Rect values come last.
     */
    public CardSizeInfo(
            Size cardSize,
            Size providerSize,
            Size badgeSize,
            Rect badgeMargins,
            Size colorImageSize,
            float creditsTextSize,
            float bottomTextSize,
            Rect providerBounds,
            Rect colorImageMargins
    ) {
        this.cardSize = cardSize;
        this.providerSize = providerSize;
        this.badgeSize = badgeSize;
        this.badgeMargins = badgeMargins;
        this.colorImageSize = colorImageSize;
        this.creditsTextSize = creditsTextSize;
        this.bottomTextSize = bottomTextSize;

        this.providerBounds = providerBounds;
        this.colorImageMargins = colorImageMargins;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cardSize, flags);
        dest.writeParcelable(providerSize, flags);
        dest.writeParcelable(badgeSize, flags);
        dest.writeParcelable(badgeMargins, flags);
        dest.writeParcelable(colorImageSize, flags);
        dest.writeFloat(creditsTextSize);
        dest.writeFloat(bottomTextSize);
        dest.writeParcelable(providerBounds, flags);
        dest.writeParcelable(colorImageMargins, flags);
    }

    private CardSizeInfo(Parcel src) {
        cardSize = src.readParcelable(Size.class.getClassLoader());
        providerSize = src.readParcelable(Size.class.getClassLoader());
        badgeSize = src.readParcelable(Size.class.getClassLoader());
        badgeMargins = src.readParcelable(Rect.class.getClassLoader());
        colorImageSize = src.readParcelable(Size.class.getClassLoader());
        creditsTextSize = src.readFloat();
        bottomTextSize = src.readFloat();
        providerBounds = src.readParcelable(Rect.class.getClassLoader());
        colorImageMargins = src.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<CardSizeInfo> CREATOR = new Creator<CardSizeInfo>() {
        public CardSizeInfo createFromParcel(Parcel source) {
            return new CardSizeInfo(source);
        }
        public CardSizeInfo[] newArray(int size) {
            return new CardSizeInfo[size];
        }
    };
}
