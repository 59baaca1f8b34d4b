/*
 * Reads one Reservation by id from local storage, logs whether it arrived, and delivers it on the
 * post-execution scheduler.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import rx.Observable;

public class ReservationFetcher extends BaseUseCase {

    private final ReservationLocalSource diskRepository;
    private final DeviceListener errorLogger;

    /**
     * This constructor is public, unlike the other fetchers' constructors, so code outside this
     * package can build the fetcher without its factory.
     */
    public ReservationFetcher(BackgroundExecutor threadExecutor,
                              SchedulerProvider postExecutionThread,
                              ReservationLocalSource diskRepository,
                              DeviceListener errorLogger) {
        super(threadExecutor, postExecutionThread);

        this.diskRepository = diskRepository;
        this.errorLogger = errorLogger;
    }

    public Observable<Reservation> fetch(long id) {
        // No timeout or subscribeOn is applied, so the disk read runs when, and on the thread
        // where, the caller subscribes.
        return diskRepository.getReservation(id)
            .doOnNext(DataPresenceLogs.logObject(errorLogger, "Reservation disk"))
            .observeOn(postExecutionThread.getScheduler());
    }
}
