/*
 * Supplies the reward providers for a country, together with countries, featured cards and a
 * disclaimer, as one ProvidersInfo. The cloud path fetches that object, fills featuredCards, logs
 * it and stores its parts through saveInfo. The fallback path rebuilds one from local providers,
 * cached countries and the stored disclaimer. fetch returns the cloud path alone or with the
 * fallback ahead of it.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;
import com.rentelio.pocketflip.domain.country.CountryRepository;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RewardsListFetcher extends BaseUseCase {

    private final ReservationCloudSource cloudRepository;
    private final ReservationLocalSource diskRepository;
    private final CountryRepository countryCache;
    /**
     * Written by saveInfo and read by buildInfo; this class does nothing else with it.
     */
    private final Preferences disclaimerStore;
    private final DeviceListener errorLogger;

    protected RewardsListFetcher(
        final BackgroundExecutor threadExecutor,
        final SchedulerProvider postExecutionThread,
        final ReservationCloudSource cloudRepository,
        final ReservationLocalSource diskRepository,
        final CountryRepository countryCache,
        final Preferences disclaimerStore,
        final DeviceListener errorLogger) {
        super(threadExecutor, postExecutionThread);

        this.cloudRepository = cloudRepository;
        this.diskRepository = diskRepository;
        this.countryCache = countryCache;
        this.disclaimerStore = disclaimerStore;
        this.errorLogger = errorLogger;
    }

    /**
     * With freshData the cloud chain is used alone; otherwise the fallback chain is joined to it
     * with startWith. Either way getProvidersInfo is called, because fetchCloud(countryCode) is
     * always built.
     */
    public Observable<ProvidersInfo> fetch(String countryCode, boolean freshData) {
        // startWith concatenates, so the cloud chain is subscribed only after the fallback
        // completes. If the fallback never completes, the cloud fetch never starts.
        return freshData ? fetchCloud(countryCode) : fetchCloud(countryCode).startWith(fetchWithFallback(countryCode));
    }

    /**
     * getSubscribeScheduler() is passed twice, once to observeOn and once to subscribeOn. saveInfo
     * is attached last, after the observe scheduler.
     */
    private Observable<ProvidersInfo> fetchCloud(String countryCode) {
        // The timeout follows map, so its 15 seconds also cover building featuredCards. Because
        // saveInfo runs after observeOn, the writes happen on the observe scheduler before the
        // subscriber receives each item. A failing write reaches the subscriber as onError instead
        // of the item.
        return cloudRepository.getProvidersInfo(countryCode)
            .observeOn(getSubscribeScheduler())
            .map(this::withFeaturedCards)
            .timeout(15L, TimeUnit.SECONDS)
            .doOnNext(DataPresenceLogs.logObject(errorLogger, "Rewards list cloud"))
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler())
            .doOnNext(this::saveInfo);
    }

    private ProvidersInfo withFeaturedCards(ProvidersInfo info) {
        info.featuredCards = featuredCards(info.providers);
        return info;
    }

    private void saveInfo(ProvidersInfo info) {
        // The calls run in this order and nothing undoes earlier ones. If saveProviders throws,
        // the countries stay cleared and neither the countries nor the disclaimer are saved.
        countryCache.clearCountries();
        diskRepository.clearProviders();
        diskRepository.saveProviders(info.providers);
        countryCache.saveCountries(info.countries);
        disclaimerStore.setDisclaimer(info.disclaimer);
    }

    /**
     * For example, provider A with cards x (featured) and y, plus provider B with card z
     * (featured), give [(x, A), (z, B)]. A null providers list makes the loop throw
     * NullPointerException, which map turns into onError on the cloud path.
     */
    private List<GiftCardProviderMerged> featuredCards(List<Provider> providers) {
        final List<GiftCardProviderMerged> list = new ArrayList<>();
        for (Provider provider : providers) {
            final List<GiftCard> cards = provider.cards();
            if (cards == null || cards.isEmpty()) {
                continue;
            }

            for (GiftCard card : cards) {
                if (card.featured()) {
                    list.add(new GiftCardProviderMerged(card, provider));
                }
            }
        }
        return list;
    }

    /**
     * Joins the local provider list with the cached countries through zipWith, then shapes both
     * with buildInfo.
     */
    private Observable<ProvidersInfo> fetchWithFallback(String countryCode) {
        // zip pairs the first local provider list with the first countries emission and stops once
        // a side completes without a partner. An empty local list is removed by fetchDisk's
        // filter, so in that case the fallback emits nothing.
        return fetchDisk(countryCode).zipWith(countryCache.getCountries(), (ps, cs) -> buildInfo(ps, cs));
    }

    private ProvidersInfo buildInfo(List providers, List countries) {
        // providers always comes through fetchDisk's filter, so it is non-null and non-empty here.
        // The disclaimer is read at the moment zip pairs the two lists.
        final ProvidersInfo info = new ProvidersInfo();
        info.providers = providers;
        info.countries = countries;
        info.featuredCards = featuredCards(providers);
        info.disclaimer = disclaimerStore.getDisclaimer();
        return info;
    }

    private Observable<List<Provider>> fetchDisk(String countryCode) {
        // filter comes after logging, so an empty or null list is still logged but never passed
        // on.
        return diskRepository.getProviders(countryCode)
            .doOnNext(DataPresenceLogs.logList(errorLogger, "Rewards list disk"))
            .filter(list -> hasItems(list))
            .observeOn(getObserveScheduler());
    }

    /**
     * Treats null and empty lists alike and returns a boxed Boolean for the predicate that
     * fetchDisk passes to filter.
     */
    private static Boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }
}
