/*
 * A single shared Func1 that returns null whatever it is given. It holds no state, and its raw
 * type lets the one instance serve onErrorReturn on streams of any item type.
 */
package com.rentelio.pocketflip.domain.task2;

import rx.functions.Func1;

/**
 * Shared stateless instance for onErrorReturn on a disk read. A failed read gives null, which the
 * null checks after it (NonNullListFunc, DescriptionCheckFunc, mergeAndSave) skip, so the load goes
 * on to the cloud.
 */
final class DiskSourceHandler implements Func1 {

    private static final DiskSourceHandler INSTANCE = new DiskSourceHandler();

    private DiskSourceHandler() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object throwable) {
        return null;
    }
}
