/*
 * Drives the reward details screen by turning user actions into asynchronous requests and passing
 * each result or failure to the view through matching callbacks. Each entry point (loadProvider,
 * loadDevice, saveFacebookToken, claimReward, loadTransaction) subscribes to one domain call and
 * registers the subscription with addSubscription. Success and error then go to private or final
 * handlers that switch a loading flag and call one view method. Claiming needs a stored Facebook
 * token; without one the view is asked to authorize, and saveFacebookToken sends a token through
 * syncProviders. Failed discount lookups decode the server's error body, and error code 110 starts
 * a second request that reloads the device.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.text.TextUtils;

import com.rentelio.pocketflip.data.network.dto.ErrorResponse;
import com.rentelio.pocketflip.data.network.dto.ErrorsResponse;
import com.rentelio.pocketflip.data.network.exception.RetrofitException;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcher;
import com.rentelio.pocketflip.domain.injection.ProviderFetcher;
import com.rentelio.pocketflip.domain.injection.ReservationDeleter;
import com.rentelio.pocketflip.domain.usecase.device.DeviceInviteUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Presenter of the reward details screen: loads the provider, device and transaction
 * and handles the redeem and claim actions.
 */
class RewardsDetailsPresenter extends BasePresenter<RewardDetailsView> {

    /**
     * Each dependency serves one flow: providerRepository loadProvider, deviceRepository
     * loadDevice, transactionRepository loadTransaction, redemptionRepository saveFacebookToken,
     * claimRepository only the code-110 reload, rewardRepository claimReward, and sessionManager
     * supplies the push, NativeX and Facebook tokens.
     */
    private final ProviderFetcher providerRepository;
    private final DeviceLoadUseCase deviceRepository;
    private final DeviceTransactionFetcher transactionRepository;
    private final ProviderSyncUseCase redemptionRepository;
    private final DeviceInviteUseCase claimRepository;
    private final ReservationDeleter rewardRepository;
    private final Preferences sessionManager;

    RewardsDetailsPresenter(ProviderFetcher providerRepository,
                            DeviceLoadUseCase deviceRepository,
                            DeviceTransactionFetcher transactionRepository,
                            ProviderSyncUseCase redemptionRepository,
                            DeviceInviteUseCase claimRepository,
                            ReservationDeleter rewardRepository,
                            Preferences sessionManager) {
        this.providerRepository = providerRepository;
        this.deviceRepository = deviceRepository;
        this.transactionRepository = transactionRepository;
        this.redemptionRepository = redemptionRepository;
        this.claimRepository = claimRepository;
        this.rewardRepository = rewardRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * The id here is a long, while loadTransaction takes a String code; showProvider and
     * handleLoadError are the two handlers for this request.
     */
    void loadProvider(long id) {
        addSubscription(providerRepository
                .fetch(id)
                .subscribe(this::showProvider, this::handleLoadError));
    }

    private void showProvider(Provider provider) {
        view.onProviderLoaded(provider);
    }

    /**
     * loadProvider never turns loading on, so this handler only logs the error and reports the
     * failure.
     */
    final void handleLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.onProviderLoadFailed();
    }

    /**
     * Reads the device from disk first and then from the cloud, with a 15-second limit. Its error
     * handler is handleDeviceLoadError.
     */
    void loadDevice() {
        addSubscription(deviceRepository
                .loadDevice(DataSource.FROM_DISK_THEN_FROM_CLOUD, 15L, TimeUnit.SECONDS)
                .subscribe(this::showDevice, this::handleDeviceLoadError));
    }

    private void showDevice(Device device) {
        view.onDeviceLoaded(device);
    }

    final void handleDeviceLoadError(Throwable throwable) {
        throwable.printStackTrace();
        view.onDeviceLoadFailed();
    }

    /**
     * Dismisses any dialogs the view shows before the base class detaches it.
     */
    @Override
    public void detachView() {
        view.dismissDialogs();
        super.detachView();
    }

    /**
     * Push token and NativeX session id are read from preferences on every call and sent with the user agent and
     * Facebook token. Loading is switched on here and switched off in both onFacebookTokenSaved and
     * onFacebookTokenSaveError.
     */
    void saveFacebookToken(String userAgent, String facebookToken) {
        view.setLoading(true);
        // Both values are read at call time, so a token saved just before this call is the one
        // that is sent.
        String pushToken = sessionManager.getPushToken();
        String nativeXSessionId = sessionManager.getNativeXSessionId();
        addSubscription(redemptionRepository
                .syncProviders(userAgent, pushToken, facebookToken, nativeXSessionId)
                .subscribe(this::onFacebookTokenSaved, this::onFacebookTokenSaveError));
    }

    /**
     * The Void result carries no data; only completion matters here.
     */
    private void onFacebookTokenSaved(Void aVoid) {
        view.setLoading(false);
        view.onFacebookAuthorized();
    }

    final void onFacebookTokenSaveError(Throwable throwable) {
        throwable.printStackTrace();
        view.setLoading(false);
        view.onFacebookTokenSaveFailed();
    }

    void claimReward(long id) {
        // TextUtils.isEmpty is true for both null and "", so either case sends no purchase request
        // and shows no purchase loading.
        if (TextUtils.isEmpty(sessionManager.getFacebookToken())) {
            view.onFacebookAuthRequired();
        } else {
            // Purchase loading is a separate flag from setLoading; both onClaimSuccess and
            // onClaimError clear it.
            view.setPurchaseLoading(true);
            // The lambda captures id so the success callback can tell the view which reward was
            // purchased.
            addSubscription(rewardRepository
                    .purchase(id)
                    .subscribe(aVoid -> onClaimSuccess(id, aVoid), this::onClaimError));
        }
    }

    private void onClaimSuccess(long id, Void aVoid) {
        view.setPurchaseLoading(false);
        view.onPurchaseSucceeded(id);
    }

    private void onClaimError(Throwable throwable) {
        view.setPurchaseLoading(false);

        // The failure is treated as a RetrofitException so its error body can be parsed into the
        // server's error list.
        RetrofitException exception = (RetrofitException) throwable;

        try {
            ErrorsResponse errorResponse = exception.getErrorBody(ErrorsResponse.class);

            // Only the first server error is shown; a null or empty list falls back to
            // onPurchaseFailed(null).
            if (errorResponse.errors != null && !errorResponse.errors.isEmpty()) {
                view.onPurchaseFailed(errorResponse.errors.get(0));
            } else {
                view.onPurchaseFailed(null);
            }
        } catch (IOException e) {
            // An unreadable error body ends in the same generic failure as an empty error list.
            e.printStackTrace();
            view.onPurchaseFailed(null);
        }
    }

    void loadTransaction(String discountCode) {
        // Loading is cleared in both showTransaction and onTransactionError.
        view.setLoading(true);
        addSubscription(transactionRepository
                .fetch(discountCode)
                .subscribe(this::showTransaction, this::onTransactionError));
    }

    private void showTransaction(DeviceTransactionMerged transaction) {
        view.setLoading(false);
        view.onDiscountApplied(transaction);
    }

    private void onTransactionError(Throwable throwable) {
        view.setLoading(false);

        RetrofitException exception = (RetrofitException) throwable;

        try {
            // Discount errors use the single-error ErrorResponse shape, while claim errors use the
            // ErrorsResponse list.
            ErrorResponse errorResponse = exception.getErrorBody(ErrorResponse.class);

            if (errorResponse.error != null) {
                // handleServerError runs before the failure is reported; for code 110 it also
                // starts a device reload whose result goes to onDiscountApplied.
                handleServerError(errorResponse);
                view.onDiscountFailed(errorResponse.error.message);
            } else {
                view.onDiscountFailed(null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            view.onDiscountFailed(null);
        }
    }

    private void handleServerError(ErrorResponse errorResponse) {
        // Any other code adds nothing beyond the failure message that onTransactionError reports.
        if (errorResponse.error.code == 110) {
            // On error code 110 the device is loaded again and shown without a transaction.
            addSubscription(claimRepository
                    .invite(true)
                    .subscribe(this::showDeviceTransaction));
        }
    }

    /**
     * Wraps the device with a null transaction so it can be shown through onDiscountApplied. Loading
     * was already cleared by onTransactionError.
     */
    private void showDeviceTransaction(Device device) {
        DeviceTransactionMerged deviceTransaction = new DeviceTransactionMerged(device, null);
        view.onDiscountApplied(deviceTransaction);
    }

}
