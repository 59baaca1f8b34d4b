/*
 * Each factory returns a lambda that captures the listener and label and reports on every item it
 * receives. Present data goes to notifyDeviceUpdated and absent data to notifyDeviceRemoved.
 */
package com.rentelio.pocketflip.domain.logging;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

import java.util.List;

import rx.functions.Action1;

/**
 * doOnNext steps that tell the listener whether a source, named by its label, gave any data.
 */
public final class DataPresenceLogs {

    private DataPresenceLogs() {
    }

    public static <T> Action1<T> logObject(final DeviceListener listener, final String label) {
        return item -> {
            if (item != null) {
                listener.notifyDeviceUpdated(label + ": data present");
            } else {
                listener.notifyDeviceRemoved(label + ": no data");
            }
        };
    }

    public static <T> Action1<List<T>> logList(final DeviceListener listener, final String label) {
        return list -> {
            // An empty list counts as absent, like null. With label "tasks", three items report
            // "tasks: 3 items" and none report "tasks: no items".
            if (list != null && !list.isEmpty()) {
                listener.notifyDeviceUpdated(label + ": " + list.size() + " items");
            } else {
                listener.notifyDeviceRemoved(label + ": no items");
            }
        };
    }
}
