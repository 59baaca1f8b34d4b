/*
 * Enum-singleton factory: create always returns the same INSTANCE, while get builds a fresh
 * MainThreadScheduler on every call.
 */
package com.rentelio.pocketflip.presentation.core;

import dagger.internal.Factory;

public enum MainThreadSchedulerFactory implements Factory<MainThreadScheduler> {
  INSTANCE;

  @Override public MainThreadScheduler get() {
    return new MainThreadScheduler();
  }

  public static Factory<MainThreadScheduler> create() {
    return INSTANCE;
  }
}
