/*
 * Builds ProvidersRepositoryImpl for dependency injection from four providers; each get call asks
 * every provider for a value and constructs a new repository from them.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.voucher.GiftCardMapper;
import com.rentelio.pocketflip.data.voucher.ProviderMapper;
import com.rentelio.pocketflip.data.voucher.ReservationMapper;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidersRepositoryImplFactory implements Factory<ProvidersRepositoryImpl>
{
	private final Provider<BriteDatabase> database;
	private final Provider<ProviderMapper> providerMapper;
	private final Provider<GiftCardMapper> giftCardMapper;
	private final Provider<ReservationMapper> reservationMapper;

	public ProvidersRepositoryImplFactory(Provider<BriteDatabase> database,
										  Provider<ProviderMapper> providerMapper,
										  Provider<GiftCardMapper> giftCardMapper,
										  Provider<ReservationMapper> reservationMapper)
	{
		// These checks only run with JVM assertions enabled; without them a null provider is
		// stored and get throws a NullPointerException.
		assert database != null;
		this.database = database;
		assert providerMapper != null;
		this.providerMapper = providerMapper;
		assert giftCardMapper != null;
		this.giftCardMapper = giftCardMapper;
		assert reservationMapper != null;
		this.reservationMapper = reservationMapper;
	}

	@Override
	public ProvidersRepositoryImpl get()
	{
		// The argument order must match the constructor: database, provider mapper, gift-card
		// mapper, reservation mapper.
		return new ProvidersRepositoryImpl(database.get(), providerMapper.get(), giftCardMapper.get(),
				reservationMapper.get());
	}

	public static Factory<ProvidersRepositoryImpl> create(Provider<BriteDatabase> database,
														  Provider<ProviderMapper> providerMapper,
														  Provider<GiftCardMapper> giftCardMapper,
														  Provider<ReservationMapper> reservationMapper)
	{
		// Static equivalent of the constructor, returned as the Factory interface.
		return new ProvidersRepositoryImplFactory(database, providerMapper, giftCardMapper, reservationMapper);
	}
}
