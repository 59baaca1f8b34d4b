/*
 * Forwards device add, remove and update notifications to Timber, logging the device id at error,
 * warning and info level respectively.
 */
package com.rentelio.pocketflip.data.logging;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

public class LoggerAdapter implements DeviceListener {

    @Override
    public void notifyDeviceAdded(String id) {
        timber.log.Timber.e(id);
    }

    @Override
    public void notifyDeviceRemoved(String id) {
        timber.log.Timber.w(id);
    }

    @Override
    public void notifyDeviceUpdated(String id) {
        timber.log.Timber.i(id);
    }
}
