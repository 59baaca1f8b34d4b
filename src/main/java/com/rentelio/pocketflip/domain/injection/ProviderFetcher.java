/*
 * Reads one Provider by id from local storage, logs whether it arrived, and delivers it on the
 * post-execution scheduler.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import rx.Observable;

public class ProviderFetcher extends BaseUseCase {

    private final ReservationLocalSource diskRepository;
    /**
     * Receives the presence log for every provider read through fetch.
     */
    private final DeviceListener errorLogger;

    protected ProviderFetcher(
        final BackgroundExecutor threadExecutor, final SchedulerProvider postExecutionThread,
        final ReservationLocalSource diskRepository, final DeviceListener errorLogger) {
        super(threadExecutor, postExecutionThread);

        this.diskRepository = diskRepository;
        this.errorLogger = errorLogger;
    }

    public Observable<Provider> fetch(long id) {
        // Unlike the cloud fetchers, this chain has no timeout and no subscribeOn, so the disk
        // read is subscribed on the caller's thread. The scheduler comes from the inherited
        // postExecutionThread, not from getObserveScheduler.
        return diskRepository.getProvider(id)
                .doOnNext(DataPresenceLogs.logObject(errorLogger, "Provider disk"))
                .observeOn(postExecutionThread.getScheduler());
    }
}
