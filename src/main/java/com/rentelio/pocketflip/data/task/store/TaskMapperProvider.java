package com.rentelio.pocketflip.data.task.store;

public enum TaskMapperProvider implements a.a.b_2<TaskMapper> {
  INSTANCE;

  /**
   * Every call builds a new TaskMapper; nothing is cached.
   */
  @Override
  public TaskMapper b() {
    return newMapper();
  }

  public TaskMapper newMapper() {
    return new TaskMapper();
  }

  public static a.a.b_2<TaskMapper> instance() {
    return INSTANCE;
  }
}
