package com.rentelio.pocketflip.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.rentelio.pocketflip.data.cursor.PocketFlipDatabaseHelper;
import com.rentelio.pocketflip.data.device.DeviceMapperFactory;
import com.rentelio.pocketflip.data.logging.LoggerAdapter;
import com.rentelio.pocketflip.data.network.EntityTypeAdapterFactoryBase;
import com.rentelio.pocketflip.data.network.RxErrorHandlingCallAdapterFactory;
import com.rentelio.pocketflip.data.network.api.GiftCardsApi;
import com.rentelio.pocketflip.data.network.dto.ErrorsResponse;
import com.rentelio.pocketflip.data.network.exception.RetrofitException;
import com.rentelio.pocketflip.data.repository.device.DeviceLocalRepositoryFactory;
import com.rentelio.pocketflip.data.repository.voucher.ProvidersRepositoryImplFactory;
import com.rentelio.pocketflip.data.task.DatabaseTaskStoreFactory;
import com.rentelio.pocketflip.data.task.store.TaskMapperProvider;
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
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.entity.Transaction;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcherFactory;
import com.rentelio.pocketflip.domain.injection.ReservationFetcherFactory;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;
import com.rentelio.pocketflip.domain.task2.LoadTasksUseCaseFactory;
import com.rentelio.pocketflip.domain.task2.SaveTaskUseCaseFactory;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCaseProvider;
import com.google.gson.GsonBuilder;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.internal.MembersInjectors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;

/** The data and domain jobs, joined as CoreComponent joins them, over the app's SQLite schema. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataDomainJobsTest {
    private final BackgroundExecutor executor = Runnable::run;
    private final SchedulerProvider scheduler = Schedulers::immediate;
    private final DeviceListener listener = new LoggerAdapter();
    private BriteDatabase db;
    private DeviceLocalSource devices;
    private TaskLocalSource taskStore;

    @Before
    public void setUp() {
        db = SqlBrite.create().wrapDatabaseHelper(
                new PocketFlipDatabaseHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate());
        devices = DeviceLocalRepositoryFactory.create(() -> db, DeviceMapperFactory.instance()).get();
        taskStore = DatabaseTaskStoreFactory.create(() -> db, TaskMapperProvider.instance()).get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void savedDeviceReadsBackAndKeepsItsInvitedFlag() {
        devices.saveDevice(Device.create(4, 10, 1, "CODE", true, "u4", "token"));
        devices.saveDevice(Device.create(4, 50, 2, "CODE", false, "u4", "token"));

        Device stored = devices.getCachedDevice().toBlocking().single();
        assertEquals(Device.create(4, 50, 2, "CODE", true, "u4", null), stored);
    }

    @Test
    public void deviceLoadFromDiskThenCloudGivesDiskFirst() {
        devices.saveDevice(Device.create(4, 10, 0, "CODE", false, "u4", null));
        Device cloud = Device.create(4, 20, 0, "CODE", false, "u4", null);

        List<Device> seen = DeviceLoadUseCaseProvider.create(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> new CloudDevice(cloud, null), () -> devices, () -> listener).get()
                .loadDevice(DataSource.FROM_DISK_THEN_FROM_CLOUD, 5, TimeUnit.SECONDS)
                .toList().toBlocking().single();

        assertEquals(Arrays.asList(10, 20), Arrays.asList(seen.get(0).credits(), seen.get(1).credits()));
    }

    @Test
    public void appliedCodeWritesTheReturnedDeviceLocally() {
        devices.saveDevice(Device.create(4, 10, 0, "CODE", false, "u4", null));
        Transaction paid = new Transaction();
        paid.credits = 50;
        CloudDevice cloud = new CloudDevice(null, new DeviceTransactionMerged(
                Device.create(4, 60, 0, "CODE", true, "u4", null), paid));

        DeviceTransactionMerged merged = DeviceTransactionFetcherFactory.create(MembersInjectors.noOp(),
                () -> executor, () -> scheduler, () -> cloud, () -> devices).get()
                .fetch("FRIEND").toBlocking().single();

        assertEquals(50, merged.transaction.credits);
        assertEquals(60, devices.getCachedDevice().toBlocking().single().credits());
    }

    @Test
    public void cloudTaskListKeepsTheStartTimeStoredOnDisk() {
        taskStore.saveTasks(Arrays.asList(task(7, "Like us")), "android");
        long startedAt = taskStore.findTask(7).toBlocking().single().getStartedAt();
        CloudTasks cloud = new CloudTasks(task(7, "Like us"), task(8, "Follow us"));

        List<Task> tasks = LoadTasksUseCaseFactory.of(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> cloud, () -> taskStore, () -> listener).get()
                .loadTasks("android", DataSource.FROM_CLOUD, 5, TimeUnit.SECONDS).toBlocking().single();

        assertEquals(2, tasks.size());
        assertEquals(startedAt, tasks.get(0).getStartedAt());
        assertEquals(startedAt, taskStore.getTask(7).toBlocking().single().getStartedAt());
        assertEquals("Follow us", taskStore.getTask(8).toBlocking().single().getTitle());
    }

    @Test
    public void taskDetailsInsertATaskNotYetStored() {
        CloudTasks cloud = new CloudTasks(task(9, "Install"));

        Task shown = SaveTaskUseCaseFactory.of(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> cloud, () -> taskStore, () -> listener).get()
                .execute(9).toBlocking().single();

        assertEquals("Install", shown.getTitle());
        Task stored = taskStore.getTask(9).toBlocking().single();
        assertNotNull(stored);
        assertEquals("Install full", stored.getFullDescription());
    }

    @Test
    public void ownedRewardTakesTheProviderTitleFromTheProviderRow() {
        ReservationLocalSource store = ProvidersRepositoryImplFactory.create(() -> db,
                ProviderMapperFactory.instance(), GiftCardMapperFactory.instance(),
                ReservationMapperFactory.instance()).get();
        Provider provider = Provider.create(3, "Shop", "shop.png", "Shop text", "Show the code", null,
                null, "Terms");
        GiftCard card = GiftCard.create(5, false, "Shop 10", 100, "card.png", 1, 10f, "USD",
                "Card text", "https://shop.example/redeem", "#ff0000");
        store.saveReservations(Arrays.asList(Reservation.create(1, "accepted", 0, provider, card, "X1")));

        Reservation owned = ReservationFetcherFactory.create(MembersInjectors.noOp(), () -> executor,
                () -> scheduler, () -> store, () -> listener).get().fetch(1).toBlocking().single();

        assertEquals("Shop", owned.provider().title());
        assertEquals("Shop text", owned.provider().description());
        assertEquals("Shop 10", owned.giftCard().title());
        assertEquals("Card text", owned.giftCard().description());
    }

    @Test
    public void httpErrorReachesTheCallerAsRetrofitException() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(422).message("Unprocessable")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"errors\":[\"No credits\"]}"))
                .build()).build();
        GiftCardsApi api = new Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().registerTypeAdapterFactory(EntityTypeAdapterFactoryBase.factory()).create()))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(client).build().create(GiftCardsApi.class);

        try {
            api.purchaseGiftCard(5).toBlocking().single();
            fail("expected an error");
        } catch (RetrofitException e) {
            assertEquals("422 Unprocessable", e.getMessage());
            assertEquals("No credits", e.getErrorBody(ErrorsResponse.class).errors.get(0));
        }
    }

    private static Task task(long id, String title) {
        Task task = new Task();
        task.setId(id);
        task.setTaskableType("FacebookLikeTask");
        task.setTitle(title);
        task.setFullDescription(title + " full");
        return task;
    }

    /** The task API as the use cases see it, serving fixed tasks. */
    private static class CloudTasks implements TaskCloudSource {
        private final List<Task> tasks;

        CloudTasks(Task... tasks) {
            this.tasks = Arrays.asList(tasks);
        }

        @Override public Observable<Task> getTask(long taskId) {
            return Observable.from(tasks).filter(task -> task.getId() == taskId);
        }

        @Override public Observable<List<Task>> getTasks(String sourceId) {
            return Observable.just(tasks);
        }

        @Override public Observable<Object> createTask(String categoryId, String itemId) {
            throw new UnsupportedOperationException();
        }

        @Override public Observable<Void> deleteTask(long taskId) {
            throw new UnsupportedOperationException();
        }

        @Override public Observable<Void> completeTask(long taskId) {
            throw new UnsupportedOperationException();
        }
    }

    /** The device API as the use cases see it. */
    private static class CloudDevice implements DeviceRepository {
        private final Device device;
        private final DeviceTransactionMerged transaction;

        CloudDevice(Device device, DeviceTransactionMerged transaction) {
            this.device = device;
            this.transaction = transaction;
        }

        @Override public Observable<Device> getDevice() {
            return Observable.just(device);
        }

        @Override public Observable<DeviceTransactionMerged> getDeviceTransaction(String discountCode) {
            return Observable.just(transaction);
        }

        @Override public Observable<Device> registerDevice(String name, boolean enabled, String phone, String locale) {
            throw new UnsupportedOperationException();
        }

        @Override public Observable<Void> updateDeviceProfile(String name, boolean enabled, String email,
                String locale, String token, String phone, String timezone) {
            throw new UnsupportedOperationException();
        }
    }
}
