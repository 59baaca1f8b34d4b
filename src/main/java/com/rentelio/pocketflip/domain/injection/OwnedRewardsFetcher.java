/*
 * Supplies the owned reservation list, either from the cloud alone or with the locally stored list
 * emitted ahead of it. Every cloud list is logged and then handed to saveRewards, which clears and
 * saves the local reservations before the list is delivered. The disk chain only logs its list and
 * switches to the observe scheduler.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class OwnedRewardsFetcher extends BaseUseCase {

    private final ReservationCloudSource cloudRepository;
    private final ReservationLocalSource diskRepository;
    private final DeviceListener errorLogger;

    protected OwnedRewardsFetcher(BackgroundExecutor threadExecutor, SchedulerProvider postExecutionThread,
                                 ReservationCloudSource cloudRepository,
                                 ReservationLocalSource diskRepository,
                                 DeviceListener errorLogger) {
        super(threadExecutor, postExecutionThread);

        this.cloudRepository = cloudRepository;
        this.diskRepository = diskRepository;
        this.errorLogger = errorLogger;
    }

    /**
     * When true, the cloud chain is used alone; when false, the disk chain is joined to it with
     * startWith. Either way fetchCloud() is built, so getReservations() is always called on the
     * cloud source.
     */
    public Observable<List<Reservation>> fetch(boolean freshData) {
        // startWith with an Observable concatenates, so the disk list comes first and the cloud
        // chain is subscribed only once the disk chain completes. A disk source that never
        // completes therefore holds back the cloud fetch.
        return freshData ? fetchCloud() : fetchCloud().startWith(fetchDisk());
    }

    private Observable<List<Reservation>> fetchCloud() {
        // saveRewards sits upstream of observeOn, so the local write does not run on the observe
        // scheduler.
        return cloudRepository.getReservations()
            .timeout(15L, TimeUnit.SECONDS)
            .doOnNext(DataPresenceLogs.logList(errorLogger, "Owned rewards cloud"))
            .doOnNext(this::saveRewards)
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler());
    }

    private void saveRewards(List<Reservation> rewards) {
        // If saveReservations throws, doOnNext turns the exception into onError after the clear
        // has already run, and the cloud list is not delivered.
        diskRepository.clearReservations();
        diskRepository.saveReservations(rewards);
    }

    private Observable<List<Reservation>> fetchDisk() {
        return diskRepository.getReservations()
            .doOnNext(DataPresenceLogs.logList(errorLogger, "Owned rewards disk"))
            .observeOn(getObserveScheduler());
    }
}
