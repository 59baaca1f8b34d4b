/*
 * View state for the rewards screen: the list rows, the available countries, and the loading,
 * refreshing and no-results flags. create is the factory shown here, and it returns a
 * RewardsListModelImpl.
 */
package com.rentelio.pocketflip.presentation.rewards.list;

import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.presentation.adapter.ListItem;

import java.util.List;

public abstract class RewardsListModel {

    public abstract List<ListItem> getItems();

    public abstract List<Country> getCountries();

    public abstract boolean isLoading();

    public abstract boolean isShowRefreshing();

    public abstract boolean isShowNoResults();

    public static RewardsListModel create(List<ListItem> items, List<Country> countries, boolean loading, boolean showRefreshing, boolean showNoResults) {
        return new RewardsListModelImpl(items, countries, loading, showRefreshing, showNoResults);
    }
}
