package com.rentelio.pocketflip.domain.task2;

import java.util.List;

/**
 * Shared stateless instance. It passes on only whether the list is null, not whether it is empty.
 */
final class NonNullListFunc implements rx.b.e {

    private static final NonNullListFunc INSTANCE = new NonNullListFunc();

    private NonNullListFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return LoadTasksUseCase.isNotNull((List) list);
    }
}
