/*
 * Opens pocketflip.db at schema version 1 and, on first creation, builds eight tables: devices,
 * countries, tasks, started tasks, providers, gift cards, owned gift cards and reservations. Each
 * table has one UNIQUE column declared ON CONFLICT REPLACE. For countries that column is the code;
 * for the others it is the server id. As a result, inserting a row whose key already exists
 * deletes the old row and stores the new one, so a plain insert acts as an upsert.
 */
package com.rentelio.pocketflip.data.cursor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLiteOpenHelper that provides default configuration/version details for the PocketFlip
 * database
 */
public class PocketFlipDatabaseHelper extends SQLiteOpenHelper {

    public PocketFlipDatabaseHelper(Context context) {
        // Version 1 is handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on
        // existing databases instead of onCreate.
        super(context, "pocketflip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite leaves foreign key enforcement off by default and the setting applies per
        // connection, so this only affects the connection used here.
        db.execSQL("PRAGMA foreign_keys = ON;");
        db.execSQL("CREATE TABLE devices("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "device_server_id INTEGER NOT NULL,"
                + "credits INTEGER,"
                + "task_completion_count INTEGER,"
                + "invite_code TEXT,"
                + "invited INTEGER,"
                + "user_id TEXT,"
                + " UNIQUE (device_server_id) ON CONFLICT REPLACE" +
                ");");

        db.execSQL("CREATE TABLE countries("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "code TEXT NOT NULL,"
                + "name TEXT NOT NULL,"
                + " UNIQUE (code) ON CONFLICT REPLACE" +
                ");");

        db.execSQL("CREATE TABLE tasks("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "task_server_id INTEGER NOT NULL,"
                + "taskable_type TEXT,"
                + "title TEXT,"
                + "short_description TEXT,"
                + "full_description TEXT,"
                + "credits INTEGER,"
                + "icon_url TEXT,"
                + "url TEXT,"
                + "latitude REAL,"
                + "longitude REAL,"
                + "address TEXT,"
                + "reservation_time INTEGER,"
                + "range INTEGER,"
                + "image_url TEXT,"
                + " UNIQUE (task_server_id) ON CONFLICT REPLACE" +
                ");");

        // One row per started task. started_task_server_id refers to tasks.task_server_id, which
        // can serve as a parent key because it is UNIQUE. Inserting the same task again replaces
        // its row, so only the latest start time is kept.
        db.execSQL("CREATE TABLE started_tasks("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "started_task_server_id INTEGER NOT NULL,"
                + "started_at INTEGER,"
                + " FOREIGN KEY (started_task_server_id) REFERENCES tasks(task_server_id), "
                + " UNIQUE (started_task_server_id) ON CONFLICT REPLACE" +
                ");");

        db.execSQL("CREATE TABLE providers("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "provider_server_id INTEGER NOT NULL,"
                + "title TEXT,"
                + "provider_image_url TEXT,"
                + "description TEXT,"
                + "redemption_instructions TEXT,"
                + "device INTEGER,"
                + "getDisclaimer TEXT,"
                + " UNIQUE (provider_server_id) ON CONFLICT REPLACE" +
                ");");

        // Catalogue gift cards. The provider column holds a provider_server_id rather than a
        // providers._id, and featured is 0 when an insert leaves it out.
        db.execSQL("CREATE TABLE gift_cards("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "gift_card_server_id INTEGER NOT NULL,"
                + "featured INTEGER DEFAULT 0,"
                + "title TEXT,"
                + "credits INTEGER,"
                + "card_image_url TEXT,"
                + "codes_count INTEGER,"
                + "value REAL,"
                + "currency TEXT,"
                + "description TEXT,"
                + "redeem_url TEXT,"
                + "color TEXT,"
                + "provider INTEGER NOT NULL,"
                + " FOREIGN KEY (provider) REFERENCES providers(provider_server_id),"
                + " UNIQUE (gift_card_server_id) ON CONFLICT REPLACE" +
                ");");

        // Same columns and constraints as gift_cards but a separate table; reservations refer to
        // cards in this table, not in gift_cards.
        db.execSQL("CREATE TABLE owned_gift_cards("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "gift_card_server_id INTEGER NOT NULL,"
                + "featured INTEGER DEFAULT 0,"
                + "title TEXT,"
                + "credits INTEGER,"
                + "card_image_url TEXT,"
                + "codes_count INTEGER,"
                + "value REAL,"
                + "currency TEXT,"
                + "description TEXT,"
                + "redeem_url TEXT,"
                + "color TEXT,"
                + "provider INTEGER NOT NULL,"
                + " FOREIGN KEY (provider) REFERENCES providers(provider_server_id),"
                + " UNIQUE (gift_card_server_id) ON CONFLICT REPLACE" +
                ");");

        // A reservation refers to its provider by provider_server_id and to its card by the owned
        // card's gift_card_server_id.
        db.execSQL("CREATE TABLE reservations("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "reservation_server_id INTEGER NOT NULL,"
                + "state TEXT,"
                + "reserved_at INTEGER,"
                + "provider INTEGER NOT NULL,"
                + "gift_card INTEGER NOT NULL,"
                + "code TEXT,"
                + " FOREIGN KEY (provider) REFERENCES providers(provider_server_id),"
                + " FOREIGN KEY (gift_card) REFERENCES owned_gift_cards(gift_card_server_id),"
                + " UNIQUE (reservation_server_id) ON CONFLICT REPLACE" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
