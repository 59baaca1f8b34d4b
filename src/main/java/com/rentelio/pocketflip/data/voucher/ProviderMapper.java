/*
 * Converts between Provider and storage. toValues writes the provider columns and stores the
 * linked device by id. toProvider maps the first row or returns null for an empty result, and
 * toProviderList maps every row. Each read closes the cursor when it finishes.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Provider;

import java.util.ArrayList;
import java.util.List;

public class ProviderMapper {

    public ContentValues toValues(Provider provider) {
        // The provider's device is stored only as its id. For example, a null device writes device
        // -1, and a device with id 42 writes 42.
        return new ProviderContract.Builder()
                .withServerId(provider.id())
                .withTitle(provider.title())
                .withImageUrl(provider.imageUrl())
                .withDeviceId(provider.device() != null ? provider.device().id() : -1)
                .withDisclaimer(provider.disclaimer())
                .withRedemptionInstructions(provider.redemptionInstructions())
                .withDescription(provider.description())
                .build();
    }

    public Provider toProvider(Cursor cursor) {
        if (cursor == null) {
            throw new IllegalStateException("Couldn't query provider");
        }
        try {
            // An empty result returns null instead of throwing; the finally block still closes the
            // cursor.
            if (!cursor.moveToFirst()) return null;

            return ProviderContract.FROM_CURSOR.call(cursor);
        } finally {
            cursor.close();
        }

    }

    public List<Provider> toProviderList(Cursor cursor) {
        // A null cursor throws, while an empty cursor yields an empty list.
        if (cursor == null) throw new IllegalStateException("Couldn't query provider list");

        List<Provider> providersList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Each row goes through FROM_CURSOR, so each provider makes its own device
                    // read from that same row.
                    providersList.add(ProviderContract.FROM_CURSOR.call(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally, so the cursor is released even when a row fails to map.
            cursor.close();
        }

        return providersList;

    }

}
