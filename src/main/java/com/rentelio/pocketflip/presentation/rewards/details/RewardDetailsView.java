/*
 * Callbacks for the reward details screen. They cover loading the provider and the device,
 * Facebook authorization, a purchase and a discount, mostly as success and failure pairs, plus
 * controls for dialogs and the two loading states.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;

/**
 * Implemented by RewardDetailsActivity; RewardsDetailsPresenter calls these methods.
 */
public interface RewardDetailsView {
    void onProviderLoaded(Provider provider);

    void onProviderLoadFailed();

    void onDeviceLoaded(Device device);

    void onDeviceLoadFailed();

    void dismissDialogs();

    void setLoading(boolean loading);

    void onFacebookAuthorized();

    void onFacebookTokenSaveFailed();

    void onFacebookAuthRequired();

    void setPurchaseLoading(boolean loading);

    void onPurchaseSucceeded(long cardId);

    void onPurchaseFailed(String errorMessage);

    void onDiscountApplied(DeviceTransactionMerged merged);

    void onDiscountFailed(String message);
}
