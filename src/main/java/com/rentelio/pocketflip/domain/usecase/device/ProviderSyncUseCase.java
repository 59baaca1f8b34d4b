package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.common.Session;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ProviderSyncUseCase extends BaseUseCase {
    private final DeviceRepository cloudSource;
    private final SessionRepository deviceRepository;
    private final Preferences localStore;

    public ProviderSyncUseCase(BackgroundExecutor jobExecutor,
                               SchedulerProvider uiThread,
                               DeviceRepository cloundSource,
                               SessionRepository deviceRepository,
                               Preferences localStore) {
        super(jobExecutor, uiThread);
        this.cloudSource = cloundSource;
        this.deviceRepository = deviceRepository;
        this.localStore = localStore;
    }

    /**
     * SyncParamsFunc pairs the session with the token into SyncParams, and SyncCallFunc runs the
     * remote update with them. SyncDoneAction then hands providerId to clearLocal. The 20-second
     * value is attached here; syncRemote adds its own 15-second one.
     */
    public Observable<Void> syncProviders(String aName, String aSurname,
                                         String providerId, String addressId) {
        return Observable.zip(
                deviceRepository.getSession(),
                deviceRepository.getToken(),
                SyncParamsFunc.getInstance()
        )
                .timeout(20L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .flatMap(SyncCallFunc.create(this, aName, aSurname, providerId, addressId))
                .doOnNext(SyncDoneAction.create(this, providerId));
    }

    /**
     * The token string from getToken arrives here as addressId.
     */
    static SyncParams createParams(Session config, String addressId) {
        return new SyncParams(config, addressId);
    }

    /**
     * Two address values reach updateDeviceProfile: first the caller's addressId, then
     * params.addressId, which holds the token string. The second argument inverts the session's
     * active flag.
     */
    final Observable syncRemote(String aName, String aSurname,
                   String providerId, String addressId,
                   SyncParams params) {
        return cloudSource.updateDeviceProfile(params.config.token, !params.config.active,
                aName, aSurname, providerId,
                addressId, params.addressId)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * aVoid is ignored; only the string passed in reaches setFacebookToken.
     */
    final void clearLocal(String addressId, Void aVoid) {
        localStore.setFacebookToken(addressId);
    }

    /**
     * Fields are final and the constructor is private, so only createParams builds one.
     */
    static class SyncParams {
        final Session config;
        final String addressId;
        private SyncParams(Session config, String addressId) {
            this.config = config;
            this.addressId = addressId;
        }
    }
}
