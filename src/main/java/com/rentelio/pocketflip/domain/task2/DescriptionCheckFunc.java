/*
 * Stateless singleton that adapts SaveTaskUseCase.hasDescription to a raw Func1 predicate for
 * first(). It accepts only a non-null task whose full description is non-null.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;

final class DescriptionCheckFunc implements rx.functions.Func1 {

    private static final DescriptionCheckFunc INSTANCE = new DescriptionCheckFunc();

    private DescriptionCheckFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object task) {
        return SaveTaskUseCase.hasDescription((Task) task);
    }
}
