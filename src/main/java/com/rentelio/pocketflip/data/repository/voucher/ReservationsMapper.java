/*
 * Stateless shared Func1 that turns each ReservationsResponse from
 * GiftCardsRepositoryImpl.getReservations into its reservations list through the static
 * toReservationList.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.dto.ReservationsResponse;

import rx.functions.Func1;

final class ReservationsMapper implements Func1
{
	private static final ReservationsMapper instance = new ReservationsMapper();

	private ReservationsMapper(){}

	public static Func1 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object response)
	{
		return GiftCardsRepositoryImpl.toReservationList((ReservationsResponse)response);
	}
}
