/*
 * Adapts ProvidersRepositoryImpl.loadCardsFor to a raw Func1, so getProviders can flatMap each
 * provider into a query that emits that provider with its gift cards attached.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.domain.entity.Provider;

import rx.functions.Func1;

final class ProviderCardsLoadFunc implements Func1
{
	private final ProvidersRepositoryImpl repository;

	private ProviderCardsLoadFunc(ProvidersRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Func1 create(ProvidersRepositoryImpl repository)
	{
		return new ProviderCardsLoadFunc(repository);
	}

	@Override
	public Object call(Object provider)
	{
		return repository.loadCardsFor((Provider)provider);
	}
}
