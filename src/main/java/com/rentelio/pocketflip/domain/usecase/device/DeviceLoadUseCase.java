/*
 * Loads the device from the local cache, the cloud, or both, as chosen by a DataSource strategy.
 * The disk path drops null cached values and logs what it finds. The cloud path logs, applies the
 * caller's timeout and attaches the use case's schedulers. The strategies combine these two paths
 * by concatenation, by prepending, or by taking the first match across both.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DeviceLoadUseCase extends BaseUseCase {
    private final DeviceRepository cloudSource;
    private final DeviceLocalSource localSource;
    private final DeviceListener notifier;

    public DeviceLoadUseCase(BackgroundExecutor jobExecutor,
                             SchedulerProvider uiThread,
                             DeviceRepository cloudSource,
                             DeviceLocalSource localSource,
                             DeviceListener notifier) {
        super(jobExecutor, uiThread);
        this.cloudSource = cloudSource;
        this.localSource = localSource;
        this.notifier = notifier;
    }

    /**
     * timeout and unit apply only to the cloud path. A null strategy makes the switch throw a
     * NullPointerException.
     */
    public Observable<Device> loadDevice(DataSource strategy, long timeout, TimeUnit unit) {
        Observable device;
        switch (strategy) {
            case FROM_DISK:
                device = loadFromDisk();
                break;
            // The disk and cloud loads are combined through Observable.concat, then passed through
            // NonNullDeviceFilter, which answers false for a null device.
            case FROM_DISK_IF_EXISTS:
                // concat subscribes to the cloud only after the disk source completes, and first
                // stops at the first match, so a cached device skips the cloud call. If neither
                // source emits, first errors with NoSuchElementException.
                device = Observable.concat(loadFromDisk(), loadFromCloud(timeout, unit))
                        .first(NonNullDeviceFilter.getInstance());
                break;
            case FROM_CLOUD:
                device = loadFromCloud(timeout, unit);
                break;
            case FROM_DISK_THEN_FROM_CLOUD:
                // Disk items come first and cloud items after, so a subscriber can receive two
                // devices: the cached one and then the fresh one.
                device = loadFromCloud(timeout, unit)
                        .startWith(loadFromDisk());
                break;
            default:
                throw new IllegalArgumentException("Unknown load strategy provided");
        }
        return device;
    }

    /**
     * Predicate behind NonNullDeviceFilter; true for any non-null device.
     */
    static Boolean isPresent(Device o) {
        return o != null;
    }

    private Observable<Device> loadFromCloud(long timeout, TimeUnit unit) {
        // The timeout counts from subscription to the first item and between items, so a stalled
        // request errors with a TimeoutException.
        return cloudSource.getDevice()
                .doOnNext(DataPresenceLogs.logObject(notifier, "MyDevice cloud"))
                .timeout(timeout, unit)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    private Observable<Device> loadFromDisk() {
        // This chain sets no schedulers of its own. An empty cache, or one that yields only null,
        // completes with no items.
        return localSource.getCachedDevice()
                .filter(NonNullDeviceFilterAlt.getInstance())
                .doOnNext(DataPresenceLogs.logObject(notifier, "MyDevice disk"));
    }

    /**
     * Predicate behind NonNullDeviceFilterAlt, which is used on the disk read.
     */
    static Boolean isNonNull(Device o) {
        return o != null;
    }
}
