/*
 * Holds the five values of a RewardsListModel and gives it value semantics through toString,
 * equals and hashCode. items must be non-null and is checked at construction, while countries may
 * be null, which both equals and hashCode handle. The lists are stored as passed, so the model
 * stays unchanged only as long as callers leave those lists alone.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

import java.util.List;

/**
 * Immutable implementation of {@link RewardsListModel}.
 */
final class RewardsListModelImpl extends RewardsListModel {

    private final List<ListItem> items;
    private final List<Country> countries;
    private final boolean loading;
    private final boolean refreshing;
    private final boolean noResults;

    RewardsListModelImpl(
            List<ListItem> items,
            List<Country> countries,
            boolean loading,
            boolean refreshing,
            boolean noResults) {
        // Only items is checked; countries is allowed to be null.
        if (items == null) {
            throw new NullPointerException("Null list");
        }
        this.items = items;
        this.countries = countries;
        this.loading = loading;
        this.refreshing = refreshing;
        this.noResults = noResults;
    }

    @Override
    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public List<Country> getCountries() {
        return countries;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isShowRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isShowNoResults() {
        return noResults;
    }

    @Override
    public String toString() {
        return "RewardsListModel{"
                + "list=" + items + ", "
                + "countries=" + countries + ", "
                + "isLoading=" + loading + ", "
                + "showRefreshing=" + refreshing + ", "
                + "showNoResults=" + noResults
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any RewardsListModel through its getters, not only against this class.
        if (o instanceof RewardsListModel) {
            RewardsListModel that = (RewardsListModel) o;
            return (this.items.equals(that.getItems()))
                    && ((this.countries == null) ? (that.getCountries() == null) : this.countries.equals(that.getCountries()))
                    && (this.loading == that.isLoading())
                    && (this.refreshing == that.isShowRefreshing())
                    && (this.noResults == that.isShowNoResults());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying the running hash by a fixed constant and XOR-ing
        // in that field's hash, so the order of fields changes the result.
        h *= 1000003;
        h ^= items.hashCode();
        h *= 1000003;
        // A null countries list contributes 0, consistent with equals treating two null lists as
        // equal.
        h ^= (countries == null) ? 0 : countries.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        h ^= refreshing ? 1231 : 1237;
        h *= 1000003;
        h ^= noResults ? 1231 : 1237;
        return h;
    }
}
