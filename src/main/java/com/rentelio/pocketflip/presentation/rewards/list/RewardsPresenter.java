/*
 * Loads the rewards catalogue for one country and drives a RewardsView from it. load builds an
 * RxJava chain that calls back into the presenter: refresh when it subscribes, sorting and row
 * building on the computation scheduler, then showItems, onLoadError or onLoadCompleted on the
 * Android main thread. The two flags, the country list and the last rows are state that those
 * callbacks share.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;
import com.rentelio.pocketflip.domain.injection.RewardsListFetcher;
import com.rentelio.pocketflip.presentation.a.BasePresenter;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Turns provider data for one country into a RewardsListModel. Each callback ends in
 * showModel, which rebuilds the whole model from the current flags and items.
 */
class RewardsPresenter extends BasePresenter<RewardsPresenter.RewardsView> {
    private final Preferences countryStore;
    private final RewardsListFetcher providersUseCase;
    private boolean refreshing;
    private boolean fetching;
    /**
     * Written by buildItems on the computation thread, then passed into every model.
     */
    private List<Country> countries;
    /**
     * Stays null until the first rows arrive, and an error does not clear it, so old rows stay
     * after a failed reload.
     */
    private List<ListItem> items;

    RewardsPresenter(Preferences countryStore, RewardsListFetcher providersUseCase) {
        this.countryStore = countryStore;
        this.providersUseCase = providersUseCase;
    }

    /**
     * A null country falls back to the stored rewards country, then to the default locale's country
     * code. force goes to the fetcher and also decides whether the loader shows.
     */
    void load(String country, boolean force) {
        String preferredCountry = countryStore.getRewardsCountryCode();
        if (country == null) {
            if (preferredCountry == null) {
                country = Locale.getDefault().getCountry();
            } else {
                country = preferredCountry;
            }
        } else {
            // Nothing to do when the requested country is already the stored one
            if (country.equals(preferredCountry)) {
                 // force does not skip this return, so a forced reload of the stored country
                 // starts no fetch.
                 return;
            }
        }

        // Read by showModel. While it is true the loader shows, whatever items are
        // present.
        fetching = force;
        // doOnSubscribe runs refresh inside this call, before anything is emitted. Passing true to
        // observeOn delays an error until the items before it have been delivered.
        addSubscription(providersUseCase.fetch(country, force)
                .doOnSubscribe(RefreshAction.create(this))
                .observeOn(Schedulers.computation(), true)
                .doOnNext(ProvidersLoadedAction.create(this))
                .map(BuildItemsFunction.create(this))
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(ItemsReadyAction.create(this),
                        LoadErrorAction.create(this),
                        CountryErrorAction.create(this, country)));
    }

    /**
     * Called from doOnSubscribe, so it runs on the thread that called load.
     */
    final void refresh() {
        refreshing = true;
        showModel();
    }

    void showProviders(ProvidersInfo providersInfo) {
        sortFeaturedCards(providersInfo.featuredCards);
        sortProviders(providersInfo);
    }

    /**
     * Rows go header, featured cards, one row per provider that has cards, then the disclaimer
     * footer, so the list always holds at least three rows.
     */
    List buildItems(ProvidersInfo providersInfo) {
        countries = providersInfo.countries;
        List<ListItem> providers = new ArrayList<>();
        providers.add(new RewardsHeaderItem());
        providers.add(new FeaturedGiftCardListItem(providersInfo.featuredCards));
        providers.addAll(buildProviderItems(providersInfo.providers));
        providers.add(new RewardsFooterItem(providersInfo.disclaimer));
        return providers;
    }

    void showItems(List items) {
        this.items = items;
        showModel();
    }

    void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        // Both flags are cleared before the redraw so the loader hides.
        fetching = false;
        refreshing = false;
        view.showLoadError();
        showModel();
    }

    /**
     * Receives the country the load asked for. A non-null one is stored as the rewards country, then both
     * flags are cleared so the loader goes away.
     */
    void onLoadCompleted(String country) {
        if (country != null) countryStore.setRewardsCountryCode(country);
        fetching = false;
        refreshing = false;
        showModel();
    }

    private void showModel() {
        // With buildItems adding at least three rows, an empty list here means no load has
        // delivered rows yet.
        List<ListItem> listItems = items == null ? new ArrayList<ListItem>() : items;
        // Example: with fetching false, refreshing true and rows present, only the refresh
        // indicator shows; with no rows the loader shows instead; with fetching true the loader
        // shows whatever the rows.
        boolean showNoOffers = !refreshing && listItems.isEmpty();
        boolean showRefreshing = !fetching && refreshing && !listItems.isEmpty();
        boolean showLoader = fetching || (refreshing && listItems.isEmpty());
        RewardsListModel model = RewardsListModel.create(listItems, countries,
                showRefreshing, showLoader, showNoOffers);
        view.showModel(model);
    }

    private void sortProviders(ProvidersInfo providersInfo) {
        Collections.sort(providersInfo.providers, ProviderIdComparator.getInstance());
    }

    static int compareProvidersById(Provider lhs, Provider rhs) {
        long lhsId = lhs.id();
        long rhsId = rhs.id();
        // Compares the long ids instead of subtracting them, which could overflow or lose the sign
        // in an int; ids 3 and 7 give -1.
        return lhsId < rhsId ? -1 : lhsId == rhsId ? 0 : 1;
    }

    private void sortFeaturedCards(List<GiftCardProviderMerged> cards) {
        Collections.sort(cards, MergedProviderIdComparator.getInstance());
    }

    static int compareMergedById(GiftCardProviderMerged lhs, GiftCardProviderMerged rhs) {
        long lhsId = lhs.provider.id();
        long rhsId = rhs.provider.id();
        return lhsId < rhsId ? -1 : lhsId == rhsId ? 0 : 1;
    }

    private List<GiftCardProviderItem> buildProviderItems(List<Provider> providers) {
        List<GiftCardProviderItem> items = new ArrayList<>();
        for (Provider provider : providers) {
            List<GiftCard> cards = provider.cards();
            // Providers with a null or empty card list get no row, and the rest keep their sorted
            // order.
            if (cards == null || cards.isEmpty()) continue;
            items.add(new GiftCardProviderItem(provider));
        }
        return items;
    }

    interface RewardsView {
        void showModel(RewardsListModel model);
        void showLoadError();
    }
}
