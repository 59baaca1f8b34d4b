package com.rentelio.pocketflip.domain.common;

/**
 * These are the choices for where a read gets its data: disk only, disk when present, the network,
 * or disk first and then the network.
 */
public enum DataSource {
    FROM_DISK,
    FROM_DISK_IF_EXISTS,
    FROM_CLOUD,
    FROM_DISK_THEN_FROM_CLOUD
}
