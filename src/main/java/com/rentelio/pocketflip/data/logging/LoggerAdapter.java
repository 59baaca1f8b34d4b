package com.rentelio.pocketflip.data.logging;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

/**
 * Forwards each device event with only its id and keeps no state of its own.
 */
public class LoggerAdapter implements DeviceListener {

    @Override
    public void notifyDeviceAdded(String id) {
        d.a.a_2.c(id);
    }

    @Override
    public void notifyDeviceRemoved(String id) {
        d.a.a_2.b(id);
    }

    @Override
    public void notifyDeviceUpdated(String id) {
        d.a.a_2.a(id);
    }
}
