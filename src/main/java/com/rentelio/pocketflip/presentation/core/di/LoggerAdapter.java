/*
 * Eagerly built singleton SqlBrite logger that forwards every message to DatabaseModule.log.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.squareup.sqlbrite.SqlBrite;

final class LoggerAdapter implements SqlBrite.Logger {

  private static final LoggerAdapter instance = new LoggerAdapter();

  private LoggerAdapter() {
    // Singleton class...
  }

  public static SqlBrite.Logger getInstance() {
    return instance;
  }

  @Override public void log(String message) {
    DatabaseModule.log(message);
  }
}
