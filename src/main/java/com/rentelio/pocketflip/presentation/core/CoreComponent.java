/*
 * Builds the app-wide dependency graph with Dagger: the Builder collects four modules, the private
 * constructor runs initialize, and initialize assigns every provider field in order, so each
 * factory receives providers that already exist. Most providers are wrapped in
 * DoubleCheck.provider, which caches the first object created so every later get() returns it.
 * Shared pieces such as the background executor, scheduler, database, preferences and device
 * listener feed many use cases, which feed presenters, which feed members injectors. Each inject
 * method hands an Android object to its injector, and plus builds a child MainComponent that
 * reuses this graph's providers alongside its own router.
 */
package com.rentelio.pocketflip.presentation.core;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.rentelio.pocketflip.data.country.CountryMapper;
import com.rentelio.pocketflip.data.country.CountryMapperFactory;
import com.rentelio.pocketflip.data.device.DeviceMapper;
import com.rentelio.pocketflip.data.device.DeviceMapperFactory;
import com.rentelio.pocketflip.data.voucher.GiftCardMapper;
import com.rentelio.pocketflip.data.voucher.GiftCardMapperFactory;
import com.rentelio.pocketflip.data.voucher.ProviderMapper;
import com.rentelio.pocketflip.data.voucher.ProviderMapperFactory;
import com.rentelio.pocketflip.data.voucher.ReservationMapper;
import com.rentelio.pocketflip.data.voucher.ReservationMapperFactory;
import com.rentelio.pocketflip.data.task.store.TaskMapper;
import com.rentelio.pocketflip.data.task.store.TaskMapperProvider;
import com.rentelio.pocketflip.data.network.api.DeviceApi;
import com.rentelio.pocketflip.data.network.api.GiftCardsApi;
import com.rentelio.pocketflip.data.network.api.TaskApi;
import com.rentelio.pocketflip.data.repository.country.CountryRepositoryFactory;
import com.rentelio.pocketflip.data.repository.device.DeviceLocalRepository;
import com.rentelio.pocketflip.data.repository.device.DeviceLocalRepositoryFactory;
import com.rentelio.pocketflip.data.repository.device.DeviceRepositoryFactory;
import com.rentelio.pocketflip.data.repository.voucher.GiftCardsRepositoryImpl;
import com.rentelio.pocketflip.data.repository.voucher.GiftCardsRepositoryImplFactory;
import com.rentelio.pocketflip.data.repository.voucher.ProvidersRepositoryImpl;
import com.rentelio.pocketflip.data.repository.voucher.ProvidersRepositoryImplFactory;
import com.rentelio.pocketflip.data.task.DatabaseTaskStore;
import com.rentelio.pocketflip.data.task.DatabaseTaskStoreFactory;
import com.rentelio.pocketflip.data.task.TaskApiRepository;
import com.rentelio.pocketflip.data.task.TaskApiRepositoryFactory;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.country.CountryRepository;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCase;
import com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCaseProvider;
import com.rentelio.pocketflip.domain.usecase.device.DeviceInviteUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceInviteUseCaseProvider;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCaseProvider;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase;
import com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCaseProvider;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcher;
import com.rentelio.pocketflip.domain.injection.DeviceTransactionFetcherFactory;
import com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcher;
import com.rentelio.pocketflip.domain.injection.OwnedRewardsFetcherFactory;
import com.rentelio.pocketflip.domain.injection.ProviderFetcher;
import com.rentelio.pocketflip.domain.injection.ProviderFetcherFactory;
import com.rentelio.pocketflip.domain.injection.ReservationDeleter;
import com.rentelio.pocketflip.domain.injection.ReservationDeleterFactory;
import com.rentelio.pocketflip.domain.injection.ReservationFetcher;
import com.rentelio.pocketflip.domain.injection.ReservationFetcherFactory;
import com.rentelio.pocketflip.domain.injection.RewardsListFetcher;
import com.rentelio.pocketflip.domain.injection.RewardsListFetcherFactory;
import com.rentelio.pocketflip.domain.task2.CompleteTaskUseCase;
import com.rentelio.pocketflip.domain.task2.CompleteTaskUseCaseFactory;
import com.rentelio.pocketflip.domain.task2.LoadTasksUseCase;
import com.rentelio.pocketflip.domain.task2.LoadTasksUseCaseFactory;
import com.rentelio.pocketflip.domain.task2.SaveTaskUseCase;
import com.rentelio.pocketflip.domain.task2.SaveTaskUseCaseFactory;
import com.rentelio.pocketflip.domain.task2.StartTaskUseCase;
import com.rentelio.pocketflip.domain.task2.StartTaskUseCaseFactory;
import com.rentelio.pocketflip.domain.task2.DeleteTaskUseCase;
import com.rentelio.pocketflip.domain.task2.TaskManagerFactory;
import com.rentelio.pocketflip.presentation.core.di.AppModule;
import com.rentelio.pocketflip.presentation.core.di.ApplicationFactory;
import com.rentelio.pocketflip.presentation.core.di.DataSourceFactory;
import com.rentelio.pocketflip.presentation.core.di.DatabaseFactory;
import com.rentelio.pocketflip.presentation.core.di.DatabaseModule;
import com.rentelio.pocketflip.presentation.core.di.DeviceApiFactory;
import com.rentelio.pocketflip.presentation.core.di.EventBusFactory;
import com.rentelio.pocketflip.presentation.core.di.EventBusRepositoryFactory;
import com.rentelio.pocketflip.presentation.core.di.GiftCardsApiFactory;
import com.rentelio.pocketflip.presentation.core.di.GsonFactory;
import com.rentelio.pocketflip.presentation.core.di.LocalStoreFactory;
import com.rentelio.pocketflip.presentation.core.di.NetworkModule;
import com.rentelio.pocketflip.presentation.core.di.OpenHelperFactory;
import com.rentelio.pocketflip.presentation.core.di.PlatformFactory;
import com.rentelio.pocketflip.presentation.core.di.RetrofitFactory;
import com.rentelio.pocketflip.presentation.core.di.SchedulerFactory;
import com.rentelio.pocketflip.presentation.core.di.SqlBriteFactory;
import com.rentelio.pocketflip.presentation.core.di.TaskApiFactory;
import com.rentelio.pocketflip.presentation.core.di.ThreadExecutorFactory;
import com.rentelio.pocketflip.presentation.core.di.ThreadModule;
import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseInstanceIdService;
import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseInstanceIdService_MembersInjector;
import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseMessagingService;
import com.rentelio.pocketflip.presentation.fcm.PocketFlipFirebaseMessagingService_MembersInjector;
import com.rentelio.pocketflip.presentation.main.DrawerFragment;
import com.rentelio.pocketflip.presentation.main.DrawerFragmentMembersInjector;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.main.MainActivityMembersInjector;
import com.rentelio.pocketflip.presentation.main.MainComponent;
import com.rentelio.pocketflip.presentation.main.MainModule;
import com.rentelio.pocketflip.presentation.main.MainPresenter;
import com.rentelio.pocketflip.presentation.main.MainPresenterFactory;
import com.rentelio.pocketflip.presentation.main.MainRouter;
import com.rentelio.pocketflip.presentation.main.MainRouterFactory;
import com.rentelio.pocketflip.presentation.main.MainView;
import com.rentelio.pocketflip.presentation.main.MainViewMembersInjector;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivityMembersInjector;
import com.rentelio.pocketflip.presentation.rewards.details.RewardsDetailsPresenterFactory;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragment;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragmentMembersInjector;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsPresenterFactory;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedMembersInjector;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedPresenterFactory;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardDetailsActivityMembersInjector;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardDetailsPresenter;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardDetailsPresenterFactory;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardsListFragment;
import com.rentelio.pocketflip.presentation.splash.SplashActivity;
import com.rentelio.pocketflip.presentation.splash.SplashActivityMembersInjector;
import com.rentelio.pocketflip.presentation.splash.SplashPresenter;
import com.rentelio.pocketflip.presentation.splash.SplashPresenterFactory;
import com.rentelio.pocketflip.presentation.task.details.FacebookLikeTaskService;
import com.rentelio.pocketflip.presentation.task.details.FacebookLikeTaskServiceMembersInjector;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsActivity;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsActivityMembersInjector;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsPresenterFactory;
import com.rentelio.pocketflip.presentation.task.invite.InvitePresenterFactory;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity_MembersInjector;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;
import com.rentelio.pocketflip.presentation.task.list.TaskPresenterInjectorModule;
import com.rentelio.pocketflip.presentation.task.list.TaskPresenterModule;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Implements AppComponent; all state is the provider and injector fields below, set once in
 * initialize and only read afterwards.
 */
public final class CoreComponent implements AppComponent {
    /**
     * Cached save use case, built from the same executor, scheduler, task sources and listener as
     * the other task use cases; read only by the task details presenter.
     */
    private Provider<SaveTaskUseCase> saveTaskUseCaseProvider;

    private Provider<StartTaskUseCase> startTaskUseCaseProvider;

    /**
     * Typed as DeleteTaskUseCase but filled from TaskManagerFactory with only the executor,
     * scheduler and task cloud source, with no local source or listener.
     */
    private Provider<DeleteTaskUseCase> taskManagerProvider;

    /**
     * Raw-typed provider; whatever its get() yields is passed on by
     * taskDetailsActivityMembersInjector and is not wrapped in DoubleCheck.
     */
    private Provider taskDetailsPresenterProvider;

    /**
     * Fills a TaskDetailsActivity from the task details presenter provider and the shared device
     * listener.
     */
    private MembersInjector<TaskDetailsActivity> taskDetailsActivityMembersInjector;

    private Provider<ProviderMapper> providerMapperProvider;

    private Provider<GiftCardMapper> giftCardMapperProvider;

    private Provider<ReservationMapper> reservationMapperProvider;

    /**
     * Cached repository over the shared database and three mappers; it is also served as
     * reservationLocalSourceProvider.
     */
    private Provider<ProvidersRepositoryImpl> providersRepositoryImplProvider;

    /**
     * Same provider object as providersRepositoryImplProvider after a raw cast, so both types
     * resolve to one cached repository.
     */
    private Provider<ReservationLocalSource> reservationLocalSourceProvider;

    private Provider<ProviderFetcher> providerFetcherProvider;

    private Provider<DeviceApi> deviceApiProvider;

    /**
     * Data-layer DeviceRepository, a different type from the domain DeviceRepository on the next
     * field despite the same simple name.
     */
    private Provider<com.rentelio.pocketflip.data.repository.device.DeviceRepository> deviceRepositoryImplProvider;

    /**
     * The data-layer repository provider cast to the domain interface, so device use cases share
     * the single cached instance.
     */
    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<DeviceLoadUseCase> deviceLoadUseCaseProvider;

    private Provider<DeviceTransactionFetcher> deviceTransactionFetcherProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<ProviderSyncUseCase> providerSyncUseCaseProvider;

    private Provider<DeviceInviteUseCase> deviceInviteUseCaseProvider;

    private Provider<GiftCardsApi> giftCardsApiProvider;

    private Provider<GiftCardsRepositoryImpl> giftCardsRepositoryImplProvider;

    /**
     * Raw cast of giftCardsRepositoryImplProvider, so reservation cloud calls go to the cached
     * gift cards repository.
     */
    private Provider<ReservationCloudSource> reservationCloudSourceProvider;

    private Provider<ReservationDeleter> reservationDeleterProvider;

    /**
     * Raw-typed reward details presenter provider; it is read by the reward details activity
     * injector and is not wrapped in DoubleCheck.
     */
    private Provider rewardDetailsPresenterProvider;

    private MembersInjector<RewardDetailsActivity> rewardDetailsActivityMembersInjector;

    private Provider<OwnedRewardsFetcher> ownedRewardsFetcherProvider;

    /**
     * Raw-typed owned rewards presenter provider; its get() results go to owned reward list
     * fragments through ownedRewardsListFragmentMembersInjector.
     */
    private Provider ownedRewardsPresenterProvider;

    private MembersInjector<OwnedRewardsListFragment> ownedRewardsListFragmentMembersInjector;

    private Provider<ReservationFetcher> reservationFetcherProvider;

    /**
     * Owned reward details presenter provider built on the reservation fetcher, consumed by the
     * owned reward details activity injector.
     */
    private Provider<OwnedRewardDetailsPresenter> ownedRewardDetailsPresenterProvider;

    private MembersInjector<OwnedRewardDetailsActivity> ownedRewardDetailsActivityMembersInjector;

    private Provider<CloudDeviceUseCase> cloudDeviceUseCaseProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private MembersInjector<PocketFlipFirebaseInstanceIdService> instanceIdServiceMembersInjector;

    private Provider<CompleteTaskUseCase> completeTaskUseCaseProvider;

    private MembersInjector<FacebookLikeTaskService> facebookLikeTaskServiceMembersInjector;

    private MembersInjector<PocketFlipFirebaseMessagingService> messagingServiceMembersInjector;

    private MembersInjector<MainView> mainViewMembersInjector;

    /**
     * Raw-typed invite presenter provider backed only by the device load use case.
     */
    private Provider invitePresenterProvider;

    private MembersInjector<InviteTaskActivity> inviteTaskActivityMembersInjector;

    private Provider<CountryMapper> countryMapperProvider;

    private Provider<com.rentelio.pocketflip.data.repository.country.CountryRepository> countryRepositoryImplProvider;

    /**
     * Domain CountryRepository view of the cached data-layer country repository; used only by the
     * rewards list fetcher.
     */
    private Provider<CountryRepository> countryRepositoryProvider;

    /**
     * Cached rewards list fetcher; no injector in this class reads it, only the child component's
     * rewards presenter.
     */
    private Provider<RewardsListFetcher> rewardsListFetcherProvider;

    /**
     * Cached executor from the thread module, passed to every use case and fetcher factory in
     * initialize.
     */
    private Provider<BackgroundExecutor> backgroundExecutorProvider;

    /**
     * Main thread scheduler created without any module argument; it is only used to build
     * schedulerProvider.
     */
    private Provider<MainThreadScheduler> mainThreadSchedulerProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<Application> applicationProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<TaskApi> taskApiProvider;

    /**
     * Single EventBus from the app module, shared by the splash, main and drawer injectors and by
     * deviceListViewProvider.
     */
    private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    /**
     * DeviceListView built on top of the event bus; handed to the network repositories, the
     * Firebase services and MainView.
     */
    private Provider<DeviceListView> deviceListViewProvider;

    private Provider<com.squareup.sqlbrite.SqlBrite> sqlBriteProvider;

    private Provider<SQLiteOpenHelper> openHelperProvider;

    /**
     * One database handle shared by the device, task, provider and country stores.
     */
    private Provider<com.squareup.sqlbrite.BriteDatabase> briteDatabaseProvider;

    private Provider<DeviceMapper> deviceMapperProvider;

    private Provider<DeviceLocalRepository> deviceLocalRepositoryProvider;

    private Provider<DeviceLocalSource> deviceLocalSourceProvider;

    private Provider<TaskApiRepository> taskApiRepositoryProvider;

    private Provider<TaskCloudSource> taskCloudSourceProvider;

    private Provider<TaskMapper> taskMapperProvider;

    private Provider<DatabaseTaskStore> databaseTaskStoreProvider;

    private Provider<TaskLocalSource> taskLocalSourceProvider;

    /**
     * DeviceListener built from the app module alone; passed to most use cases and to several
     * activity and service injectors.
     */
    private Provider<DeviceListener> deviceListenerProvider;

    private Provider<LoadTasksUseCase> loadTasksUseCaseProvider;

    private Provider taskPresenterProvider;

    private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

    /**
     * Only Builder.build calls this, after it has filled the default modules, so initialize can
     * read every module field without null checks.
     */
    private CoreComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new empty Builder; setAppModule must be called on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory receives the current value of the provider fields
     * passed to it, so a field read before it is assigned would hand null to that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Many later factories take this executor, so it is created first.
        this.backgroundExecutorProvider = DoubleCheck.provider(ThreadExecutorFactory.create(builder.threadModule));

        this.mainThreadSchedulerProvider = DoubleCheck.provider(MainThreadSchedulerFactory.create());

        // Needs mainThreadSchedulerProvider from the line above; the database factory below also
        // depends on this scheduler.
        this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(builder.threadModule, mainThreadSchedulerProvider));

        // builder.appModule is never null here because build throws when it is missing.
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

        // Depends on applicationProvider, so it must follow it; retrofit, the device repository,
        // the sync use case and several injectors read it.
        this.preferencesProvider = DoubleCheck.provider(PlatformFactory.create(builder.appModule, applicationProvider));

        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));

        // Built from preferences and gson, so both must already exist; this single cached Retrofit
        // backs TaskApi, DeviceApi and GiftCardsApi.
        this.retrofitProvider = DoubleCheck.provider(
                RetrofitFactory.create(
                        builder.networkModule, preferencesProvider, gsonProvider));

        this.taskApiProvider =
                DoubleCheck.provider(TaskApiFactory.create(builder.networkModule, retrofitProvider));

        this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.appModule));

        // Wraps the event bus, so eventBusProvider has to be assigned first.
        this.deviceListViewProvider =
                DoubleCheck.provider(
                        EventBusRepositoryFactory.create(builder.appModule, eventBusProvider));

        this.sqlBriteProvider = DoubleCheck.provider(SqlBriteFactory.create(builder.databaseModule));

        this.openHelperProvider =
                DoubleCheck.provider(OpenHelperFactory.create(builder.databaseModule, applicationProvider));

        // Combines SqlBrite, the open helper and the scheduler; all three must be assigned above,
        // and the device, task, provider and country repositories depend on this handle.
        this.briteDatabaseProvider =
                DoubleCheck.provider(
                        DatabaseFactory.create(
                                builder.databaseModule,
                                sqlBriteProvider,
                                openHelperProvider,
                                schedulerProvider));

        this.deviceMapperProvider = DoubleCheck.provider(DeviceMapperFactory.instance());

        // Device local storage over the shared database with a cached mapper.
        this.deviceLocalRepositoryProvider =
                DoubleCheck.provider(
                        DeviceLocalRepositoryFactory.create(
                                briteDatabaseProvider, deviceMapperProvider));

        // The raw double cast makes the cached repository serve as DeviceLocalSource without a
        // second instance.
        this.deviceLocalSourceProvider =
                (Provider<DeviceLocalSource>) (Provider) deviceLocalRepositoryProvider;

        // Task network repository that also holds the device list view and device local source, so
        // both are built before it.
        this.taskApiRepositoryProvider =
                DoubleCheck.provider(
                        TaskApiRepositoryFactory.create(
                                taskApiProvider, deviceListViewProvider, deviceLocalSourceProvider));

        // TaskCloudSource resolves to the cached TaskApiRepository.
        this.taskCloudSourceProvider = (Provider<TaskCloudSource>) (Provider) taskApiRepositoryProvider;

        this.taskMapperProvider = DoubleCheck.provider(TaskMapperProvider.instance());

        // Local task store over the shared database; exposed as TaskLocalSource on the next
        // assignment.
        this.databaseTaskStoreProvider =
                DoubleCheck.provider(DatabaseTaskStoreFactory.create(briteDatabaseProvider, taskMapperProvider));

        this.taskLocalSourceProvider =
                (Provider<TaskLocalSource>) (Provider) databaseTaskStoreProvider;

        this.deviceListenerProvider = DoubleCheck.provider(DataSourceFactory.create(builder.appModule));

        // Load use case for the task list, taking both task sources and the device listener
        // alongside the shared executor and scheduler.
        this.loadTasksUseCaseProvider =
                DoubleCheck.provider(
                        LoadTasksUseCaseFactory.of(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                taskCloudSourceProvider,
                                taskLocalSourceProvider,
                                deviceListenerProvider));

        // Presenter providers are kept as the factory returns them, without the DoubleCheck.provider wrapping
        // the use cases get. Only injectors use them.
        this.taskPresenterProvider =
                TaskPresenterModule.create(MembersInjectors.noOp(), loadTasksUseCaseProvider);

        // Gives TaskListFragment whatever taskPresenterProvider produces on each injection.
        this.taskListFragmentMembersInjector = TaskPresenterInjectorModule.create(taskPresenterProvider);

        this.saveTaskUseCaseProvider =
                DoubleCheck.provider(
                        SaveTaskUseCaseFactory.of(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                taskCloudSourceProvider,
                                taskLocalSourceProvider,
                                deviceListenerProvider));

        this.startTaskUseCaseProvider =
                DoubleCheck.provider(
                        StartTaskUseCaseFactory.of(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                taskCloudSourceProvider,
                                taskLocalSourceProvider,
                                deviceListenerProvider));

        // Unlike the save and start use cases, this one gets no local task source or device
        // listener.
        this.taskManagerProvider =
                DoubleCheck.provider(
                        TaskManagerFactory.newFactory(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                taskCloudSourceProvider));

        // Combines the save, start and task manager use cases, so those three must be assigned
        // first.
        this.taskDetailsPresenterProvider =
                TaskDetailsPresenterFactory.create(
                        MembersInjectors.noOp(),
                        saveTaskUseCaseProvider,
                        startTaskUseCaseProvider,
                        taskManagerProvider);

        // Also injects the device listener into TaskDetailsActivity along with the presenter.
        this.taskDetailsActivityMembersInjector =
                TaskDetailsActivityMembersInjector.create(taskDetailsPresenterProvider, deviceListenerProvider);

        this.providerMapperProvider = DoubleCheck.provider(ProviderMapperFactory.instance());

        this.giftCardMapperProvider = DoubleCheck.provider(GiftCardMapperFactory.instance());

        this.reservationMapperProvider = DoubleCheck.provider(ReservationMapperFactory.instance());

        // Requires the three mappers above plus the database handle.
        this.providersRepositoryImplProvider =
                DoubleCheck.provider(
                        ProvidersRepositoryImplFactory.create(
                                briteDatabaseProvider,
                                providerMapperProvider,
                                giftCardMapperProvider,
                                reservationMapperProvider));

        this.reservationLocalSourceProvider =
                (Provider<ReservationLocalSource>) (Provider) providersRepositoryImplProvider;

        // Reads only the local reservation source, not the cloud one.
        this.providerFetcherProvider =
                DoubleCheck.provider(
                        ProviderFetcherFactory.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                reservationLocalSourceProvider,
                                deviceListenerProvider));

        this.deviceApiProvider =
                DoubleCheck.provider(DeviceApiFactory.create(builder.networkModule, retrofitProvider));

        // Needs the device API, device list view, preferences and local device source, all
        // assigned above.
        this.deviceRepositoryImplProvider =
                DoubleCheck.provider(
                        DeviceRepositoryFactory.create(
                                deviceApiProvider,
                                deviceListViewProvider,
                                preferencesProvider,
                                deviceLocalSourceProvider));

        this.deviceRepositoryProvider =
                (Provider<DeviceRepository>) (Provider) deviceRepositoryImplProvider;

        // Shared device load use case; the reward details, splash, invite and main presenters read
        // it.
        this.deviceLoadUseCaseProvider =
                DoubleCheck.provider(
                        DeviceLoadUseCaseProvider.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                deviceRepositoryProvider,
                                deviceLocalSourceProvider,
                                deviceListenerProvider));

        // Uses both the remote device repository and the local device source.
        this.deviceTransactionFetcherProvider =
                DoubleCheck.provider(
                        DeviceTransactionFetcherFactory.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                deviceRepositoryProvider,
                                deviceLocalSourceProvider));

        // Session repository from the app module and application; used by the provider sync and
        // cloud device use cases.
        this.sessionRepositoryProvider =
                DoubleCheck.provider(LocalStoreFactory.create(builder.appModule, applicationProvider));

        // Read by both the reward details and splash presenters, so they share this cached
        // instance.
        this.providerSyncUseCaseProvider =
                DoubleCheck.provider(
                        ProviderSyncUseCaseProvider.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                deviceRepositoryProvider,
                                sessionRepositoryProvider,
                                preferencesProvider));

        // Invite use case that touches only the local device source.
        this.deviceInviteUseCaseProvider =
                DoubleCheck.provider(
                        DeviceInviteUseCaseProvider.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                deviceLocalSourceProvider));

        this.giftCardsApiProvider =
                DoubleCheck.provider(GiftCardsApiFactory.create(builder.networkModule, retrofitProvider));

        // Gift cards repository combining the API, device list view and device local source.
        this.giftCardsRepositoryImplProvider =
                DoubleCheck.provider(
                        GiftCardsRepositoryImplFactory.create(
                                giftCardsApiProvider, deviceListViewProvider, deviceLocalSourceProvider));

        // Reservation cloud calls resolve to the cached gift cards repository; the deleter and the
        // owned and list fetchers read it.
        this.reservationCloudSourceProvider =
                (Provider<ReservationCloudSource>) (Provider) giftCardsRepositoryImplProvider;

        // Deletion goes through the cloud source only.
        this.reservationDeleterProvider =
                DoubleCheck.provider(
                        ReservationDeleterFactory.of(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                reservationCloudSourceProvider));

        // Gathers six use cases plus preferences, so every one of them must be assigned above this
        // line.
        this.rewardDetailsPresenterProvider =
                RewardsDetailsPresenterFactory.create(
                        MembersInjectors.noOp(),
                        providerFetcherProvider,
                        deviceLoadUseCaseProvider,
                        deviceTransactionFetcherProvider,
                        providerSyncUseCaseProvider,
                        deviceInviteUseCaseProvider,
                        reservationDeleterProvider,
                        preferencesProvider);

        this.rewardDetailsActivityMembersInjector =
                RewardDetailsActivityMembersInjector.create(rewardDetailsPresenterProvider, deviceListenerProvider);

        // Owned rewards read from both the cloud and the local reservation sources.
        this.ownedRewardsFetcherProvider =
                DoubleCheck.provider(
                        OwnedRewardsFetcherFactory.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                reservationCloudSourceProvider,
                                reservationLocalSourceProvider,
                                deviceListenerProvider));

        this.ownedRewardsPresenterProvider =
                OwnedPresenterFactory.create(MembersInjectors.noOp(), ownedRewardsFetcherProvider);

        // OwnedRewardsListFragment receives the raw owned rewards presenter provider.
        this.ownedRewardsListFragmentMembersInjector = OwnedMembersInjector.create(ownedRewardsPresenterProvider);

        // Reservation fetcher reads the local source only, unlike the owned rewards fetcher above.
        this.reservationFetcherProvider =
                DoubleCheck.provider(
                        ReservationFetcherFactory.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                reservationLocalSourceProvider,
                                deviceListenerProvider));

        this.ownedRewardDetailsPresenterProvider =
                OwnedRewardDetailsPresenterFactory.create(MembersInjectors.noOp(), reservationFetcherProvider);

        // The owned reward details activity gets the presenter and the shared device listener.
        this.ownedRewardDetailsActivityMembersInjector =
                OwnedRewardDetailsActivityMembersInjector.create(
                        ownedRewardDetailsPresenterProvider, deviceListenerProvider);

        // Cloud device use case combining the remote device repository with the session
        // repository.
        this.cloudDeviceUseCaseProvider =
                DoubleCheck.provider(
                        CloudDeviceUseCaseProvider.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                deviceRepositoryProvider,
                                sessionRepositoryProvider));

        // Splash presenter combines the cloud device, provider sync and device load use cases.
        this.splashPresenterProvider =
                SplashPresenterFactory.create(
                        MembersInjectors.noOp(),
                        cloudDeviceUseCaseProvider,
                        providerSyncUseCaseProvider,
                        deviceLoadUseCaseProvider);

        // SplashActivity receives preferences, presenter, event bus and device listener.
        this.splashActivityMembersInjector =
                SplashActivityMembersInjector.create(
                        preferencesProvider,
                        splashPresenterProvider,
                        eventBusProvider,
                        deviceListenerProvider);

        // The instance ID service receives only preferences and the device list view.
        this.instanceIdServiceMembersInjector =
                PocketFlipFirebaseInstanceIdService_MembersInjector.create(
                        preferencesProvider, deviceListViewProvider);

        // Complete task use case built like the save and start use cases; only the Facebook like
        // service reads it.
        this.completeTaskUseCaseProvider =
                DoubleCheck.provider(
                        CompleteTaskUseCaseFactory.of(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                taskCloudSourceProvider,
                                taskLocalSourceProvider,
                                deviceListenerProvider));

        this.facebookLikeTaskServiceMembersInjector =
                FacebookLikeTaskServiceMembersInjector.create(completeTaskUseCaseProvider, deviceListenerProvider);

        // The messaging service and MainView receive only the device list view.
        this.messagingServiceMembersInjector =
                PocketFlipFirebaseMessagingService_MembersInjector.create(deviceListViewProvider);

        this.mainViewMembersInjector = MainViewMembersInjector.create(deviceListViewProvider);

        this.invitePresenterProvider =
                InvitePresenterFactory.create(MembersInjectors.noOp(), deviceLoadUseCaseProvider);

        // InviteTaskActivity receives the invite presenter and preferences.
        this.inviteTaskActivityMembersInjector =
                InviteTaskActivity_MembersInjector.create(invitePresenterProvider, preferencesProvider);

        this.countryMapperProvider = DoubleCheck.provider(CountryMapperFactory.instance());

        // Country repository over the shared database with a cached mapper.
        this.countryRepositoryImplProvider =
                DoubleCheck.provider(CountryRepositoryFactory.create(briteDatabaseProvider, countryMapperProvider));

        this.countryRepositoryProvider =
                (Provider<CountryRepository>) (Provider) countryRepositoryImplProvider;

        // Last assignment, since it needs the cloud and local reservation sources, the country
        // repository and preferences, all assigned above.
        this.rewardsListFetcherProvider =
                DoubleCheck.provider(
                        RewardsListFetcherFactory.create(
                                MembersInjectors.noOp(),
                                backgroundExecutorProvider,
                                schedulerProvider,
                                reservationCloudSourceProvider,
                                reservationLocalSourceProvider,
                                countryRepositoryProvider,
                                preferencesProvider,
                                deviceListenerProvider));
    }

    /**
     * Each inject method forwards the instance to the injector built for its type in initialize;
     * call them only on a fully built component.
     */
    @Override
    public void inject(TaskListFragment instance) {
        taskListFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(TaskDetailsActivity instance) {
        taskDetailsActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(RewardDetailsActivity instance) {
        rewardDetailsActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(OwnedRewardsListFragment instance) {
        ownedRewardsListFragmentMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(OwnedRewardDetailsActivity instance) {
        ownedRewardDetailsActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(SplashActivity instance) {
        splashActivityMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(PocketFlipFirebaseInstanceIdService instance) {
        instanceIdServiceMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(FacebookLikeTaskService instance) {
        facebookLikeTaskServiceMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(PocketFlipFirebaseMessagingService instance) {
        messagingServiceMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(MainView instance) {
        mainViewMembersInjector.injectMembers(instance);
    }

    @Override
    public void inject(InviteTaskActivity instance) {
        inviteTaskActivityMembersInjector.injectMembers(instance);
    }

    /**
     * Each call builds a new child component with its own router provider, while the parent's
     * cached providers are shared across all children.
     */
    @Override
    public MainComponent plus(MainModule module) {
        return new MainComponentImpl(module);
    }

    /**
     * Non-static so its initialize can read the parent's providers through CoreComponent.this.
     */
    private final class MainComponentImpl implements MainComponent {
        private Provider<MainRouter> mainRouterProvider;

        private MembersInjector<DrawerFragment> drawerFragmentMembersInjector;

        private Provider<MainPresenter> mainPresenterProvider;

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private Provider rewardsPresenterProvider;

        private MembersInjector<RewardsListFragment> rewardsListFragmentMembersInjector;

        /**
         * Module the child's router comes from; set once in the constructor.
         */
        private final MainModule mainModule;

        private MainComponentImpl(MainModule mainModule) {
            // A null module fails with NullPointerException here, before any child provider is
            // built.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

            // Cached per child component, so the drawer and the rewards list fragment injected
            // through the same child share one router.
            this.mainRouterProvider =
                    DoubleCheck.provider(MainRouterFactory.create(mainModule));

            this.drawerFragmentMembersInjector =
                    DrawerFragmentMembersInjector.create(mainRouterProvider, CoreComponent.this.eventBusProvider);

            // Main presenter built from the parent's shared device load use case.
            this.mainPresenterProvider =
                    MainPresenterFactory.create(
                            MembersInjectors.noOp(), CoreComponent.this.deviceLoadUseCaseProvider);

            // MainActivity receives the presenter plus the parent's preferences, event bus and
            // device listener.
            this.mainActivityMembersInjector =
                    MainActivityMembersInjector.create(
                            mainPresenterProvider,
                            CoreComponent.this.preferencesProvider,
                            CoreComponent.this.eventBusProvider,
                            CoreComponent.this.deviceListenerProvider);

            // The only place the parent's rewardsListFetcherProvider is read.
            this.rewardsPresenterProvider =
                    RewardsPresenterFactory.create(
                            MembersInjectors.noOp(),
                            CoreComponent.this.preferencesProvider,
                            CoreComponent.this.rewardsListFetcherProvider);

            // Rewards list fragment receives the presenter and this child's router.
            this.rewardsListFragmentMembersInjector =
                    RewardsListFragmentMembersInjector.create(rewardsPresenterProvider, mainRouterProvider);
        }

        @Override
        public void inject(DrawerFragment instance) {
            drawerFragmentMembersInjector.injectMembers(instance);
        }

        @Override
        public void inject(MainActivity instance) {
            mainActivityMembersInjector.injectMembers(instance);
        }

        @Override
        public void inject(RewardsListFragment instance) {
            rewardsListFragmentMembersInjector.injectMembers(instance);
        }
    }

    /**
     * Collects the four modules; each setter rejects null and returns the builder for chaining.
     */
    public static final class Builder {
        private ThreadModule threadModule;

        private AppModule appModule;

        private NetworkModule networkModule;

        private DatabaseModule databaseModule;

        private Builder() {}

        /**
         * Fills missing modules with defaults, except the app module. For example, calling only
         * setAppModule makes build create new ThreadModule, NetworkModule and DatabaseModule
         * instances, while calling nothing throws IllegalStateException naming AppModule.
         */
        public AppComponent build() {
            if (threadModule == null) {
                this.threadModule = new ThreadModule();
            }
            // The app module has no default; it supplies the application, event bus, device
            // listener and other app-wide objects.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // All four module fields are non-null by this point.
            return new CoreComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setThreadModule(ThreadModule threadModule) {
            this.threadModule = Preconditions.checkNotNull(threadModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setDatabaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }
    }
}
