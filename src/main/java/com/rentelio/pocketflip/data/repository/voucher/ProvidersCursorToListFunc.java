/*
 * Adapts ProvidersRepositoryImpl.providersFromCursor to a raw Func1, so getProviders can turn each
 * emitted providers Query into a list of providers before splitting it.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.squareup.sqlbrite.SqlBrite.Query;

import rx.functions.Func1;

final class ProvidersCursorToListFunc implements Func1
{
	private final ProvidersRepositoryImpl repository;

	private ProvidersCursorToListFunc(ProvidersRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Func1 create(ProvidersRepositoryImpl repository)
	{
		return new ProvidersCursorToListFunc(repository);
	}

	@Override
	public Object call(Object cursor)
	{
		return repository.providersFromCursor((Query)cursor);
	}
}
