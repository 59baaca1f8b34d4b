/*
 * Reads typed values from the current Cursor row by column name. Each getter looks up the column
 * index first, so an unknown column name throws IllegalArgumentException from
 * getColumnIndexOrThrow.
 */
package com.rentelio.pocketflip.data.cursor;

import android.database.Cursor;

/**
 * Utility class for reading local [column: value] pairs from a row in an SQLite database
 * via a Cursor
 */
public class CursorReader {

    public static String getString(Cursor cursor, String key) {
        return cursor.getString(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * True only when the stored integer is exactly 1; values such as 0, 2 or -1 all read as false.
     */
    public static boolean getBoolean(Cursor cursor, String key) {
        return getInt(cursor, key) == 1;
    }

    public static long getLong(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(key));
    }

    public static int getInt(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key));
    }

    public static double getDouble(Cursor cursor, String key) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(key));
    }

    public static float getFloat(Cursor cursor, String key) {
        return cursor.getFloat(cursor.getColumnIndexOrThrow(key));
    }
}
