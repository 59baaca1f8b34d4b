/*
 * Gives out the MainModule's router on each get. If provideMainRouter returns null, which happens
 * when the module was built with a null activity, it throws NullPointerException with the given
 * message.
 */
package com.rentelio.pocketflip.presentation.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainRouterFactory implements Factory<MainRouter> {
  private final MainModule module;

  public MainRouterFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainRouter get() {
    return Preconditions.checkNotNull(module.provideMainRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainRouter> create(MainModule module) {
    return new MainRouterFactory(module);
  }
}
