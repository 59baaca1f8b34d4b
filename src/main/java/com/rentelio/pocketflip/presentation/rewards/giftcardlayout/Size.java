/*
 * An immutable width and height pair that can cross a Parcel. writeToParcel writes width and then
 * height. The private Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.rentelio.pocketflip.presentation.rewards.giftcardlayout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Width and height of a view, in pixels, carried inside a CardSizeInfo. The no-argument form is
 * 0x0, used for a view that is missing.
 */
public class Size implements Parcelable {
    public final int width;
    public final int height;

    public Size() {
        this(0, 0);
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Must read in the order writeToParcel writes; swapping either side would swap the dimensions
     * on the receiving end.
     */
    private Size(Parcel src) {
        width = src.readInt();
        height = src.readInt();
    }

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        public Size createFromParcel(Parcel source) {
            return new Size(source);
        }
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
