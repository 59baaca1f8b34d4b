/*
 * Action1 bound to one GiftCardsRepositoryImpl and run from doOnNext in getReservations, so any
 * device in each ReservationsResponse is stored before the response is mapped to reservations.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.dto.ReservationsResponse;

import rx.functions.Action1;

final class ReservationsSaveAction implements Action1
{
	private final GiftCardsRepositoryImpl repository;

	private ReservationsSaveAction(GiftCardsRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Action1 create(GiftCardsRepositoryImpl repository)
	{
		return new ReservationsSaveAction(repository);
	}

	@Override
	public void call(Object response)
	{
		repository.saveDeviceInfo((ReservationsResponse)response);
	}
}
