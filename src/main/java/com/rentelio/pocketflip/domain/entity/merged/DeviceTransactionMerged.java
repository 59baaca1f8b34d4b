/*
 * Stores both references as given, in final fields, so the pair never changes which objects it
 * points to, though those objects themselves may change.
 */
package com.rentelio.pocketflip.domain.entity.merged;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Transaction;

/**
 * The device and the transaction that an applied code returns together. Either may be null.
 */
public class DeviceTransactionMerged {
    public final Device device;
    public final Transaction transaction;

    public DeviceTransactionMerged(Device device, Transaction transaction) {
        this.device = device;
        this.transaction = transaction;
    }
}
