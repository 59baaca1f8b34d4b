/*
 * Fetches a device transaction for a discount code from the cloud, stores its device locally, then
 * passes the merged result on. fetch chains the cloud call, a flatMap into saveToDisk, a 15-second
 * timeout and the two BaseUseCase schedulers.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DeviceTransactionFetcher extends BaseUseCase {

    private final DeviceRepository cloudRepository;
    private final DeviceLocalSource diskRepository;

    protected DeviceTransactionFetcher(
        final BackgroundExecutor threadExecutor,
        final SchedulerProvider postExecutionThread,
        final DeviceRepository cloudRepository,
        final DeviceLocalSource diskRepository) {
        super(threadExecutor, postExecutionThread);

        this.cloudRepository = cloudRepository;
        this.diskRepository = diskRepository;
    }

    public Observable<DeviceTransactionMerged> fetch(String discountCode) {
        // The timeout follows flatMap, so the first item's 15 seconds also cover the local write.
        // For example, a 10-second cloud reply plus a 6-second merge adds up to 16 seconds and
        // ends in a TimeoutException.
        return cloudRepository.getDeviceTransaction(discountCode)
            .flatMap(this::saveToDisk)
            .timeout(15L, TimeUnit.SECONDS)
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler());
    }

    /**
     * Only merged.device is merged into local storage; no other field of the result is stored
     * here. The merged result is passed on once the device is written.
     */
    private Observable<DeviceTransactionMerged> saveToDisk(DeviceTransactionMerged merged) {
        // If mergeDevice completes without an item, nothing reaches the subscriber for that
        // transaction.
        return diskRepository.mergeDevice(merged.device).map(device -> merged);
    }
}
