/*
 * Converts between GiftCard and storage. toValues fills every gift card column through
 * GiftCardContract.Builder, and takes the provider link as a separate argument rather than from
 * the card. toList reads every row of a query result into a list and closes the cursor.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.GiftCard;

import java.util.ArrayList;
import java.util.List;

public class GiftCardMapper {

    /**
     * providerId is written to the provider column exactly as given. For example, passing 3 stores
     * provider 3 next to the card's own server id.
     */
    public ContentValues toValues(GiftCard giftCard, long providerId) {

        return new GiftCardContract.Builder()
                .withServerId(giftCard.id())
                .withFeatured(giftCard.featured())
                .withTitle(giftCard.title())
                .withCredits(giftCard.credits())
                .withImageUrl(giftCard.imageUrl())
                .withCodesCount(giftCard.codesCount())
                .withValue(giftCard.value())
                .withCurrency(giftCard.currency())
                .withDescription(giftCard.description())
                .withRedeemUrl(giftCard.redeemUrl())
                .withColor(giftCard.color())
                .withProviderId(providerId)
                .build();
    }

    public List<GiftCard> toList(Cursor cursor) {
        // A null cursor is treated as a failed query and throws, while an empty cursor yields an
        // empty list.
        if (cursor == null)
            throw new IllegalStateException("Couldn't query gift cards list");

        List<GiftCard> giftCardsList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    giftCardsList.add(GiftCardContract.FROM_CURSOR.call(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally, so a mapping failure on any row still releases the cursor, and
            // the partly filled list is dropped along with the exception.
            cursor.close();
        }

        return giftCardsList;

    }
}
