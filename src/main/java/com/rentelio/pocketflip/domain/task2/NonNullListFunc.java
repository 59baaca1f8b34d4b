/*
 * Stateless singleton predicate for first(), wrapping LoadTasksUseCase.isNotNull so an empty list
 * passes and only null is rejected.
 */
package com.rentelio.pocketflip.domain.task2;

import java.util.List;

final class NonNullListFunc implements rx.functions.Func1 {

    private static final NonNullListFunc INSTANCE = new NonNullListFunc();

    private NonNullListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return LoadTasksUseCase.isNotNull((List) list);
    }
}
