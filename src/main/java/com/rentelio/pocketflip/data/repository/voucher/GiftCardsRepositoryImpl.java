/*
 * Fetches the gift-card catalogue and the reservation list from the network API. As each response
 * passes through, it stores the response's device, plus its messages for the catalogue, and then
 * converts the response into a domain result. Each read chains an api call, a doOnNext side effect
 * and a map. The side effect is a separate action class that calls back into a package-private
 * save method, and the map is a shared instance that calls a static converter here. Purchases go
 * straight to the api with no local step.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.api.GiftCardsApi;
import com.rentelio.pocketflip.data.network.dto.CardsResponse;
import com.rentelio.pocketflip.data.network.dto.ReservationsResponse;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;

import java.util.List;

import rx.Observable;

public class GiftCardsRepositoryImpl implements ReservationCloudSource
{
	private final GiftCardsApi api;
	private final DeviceListView messageStore;
	private final DeviceLocalSource deviceStore;

	public GiftCardsRepositoryImpl(GiftCardsApi api, DeviceListView messageStore, DeviceLocalSource deviceStore)
	{
		this.api = api;
		this.messageStore = messageStore;
		this.deviceStore = deviceStore;
	}

	@Override
	public Observable<ProvidersInfo> getProvidersInfo(String countryIso)
	{
		// doOnNext runs before map, so messages and device are stored before any subscriber sees
		// the ProvidersInfo; an api error skips both.
		return api.getCards(countryIso).doOnNext(ProvidersInfoSaveAction.create(this))
				.map(ProvidersInfoMapper.getInstance());
	}

	void saveMessagesAndDevice(CardsResponse response)
	{
		messageStore.showMessages(response.messages);
		// A response without a device leaves the stored device as it was.
		if(response.device != null)
		{
			deviceStore.saveDevice(response.device);
		}
	}

	/**
	 * Copies six fields by reference into a new ProvidersInfo; nothing is cloned or checked.
	 */
	static ProvidersInfo toProvidersInfo(CardsResponse response)
	{
		ProvidersInfo providersInfo = new ProvidersInfo();
		providersInfo.countries = response.countries;
		providersInfo.currentCountry = response.currentCountry;
		providersInfo.device = response.device;
		providersInfo.disclaimer = response.disclaimer;
		providersInfo.messages = response.messages;
		providersInfo.providers = response.providers;

		return providersInfo;
	}

	@Override
	public Observable<List<Reservation>> getReservations()
	{
		// Same shape as getProvidersInfo, but only the device is stored, and the reservations are
		// returned as the response holds them.
		return api.getOwnedCards().doOnNext(ReservationsSaveAction.create(this))
				.map(ReservationsMapper.getInstance());
	}

	void saveDeviceInfo (ReservationsResponse response)
	{
		if(response.device != null)
		{
			deviceStore.saveDevice(response.device);
		}
	}

	static List toReservationList(ReservationsResponse response)
	{
		return response.reservations;
	}

	@Override
	public Observable<Void> purchaseGiftCard(long giftCardId)
	{
		// No local storage or device update happens for a purchase.
		return api.purchaseGiftCard(giftCardId);
	}

}
