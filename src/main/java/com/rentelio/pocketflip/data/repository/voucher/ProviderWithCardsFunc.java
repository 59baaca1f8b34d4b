/*
 * Holds one provider and, for each gift-card Query it receives, returns that provider with the
 * queried cards attached through ProvidersRepositoryImpl.attachCards. loadCardsFor builds a fresh
 * instance per provider, so the captured provider is the one the card query was filtered on.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.domain.entity.Provider;
import com.squareup.sqlbrite.SqlBrite.Query;

import rx.functions.Func1;

final class ProviderWithCardsFunc implements Func1
{
	private final ProvidersRepositoryImpl repository;
	private final Provider provider;

	private ProviderWithCardsFunc(ProvidersRepositoryImpl repository, Provider provider)
	{
		this.repository = repository;
		this.provider = provider;
	}

	public static Func1 create(ProvidersRepositoryImpl repository, Provider provider)
	{
		return new ProviderWithCardsFunc(repository, provider);
	}

	@Override
	public Object call(Object cards)
	{
		return repository.attachCards(provider, (Query)cards);
	}
}
