/*
 * Adapts ProvidersRepositoryImpl.reservationFromCursor to a raw Func1 for getReservation, turning
 * the Query from the reservation-by-id lookup into one Reservation.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.squareup.sqlbrite.SqlBrite.Query;

import rx.functions.Func1;

final class ReservationCursorMapper implements Func1
{
	private final ProvidersRepositoryImpl repository;

	private ReservationCursorMapper(ProvidersRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Func1 create(ProvidersRepositoryImpl repository)
	{
		return new ReservationCursorMapper(repository);
	}

	@Override
	public Object call(Object cursor)
	{
		return repository.reservationFromCursor((Query)cursor);
	}
}
