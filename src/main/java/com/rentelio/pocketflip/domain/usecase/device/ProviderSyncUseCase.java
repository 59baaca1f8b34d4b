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
    private final SessionRepository sessionRepository;
    private final Preferences localStore;

    public ProviderSyncUseCase(BackgroundExecutor jobExecutor,
                               SchedulerProvider uiThread,
                               DeviceRepository cloudSource,
                               SessionRepository sessionRepository,
                               Preferences localStore) {
        super(jobExecutor, uiThread);
        this.cloudSource = cloudSource;
        this.sessionRepository = sessionRepository;
        this.localStore = localStore;
    }

    /**
     * SyncParamsFunc pairs the session with the token into SyncParams, and SyncCallFunc runs the
     * remote update with them. SyncDoneAction then hands facebookToken to clearLocal. The 20-second
     * value is attached here; syncRemote adds its own 15-second one.
     */
    public Observable<Void> syncProviders(String userAgent, String pushToken,
                                         String facebookToken, String nativeXSessionId) {
        return Observable.zip(
                sessionRepository.getSession(),
                sessionRepository.getToken(),
                SyncParamsFunc.getInstance()
        )
                .timeout(20L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .flatMap(SyncCallFunc.create(this, userAgent, pushToken, facebookToken, nativeXSessionId))
                .doOnNext(SyncDoneAction.create(this, facebookToken));
    }

    /**
     * The OneSignal id from getToken arrives here as oneSignalId.
     */
    static SyncParams createParams(Session config, String oneSignalId) {
        return new SyncParams(config, oneSignalId);
    }

    /**
     * Two id values reach updateDeviceProfile: first the caller's nativeXSessionId, then
     * params.oneSignalId, which holds the OneSignal id. The second argument inverts the session's
     * active flag.
     */
    final Observable syncRemote(String userAgent, String pushToken,
                   String facebookToken, String nativeXSessionId,
                   SyncParams params) {
        return cloudSource.updateDeviceProfile(params.config.token, !params.config.active,
                userAgent, pushToken, facebookToken,
                nativeXSessionId, params.oneSignalId)
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * aVoid is ignored; only the string passed in reaches setFacebookToken.
     */
    final void clearLocal(String facebookToken, Void aVoid) {
        localStore.setFacebookToken(facebookToken);
    }

    /**
     * Fields are final and the constructor is private, so only createParams builds one.
     */
    static class SyncParams {
        final Session config;
        final String oneSignalId;
        private SyncParams(Session config, String oneSignalId) {
            this.config = config;
            this.oneSignalId = oneSignalId;
        }
    }
}
