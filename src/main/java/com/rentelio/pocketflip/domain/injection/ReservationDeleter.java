package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Cancels one reservation through the cloud source.
 */
public class ReservationDeleter extends BaseUseCase {

    private final ReservationCloudSource cloudRepository;

    protected ReservationDeleter(BackgroundExecutor threadExecutor, SchedulerProvider postExecutionThread,
                                 ReservationCloudSource cloudRepository) {
        super(threadExecutor, postExecutionThread);

        this.cloudRepository = cloudRepository;
    }

    /**
     * The id goes to purchaseGiftCard unchanged. The chain uses the same 15-second value and
     * scheduler pair as the other cloud calls, and its items are typed Void.
     */
    public Observable<Void> purchase(long id) {
        return cloudRepository.purchaseGiftCard(id)
            .timeout(15L, TimeUnit.SECONDS)
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler());
    }
}
