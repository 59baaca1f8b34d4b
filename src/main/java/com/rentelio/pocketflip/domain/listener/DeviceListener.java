/*
 * Callback contract with three string notifications for a device being added, removed or updated.
 */
package com.rentelio.pocketflip.domain.listener;

public interface DeviceListener {
    void notifyDeviceAdded(String message);
    void notifyDeviceRemoved(String message);
    void notifyDeviceUpdated(String message);
}
