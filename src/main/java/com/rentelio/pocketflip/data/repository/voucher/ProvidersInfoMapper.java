/*
 * Stateless shared Func1 used in GiftCardsRepositoryImpl.getProvidersInfo to convert each
 * CardsResponse into ProvidersInfo through the static toProvidersInfo copy.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.dto.CardsResponse;

import rx.functions.Func1;

final class ProvidersInfoMapper implements Func1
{
	private static final ProvidersInfoMapper instance = new ProvidersInfoMapper();

	private ProvidersInfoMapper(){}

	public static Func1 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object response)
	{
		return GiftCardsRepositoryImpl.toProvidersInfo((CardsResponse)response);
	}
}
