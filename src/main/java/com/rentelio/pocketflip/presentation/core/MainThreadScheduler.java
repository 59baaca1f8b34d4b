/*
 * Adapts the Android main-looper RxJava scheduler to the SchedulerProvider interface, returning
 * AndroidSchedulers.mainThread() on every call.
 */
package com.rentelio.pocketflip.presentation.core;

import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class MainThreadScheduler implements SchedulerProvider {
  @Override public Scheduler getScheduler() {
    return AndroidSchedulers.mainThread();
  }
}
