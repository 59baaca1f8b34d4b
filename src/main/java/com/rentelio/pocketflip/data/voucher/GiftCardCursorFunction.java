/*
 * Stateless Func1 that turns a cursor's current row into a GiftCard through
 * GiftCardContract.fromCursor. One shared INSTANCE backs GiftCardContract.FROM_CURSOR.
 */
package com.rentelio.pocketflip.data.voucher;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.GiftCard;

final class GiftCardCursorFunction implements rx.functions.Func1<Cursor, GiftCard> {
    private static final rx.functions.Func1<Cursor, GiftCard> INSTANCE = new GiftCardCursorFunction();

    private GiftCardCursorFunction() {
    }

    public static rx.functions.Func1<Cursor, GiftCard> instance() {
        return INSTANCE;
    }

    @Override
    public GiftCard call(Cursor cursor) {
        return GiftCardContract.fromCursor(cursor);
    }

}
