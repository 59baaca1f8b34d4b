/*
 * Supplies the database layer: an open helper built on the Application, a SqlBrite instance
 * logging through this package's LoggerAdapter, and a BriteDatabase that joins them on the
 * scheduler provider's thread.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.rentelio.pocketflip.data.cursor.PocketFlipDatabaseHelper;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

public class DatabaseModule {

  SQLiteOpenHelper provideOpenHelper(Application application) {
    return new PocketFlipDatabaseHelper(application);
  }

  SqlBrite provideSqlBrite() {
    return SqlBrite.create(LoggerAdapter.getInstance());
  }

  static void log(String message) {
    // Database log output is discarded.
  }

  BriteDatabase provideDatabase(SqlBrite sqlBrite,
      SQLiteOpenHelper sqLiteOpenHelper, SchedulerProvider scheduler) {
    // SqlBrite emits query notifications on the scheduler passed here; with ThreadModule's binding
    // that is the Android main thread.
    BriteDatabase db = sqlBrite.wrapDatabaseHelper(sqLiteOpenHelper, scheduler.getScheduler());
    db.setLoggingEnabled(true);
    return db;
  }

}
