/*
 * Runs background work on a JDK ThreadPoolExecutor that is built once in the constructor. The pool
 * is fed by an unbounded LinkedBlockingQueue and a factory that names threads in creation order.
 */
package com.rentelio.pocketflip.data.executor;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskExecutor implements BackgroundExecutor {
  private final BlockingQueue<Runnable> workQueue;
  private final ThreadFactory threadFactory;
  private final ThreadPoolExecutor executor;

  public ThreadPoolTaskExecutor(int corePoolSize, int maximumPoolSize, int keepAliveTime, TimeUnit timeUnit) {
    workQueue = new LinkedBlockingQueue<>();
    threadFactory = new NamedThreadFactory();
    // With an unbounded queue, ThreadPoolExecutor queues tasks rather than growing past
    // corePoolSize, so maximumPoolSize never adds threads. Invalid sizes throw
    // IllegalArgumentException here.
    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory);
  }

  @Override public void execute(Runnable r) {
    executor.execute(r);
  }

  private static class NamedThreadFactory implements ThreadFactory {
    private int counter;

    private NamedThreadFactory() {
      counter = 0;
    }

    @Override public Thread newThread(Runnable runnable) {
      // The post-increment names threads android_0, android_1, and so on.
      return new Thread(runnable, "android_" + counter++);

    }
  }

}
