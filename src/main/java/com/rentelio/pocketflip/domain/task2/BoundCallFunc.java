package com.rentelio.pocketflip.domain.task2;

import rx.functions.Func1;

/**
 * Function that passes its argument to the task manager together with a bound key.
 */
final class BoundCallFunc implements Func1 {
  private final DeleteTaskUseCase manager;
  private final long key;

  private BoundCallFunc(DeleteTaskUseCase manager, long key) {
    this.manager = manager;
    this.key = key;
  }

  public static Func1 create(DeleteTaskUseCase manager, long key) {
    return new BoundCallFunc(manager, key);
  }

  /**
   * Every value received is paired with the key fixed at creation, and the manager's result is
   * returned unchanged.
   */
  @Override public Object call(Object followResult) {
    return manager.completeInCloud(this.key, followResult);
  }
}
