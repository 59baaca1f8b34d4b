package com.rentelio.pocketflip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rentelio.pocketflip.data.network.dto.ErrorsResponse;
import com.rentelio.pocketflip.data.network.exception.RetrofitException;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Country;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.domain.entity.merged.ProvidersInfo;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcher;
import com.rentelio.pocketflip.domain.injection.ReservationDeleter;
import com.rentelio.pocketflip.domain.injection.RewardsListFetcher;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.presentation.a.BasePresenter;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.main.MainModule;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * Issue 3: the repositories and use cases as the app's component joins them, against the API
 * stand-in. The device is registered by the splash's first run (SplashJobsTest checks that it is
 * saved and its token stored).
 */
@RunWith(RobolectricTestRunner.class)
public class DataJoinsTest {

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void rewardsFetchStoresProvidersCardsAndCountriesAndReadsThemBack() {
        ApiRule.registerDevice();
        RewardsListFragment rewards = new RewardsListFragment();
        App.getAppComponent().plus(new MainModule(Robolectric.buildActivity(MainActivity.class).get()))
                .inject(rewards);
        RewardsListFetcher fetcher = held(held(rewards, BasePresenter.class), RewardsListFetcher.class);

        ProvidersInfo cloud = first(fetcher.fetch("US", true));
        api.server.stop();
        ProvidersInfo disk = first(fetcher.fetch("US", false));

        assertEquals(describe(cloud), describe(disk));
        assertNotNull(disk.disclaimer);
        assertEquals(cloud.disclaimer, disk.disclaimer);
        assertEquals("[Bookshelf: 11 12, Gamepoint: 21] featured 11 in [US, DE]", describe(disk));
    }

    @Test
    public void claimWithTooFewCreditsComesBackAsTheServersError() throws Exception {
        ApiRule.registerDevice();
        ReservationDeleter claim = held(rewardDetails(), ReservationDeleter.class);

        RetrofitException error = (RetrofitException) failure(claim.delete(12));

        String message = error.getErrorBody(ErrorsResponse.class).errors.get(0);
        assertTrue(message, message.startsWith("Not enough credits"));
    }

    @Test
    public void appliedInviteCodeUpdatesTheStoredDevice() throws Exception {
        ApiRule.registerDevice();
        String inviteCode = api.anotherDevicesInviteCode();
        Object presenter = rewardDetails();

        first(held(presenter, DeviceTransactionFetcher.class).fetch(inviteCode));

        Device stored = first(held(presenter, DeviceLoadUseCase.class)
                .loadDevice(DataSource.FROM_DISK, 15L, TimeUnit.SECONDS));
        assertEquals(50, stored.credits());
        assertTrue(stored.invited());
    }

    private static Object rewardDetails() {
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class).get();
        App.getAppComponent().inject(details);
        return held(details, BasePresenter.class);
    }

    private static String describe(ProvidersInfo info) {
        List<String> providers = new ArrayList<>();
        for (Provider provider : info.providers) {
            StringBuilder cards = new StringBuilder(provider.title() + ":");
            for (GiftCard card : provider.cards()) {
                cards.append(' ').append(card.id());
            }
            providers.add(cards.toString());
        }
        List<String> countries = new ArrayList<>();
        for (Country country : info.countries) {
            countries.add(country.code());
        }
        List<Long> featured = new ArrayList<>();
        for (GiftCardProviderMerged merged : info.featuredCards) {
            featured.add(merged.card.id());
        }
        return providers + " featured " + featured.toString().replaceAll("[\\[\\]]", "") + " in " + countries;
    }

    /** The field of owner (or its superclasses) that holds a value of the given type. */
    public static <T> T held(Object owner, Class<T> type) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    try {
                        return type.cast(field.get(owner));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError(owner.getClass().getSimpleName() + " holds no " + type.getSimpleName());
    }

    /** The first value, once the app's schedulers have delivered it on the main looper. */
    public static <T> T first(Observable<T> observable) {
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.first().subscribe(value -> result[0] = value, e -> error[0] = e);
        ApiRule.await(() -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static Throwable failure(Observable<?> observable) {
        Throwable[] error = new Throwable[1];
        observable.subscribe(value -> { }, e -> error[0] = e);
        ApiRule.await(() -> error[0] != null);
        return error[0];
    }
}
