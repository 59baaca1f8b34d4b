/*
 * Stateless shared Func1 that hands the providers list to flatMapIterable in getProviders, which
 * then emits the providers one at a time.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import java.util.List;

import rx.functions.Func1;

final class ProvidersFlattenFunc implements Func1
{
	private static final ProvidersFlattenFunc instance = new ProvidersFlattenFunc();

	private ProvidersFlattenFunc(){}

	public static Func1 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object providers)
	{
		return ProvidersRepositoryImpl.toIterable((List)providers);
	}
}
