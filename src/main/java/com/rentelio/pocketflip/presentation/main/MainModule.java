/*
 * Returns its own MainActivity whenever a MainRouter is asked for, so the router is always that
 * activity.
 */
package com.rentelio.pocketflip.presentation.main;

public class MainModule {

  private final MainActivity activity;

  public MainModule(MainActivity activity) {
    this.activity = activity;
  }

  MainRouter provideMainRouter() {
    return activity;
  }
}
