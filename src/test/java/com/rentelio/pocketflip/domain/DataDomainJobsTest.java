/*
 * Tests the device store, the device load use case and the reservation fetcher, built from their
 * generated factories over a real SQLite database opened through SqlBrite. The executor runs each
 * job on the calling thread and every scheduler is the immediate one, so each Observable has
 * finished by the time toBlocking returns and no test has to wait. setUp opens the database
 * wrapper and builds the device store on it, and tearDown closes it. Any other source a test
 * builds must therefore take the db field after setUp has run.
 */
package com.rentelio.pocketflip.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.rentelio.pocketflip.data.cursor.PocketFlipDatabaseHelper;
import com.rentelio.pocketflip.data.device.DeviceMapperFactory;
import com.rentelio.pocketflip.data.logging.LoggerAdapter;
import com.rentelio.pocketflip.data.repository.device.DeviceLocalRepositoryFactory;
import com.rentelio.pocketflip.data.repository.voucher.ProvidersRepositoryImplFactory;
import com.rentelio.pocketflip.data.voucher.GiftCardMapperFactory;
import com.rentelio.pocketflip.data.voucher.ProviderMapperFactory;
import com.rentelio.pocketflip.data.voucher.ReservationMapperFactory;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.injection.ReservationFetcherFactory;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCaseProvider;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.internal.MembersInjectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import rx.Observable;
import rx.schedulers.Schedulers;

/** The data and domain jobs, joined as CoreComponent joins them, over the app's SQLite schema. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataDomainJobsTest {
    /**
     * Each background job runs inline inside the subscribe call, so its work is done before the
     * assertions run.
     */
    private final BackgroundExecutor executor = Runnable::run;
    /**
     * Every scheduler the use cases take from this provider is the immediate one, which keeps
     * their subscribeOn and observeOn steps synchronous.
     */
    private final SchedulerProvider scheduler = Schedulers::immediate;
    private final DeviceListener listener = new LoggerAdapter();
    private BriteDatabase db;
    private DeviceLocalSource devices;

    @Before
    public void setUp() {
        // Queries also run on the immediate scheduler, so a query observable emits on the thread
        // that subscribes to it.
        db = SqlBrite.create().wrapDatabaseHelper(
                new PocketFlipDatabaseHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate());
        // The lambda returns the field itself, so the repository uses the database opened in this
        // setUp.
        devices = DeviceLocalRepositoryFactory.create(() -> db, DeviceMapperFactory.instance()).get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void savedDeviceReadsBackAndKeepsItsInvitedFlag() {
        // Both saves use device id 4. The expected value shows what survives the second save:
        // credits 50 and the 2 come from the later save, the true flag from the first save
        // outlives the later false, and the last field reads back as null.
        devices.saveDevice(Device.create(4, 10, 1, "CODE", true, "u4", "token"));
        devices.saveDevice(Device.create(4, 50, 2, "CODE", false, "u4", "token"));

        Device stored = devices.getCachedDevice().toBlocking().single();
        assertEquals(Device.create(4, 50, 2, "CODE", true, "u4", null), stored);
    }

    @Test
    public void deviceLoadFromDiskThenCloudGivesDiskFirst() {
        // The disk holds 10 credits and the cloud answers 20. FROM_DISK_THEN_FROM_CLOUD must emit
        // both, disk first, so the list is [10, 20].
        devices.saveDevice(Device.create(4, 10, 0, "CODE", false, "u4", null));
        Device cloud = Device.create(4, 20, 0, "CODE", false, "u4", null);

        // MembersInjectors.noOp() skips member injection, and each dependency is handed in as a
        // provider lambda. toList collects every emission until the use case completes.
        List<Device> seen = DeviceLoadUseCaseProvider.create(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> new CloudDevice(cloud), () -> devices, () -> listener).get()
                .loadDevice(DataSource.FROM_DISK_THEN_FROM_CLOUD, 5, TimeUnit.SECONDS)
                .toList().toBlocking().single();

        assertEquals(Arrays.asList(10, 20), Arrays.asList(seen.get(0).credits(), seen.get(1).credits()));
    }

    @Test
    public void ownedRewardTakesTheProviderTitleFromTheProviderRow() {
        // Builds the reservation store on the same database, with a mapper each for providers,
        // gift cards and reservations.
        ReservationLocalSource store = ProvidersRepositoryImplFactory.create(() -> db,
                ProviderMapperFactory.instance(), GiftCardMapperFactory.instance(),
                ReservationMapperFactory.instance()).get();
        Provider provider = Provider.create(3, "Shop", "shop.png", "Shop text", "Show the code", null,
                null, "Terms");
        GiftCard card = GiftCard.create(5, false, "Shop 10", 100, "card.png", 1, 10f, "USD",
                "Card text", "https://shop.example/redeem", "#ff0000");
        // Reservation 1 is stored together with its provider and card. fetch(1) then reads it back
        // through the use case, and the checks prove the titles and descriptions came back from
        // the provider and card rows.
        store.saveReservations(Arrays.asList(Reservation.create(1, "accepted", 0, provider, card, "X1")));

        Reservation owned = ReservationFetcherFactory.create(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> store, () -> listener).get().fetch(1).toBlocking().single();

        assertEquals("Shop", owned.provider().title());
        assertEquals("Shop text", owned.provider().description());
        assertEquals("Shop 10", owned.giftCard().title());
        assertEquals("Card text", owned.giftCard().description());
    }

    /** The device API as the use cases see it. */
    private static class CloudDevice implements DeviceRepository {
        private final Device device;

        CloudDevice(Device device) {
            this.device = device;
        }

        @Override public Observable<Device> getDevice() {
            return Observable.just(device);
        }

        @Override public Observable<DeviceTransactionMerged> getDeviceTransaction(String discountCode) {
            throw new UnsupportedOperationException();
        }

        @Override public Observable<Device> registerDevice(String advertisingId, boolean trackingEnabled, String userAgent,
                String pushToken) {
            throw new UnsupportedOperationException();
        }

        @Override public Observable<Void> updateDeviceProfile(String advertisingId, boolean trackingEnabled,
                String userAgent, String pushToken, String facebookToken, String nativeXSessionId,
                String oneSignalId) {
            throw new UnsupportedOperationException();
        }
    }
}
