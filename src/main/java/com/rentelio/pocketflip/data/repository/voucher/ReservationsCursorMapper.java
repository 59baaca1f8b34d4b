/*
 * Adapts ProvidersRepositoryImpl.reservationsFromCursor to a raw Func1 for getReservations,
 * turning the joined reservations Query into a list of reservations.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.squareup.sqlbrite.SqlBrite.Query;

import rx.functions.Func1;

final class ReservationsCursorMapper implements Func1
{
	private final ProvidersRepositoryImpl repository;

	private ReservationsCursorMapper(ProvidersRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Func1 create(ProvidersRepositoryImpl repository)
	{
		return new ReservationsCursorMapper(repository);
	}

	@Override
	public Object call(Object cursor)
	{
		return repository.reservationsFromCursor((Query)cursor);
	}
}
