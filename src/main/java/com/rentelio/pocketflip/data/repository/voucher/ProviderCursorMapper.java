/*
 * Adapts ProvidersRepositoryImpl.providerFromCursor to a raw Func1 for getProvider's map step,
 * running each emitted provider-by-id Query and mapping its cursor to a Provider.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.squareup.sqlbrite.SqlBrite.Query;

import rx.functions.Func1;

final class ProviderCursorMapper implements Func1
{
	private final ProvidersRepositoryImpl repository;

	private ProviderCursorMapper(ProvidersRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Func1 create(ProvidersRepositoryImpl repository)
	{
		return new ProviderCursorMapper(repository);
	}

	@Override
	public Object call(Object cursor)
	{
		return repository.providerFromCursor((Query)cursor);
	}
}
