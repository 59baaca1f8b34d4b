/*
 * Enum singleton Dagger factory; each get() call builds a new TaskMapper rather than returning a
 * shared one.
 */
package com.rentelio.pocketflip.data.task.store;

public enum TaskMapperProvider implements dagger.internal.Factory<TaskMapper> {
  INSTANCE;

  @Override
  public TaskMapper get() {
    return newMapper();
  }

  public TaskMapper newMapper() {
    return new TaskMapper();
  }

  public static dagger.internal.Factory<TaskMapper> instance() {
    return INSTANCE;
  }
}
