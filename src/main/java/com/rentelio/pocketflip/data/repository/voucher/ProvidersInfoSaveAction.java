/*
 * Action1 bound to one GiftCardsRepositoryImpl and run from doOnNext in getProvidersInfo, so each
 * CardsResponse has its messages and device stored before the response is mapped.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.network.dto.CardsResponse;

import rx.functions.Action1;

final class ProvidersInfoSaveAction implements Action1
{
	private final GiftCardsRepositoryImpl repository;

	private ProvidersInfoSaveAction(GiftCardsRepositoryImpl repository)
	{
		this.repository = repository;
	}

	public static Action1 create(GiftCardsRepositoryImpl repository)
	{
		return new ProvidersInfoSaveAction(repository);
	}

	@Override
	public void call(Object response)
	{
		repository.saveMessagesAndDevice((CardsResponse)response);
	}
}
