package com.rentelio.pocketflip.domain.scheduler;

import java.util.concurrent.Executor;

/**
 * Marker subtype of Executor that adds no methods, giving background executors their own type.
 */
public interface BackgroundExecutor extends Executor {
}
