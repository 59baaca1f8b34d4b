/*
 * Stores providers, their gift cards and reservations in a SQLite database through SqlBrite, and
 * reads them back as Rx observables. Each read runs a live query, keeps only its first result, and
 * maps the Query's cursor through one of the injected mappers; the small Func1 classes in this
 * package call back into the package-private cursor methods here. Providers are read in two
 * stages: first the provider rows, then one gift-card query per provider whose cards are attached
 * to it. Writes insert rows inside a transaction and skip null or empty lists, and the clear
 * methods empty whole tables.
 */
package com.rentelio.pocketflip.data.repository.voucher;

import com.rentelio.pocketflip.data.voucher.GiftCardMapper;
import com.rentelio.pocketflip.data.voucher.ProviderMapper;
import com.rentelio.pocketflip.data.voucher.ReservationMapper;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite.Query;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ProvidersRepositoryImpl implements ReservationLocalSource
{
	private static final String TABLE_NAME_PROVIDERS = "providers";
	private static final String TABLE_NAME_RESERVATIONS = "reservations";
	private static final String TABLE_NAME_GIFT_CARDS = "gift_cards";
	private static final String TABLE_NAME_OWNED_GIFT_CARDS = "owned_gift_cards";
	/**
	 * The left join keeps providers with no matching device row, with the device columns null;
	 * rows come back in ascending provider_server_id order.
	 */
	private static final String QUERY_PROVIDERS = "SELECT * FROM " + TABLE_NAME_PROVIDERS
			+ " LEFT JOIN devices"
			+ " ON " + TABLE_NAME_PROVIDERS + ".device"
			+ "=devices.device_server_id"
			+ " ORDER BY " + TABLE_NAME_PROVIDERS + ".provider_server_id"
			+ " ASC";
	/**
	 * The placeholder is bound to the id as text, so provider 42 is looked up with "42".
	 */
	private static final String QUERY_PROVIDER_BY_ID = "SELECT * FROM " + TABLE_NAME_PROVIDERS
			+ " LEFT JOIN devices"
			+ " ON " + TABLE_NAME_PROVIDERS + ".device"
			+ "=devices.device_server_id"
			+ " WHERE " + TABLE_NAME_PROVIDERS + ".provider_server_id=?";
	/**
	 * Starts with a comma so it can follow SELECT * directly.
	 */
	private static final String PROVIDER_TEXT_COLUMNS = ", " + TABLE_NAME_PROVIDERS + ".title AS provider_title, "
			+ TABLE_NAME_PROVIDERS + ".description AS provider_description";
	/**
	 * Finds one provider's cards by the provider column; saveCards passes provider.id() to the
	 * gift-card mapper for each card it writes.
	 */
	private static final String QUERY_CARDS_BY_PROVIDER_ID = "SELECT * FROM "
			+ TABLE_NAME_GIFT_CARDS
			+ " WHERE provider=?";
	/**
	 * The left joins keep reservations whose provider or owned-card row is missing; their joined
	 * columns come back null. providers and owned_gift_cards both have title and description, so
	 * the provider's are also selected under their own names for ReservationContract.
	 */
	private static final String QUERY_RESERVATIONS = "SELECT *" + PROVIDER_TEXT_COLUMNS + " FROM " + TABLE_NAME_RESERVATIONS
			+ " LEFT JOIN " + TABLE_NAME_PROVIDERS
			+ " ON " + TABLE_NAME_RESERVATIONS + ".provider"
			+ "=" + TABLE_NAME_PROVIDERS + ".provider_server_id"
			+ " LEFT JOIN " + TABLE_NAME_OWNED_GIFT_CARDS
			+ " ON " + TABLE_NAME_RESERVATIONS + ".gift_card"
			+ "=" + TABLE_NAME_OWNED_GIFT_CARDS + ".gift_card_server_id";
	private static final String QUERY_RESERVATION_BY_ID = "SELECT *" + PROVIDER_TEXT_COLUMNS + " FROM "
			+ TABLE_NAME_RESERVATIONS
			+ " LEFT JOIN " + TABLE_NAME_PROVIDERS
			+ " ON " + TABLE_NAME_RESERVATIONS + ".provider"
			+ "=" + TABLE_NAME_PROVIDERS + ".provider_server_id"
			+ " LEFT JOIN " + TABLE_NAME_OWNED_GIFT_CARDS
			+ " ON " + TABLE_NAME_RESERVATIONS + ".gift_card"
			+ "=" + TABLE_NAME_OWNED_GIFT_CARDS + ".gift_card_server_id"
			+ " WHERE " + TABLE_NAME_RESERVATIONS + ".reservation_server_id=?";

	private final BriteDatabase database;
	private final ProviderMapper providerMapper;
	private final GiftCardMapper giftCardMapper;
	private final ReservationMapper reservationMapper;

	public ProvidersRepositoryImpl(BriteDatabase database, ProviderMapper providerMapper,
								   GiftCardMapper giftCardMapper, ReservationMapper reservationMapper)
	{
		this.database = database;
		this.providerMapper = providerMapper;
		this.giftCardMapper = giftCardMapper;
		this.reservationMapper = reservationMapper;
	}

	// Reads the providers once, then attaches each provider's gift cards and collects them again.
	@Override
	public Observable<List<Provider>> getProviders(String currentCountry)
	{
		// first() is needed because a SqlBrite query keeps emitting on table changes and never
		// completes, so toList would otherwise never emit. After it, flatMapIterable splits the
		// list and flatMap replaces each provider with its card-loading query.
		return database.createQuery(TABLE_NAME_PROVIDERS, QUERY_PROVIDERS).map(ProvidersCursorToListFunc.create(this))
				.first().flatMapIterable(ProvidersFlattenFunc.getInstance()).flatMap(ProviderCardsLoadFunc.create(this))
				.toList();
	}

	List providersFromCursor(Query cursor)
	{
		// run() executes the query and returns the cursor that the mapper reads.
		return providerMapper.toProviderList(cursor.run());
	}

	static Iterable toIterable(List providers)
	{
		return providers;
	}

	@Override
	public Observable<Provider> getProvider(long providerId)
	{
		// Only the first emission is used; flatMap then swaps the provider for the query that
		// attaches its cards.
		return database.createQuery(TABLE_NAME_PROVIDERS, QUERY_PROVIDER_BY_ID, String.valueOf(providerId))
				.map(ProviderCursorMapper.create(this)).first()
				.flatMap(new Func1<Provider, Observable<Provider>>()
				{
					@Override
					public Observable<Provider> call(Provider provider)
					{
						// No cards are loaded when no provider was found
						return provider == null ? null : loadCardsFor(provider);
					}
				});
	}

	Provider providerFromCursor(Query cursor)
	{
		return providerMapper.toProvider(cursor.run());
	}

	Observable<Provider> loadCardsFor(Provider provider)
	{
		// first() makes this observable complete after one result, which getProviders needs before
		// toList can emit.
		return database.createQuery(TABLE_NAME_GIFT_CARDS, QUERY_CARDS_BY_PROVIDER_ID,
				String.valueOf(provider.id())).map(ProviderWithCardsFunc.create(this, provider)).first();
	}

	Provider attachCards(Provider provider, Query cursor)
	{
		// Callers receive what withCards returns, not the provider that was passed in.
		return provider.withCards(giftCardMapper.toList(cursor.run()));
	}

	@Override
	public Observable<List<Reservation>> getReservations()
	{
		// As with providers, first() turns the live query into a single read of the whole joined
		// list.
		return database.createQuery(TABLE_NAME_RESERVATIONS, QUERY_RESERVATIONS).map(ReservationsCursorMapper.create(this))
				.first();
	}

	List reservationsFromCursor(Query cursor)
	{
		return reservationMapper.toReservationList(cursor.run());
	}

	@Override
	public Observable<Reservation> getReservation(long reservationId)
	{
		// The id is bound as text, and first() limits this to one read.
		return database.createQuery(TABLE_NAME_RESERVATIONS, QUERY_RESERVATION_BY_ID, String.valueOf(reservationId))
				.map(ReservationCursorMapper.create(this)).first();
	}

	Reservation reservationFromCursor(Query cursor)
	{
		return reservationMapper.toReservation(cursor.run());
	}

	@Override
	public void saveProviders(List<Provider> providers)
	{
		// Null or empty input returns before any transaction is opened.
		if(providers == null || providers.isEmpty())
		{
			return;
		}

		// markSuccessful is reached only if every insert succeeds; end in finally then commits, or
		// rolls back all rows written so far if an insert throws.
		BriteDatabase.Transaction transaction = database.newTransaction();
		try
		{
			for(Provider provider : providers)
			{
				// Each provider's cards are inserted before the provider's own row.
				saveCards(provider);
				database.insert(TABLE_NAME_PROVIDERS, providerMapper.toValues(provider));
			}
			transaction.markSuccessful();
		}
		finally
		{
			transaction.end();
		}
	}

	private void saveCards(Provider provider)
	{
		List<GiftCard> cards = provider.cards();
		if(cards == null || cards.isEmpty())
		{
			return;
		}
		// Opens its own transaction; when called from saveProviders, it runs inside the outer one.
		BriteDatabase.Transaction transaction = database.newTransaction();
		try
		{
			for(GiftCard card : cards)
			{
				database.insert(TABLE_NAME_GIFT_CARDS, giftCardMapper.toValues(card, provider.id()));
			}
			transaction.markSuccessful();
		}
		finally
		{
			transaction.end();
		}
	}

	@Override
	public void saveReservations(List<Reservation> reservations)
	{
		if(reservations == null || reservations.isEmpty())
		{
			return;
		}

		BriteDatabase.Transaction transaction = database.newTransaction();
		try
		{
			// Each reservation writes three rows: its owned card, its provider and itself. Two
			// reservations give six inserts, and their providers also become visible to
			// getProviders.
			for(Reservation reservation : reservations)
			{
				Provider provider = reservation.provider();
				GiftCard card = reservation.giftCard();
				database.insert(TABLE_NAME_OWNED_GIFT_CARDS,
						giftCardMapper.toValues(card, provider.id()));
				database.insert(TABLE_NAME_PROVIDERS, providerMapper.toValues(provider));
				database.insert(TABLE_NAME_RESERVATIONS, reservationMapper.toValues(reservation));
			}
			transaction.markSuccessful();
		}
		finally
		{
			transaction.end();
		}
	}

	@Override
	public void clearProviders()
	{
		// A null where clause and null arguments delete every row. Providers and catalogue cards
		// are cleared together, while reservations and owned cards stay.
		database.delete(TABLE_NAME_PROVIDERS, null, null);
		database.delete(TABLE_NAME_GIFT_CARDS, null, null);
	}

	@Override
	public void clearReservations()
	{
		// Clears reservations and their owned cards but leaves providers in place, including those
		// written by saveReservations.
		database.delete(TABLE_NAME_RESERVATIONS, null, null);
		database.delete(TABLE_NAME_OWNED_GIFT_CARDS, null, null);
	}
}
