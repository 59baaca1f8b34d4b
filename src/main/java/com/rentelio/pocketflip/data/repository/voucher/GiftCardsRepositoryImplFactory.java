/*
 * Builds GiftCardsRepositoryImpl for dependency injection from three providers, asking each
 * provider for a value on every get call.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.api.GiftCardsApi;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GiftCardsRepositoryImplFactory implements Factory<GiftCardsRepositoryImpl>
{
	private final Provider<GiftCardsApi> apiProvider;
	private final Provider<DeviceListView> messageStoreProvider;
	private final Provider<DeviceLocalSource> deviceStoreProvider;

	public GiftCardsRepositoryImplFactory(Provider<GiftCardsApi> apiProvider,
										  Provider<DeviceListView> messageStoreProvider,
										  Provider<DeviceLocalSource> deviceStoreProvider)
	{
		// assert only runs when the JVM has assertions enabled; otherwise a null provider is
		// stored here and get later fails with a NullPointerException.
		assert apiProvider != null;
		this.apiProvider = apiProvider;
		assert messageStoreProvider != null;
		this.messageStoreProvider = messageStoreProvider;
		assert deviceStoreProvider != null;
		this.deviceStoreProvider = deviceStoreProvider;
	}

	@Override
	public GiftCardsRepositoryImpl get()
	{
		// Each call returns a new repository; whether its api and stores are shared depends on
		// what the providers hand back.
		return new GiftCardsRepositoryImpl(apiProvider.get(), messageStoreProvider.get(), deviceStoreProvider.get());
	}

	public static Factory<GiftCardsRepositoryImpl> create(Provider<GiftCardsApi> apiProvider,
														  Provider<DeviceListView> messageStoreProvider,
														  Provider<DeviceLocalSource> deviceStoreProvider)
	{
		// Static equivalent of the constructor, returned as the Factory interface.
		return new GiftCardsRepositoryImplFactory(apiProvider, messageStoreProvider, deviceStoreProvider);
	}
}
