/*
 * Checks the application's start-up wiring and SplashActivity's branches on launch: a first run
 * that registers the device and opens main, a stored token whose session is old enough to be
 * renewed, a fresh session that opens main at once, and a registration error that toasts and
 * finishes. launch runs the splash until it finishes and tears it down, and each test reads back
 * what the branch left through PreferencesStore, toasts and the API. held and first reach the
 * presenter's device use case by reflection and subscribe to it, so the device kept on disk can be
 * compared with the server.
 */
package com.rentelio.pocketflip.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.core.PreferencesStore;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.stub.ApiServer;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.twitter.sdk.android.core.TwitterCore;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/** The app's start-up, then its launcher, the splash, in each of its branches. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    @Rule public ApiRule api = new ApiRule();

    /** The splash as the launcher starts it, run until it finishes and then closed as Android would. */
    public static SplashActivity launch() {
        // setup runs the splash up to resumed; await then polls until it calls finish, whichever
        // branch it took.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ApiRule.await(splash.get()::isFinishing);
        // The controller keeps its activity reference, so the returned splash still answers shadow
        // queries such as getNextStartedActivity after destroy.
        splash.pause().stop().destroy();
        return splash.get();
    }

    private static PreferencesStore preferences() {
        // A new store on the application context on every call, so tests read whatever the splash
        // last wrote.
        return new PreferencesStore(RuntimeEnvironment.getApplication());
    }

    private static void assertOpensMain(SplashActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call would see the one
        // after it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startUpBuildsTheGraphAndStartsTheSdks() {
        // Only get, with no lifecycle calls, so onCreate never runs and the fields are filled by
        // inject alone.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        App.getAppComponent().inject(splash);
        assertNotNull(splash.presenter);
        assertTrue(splash.preferences instanceof PreferencesStore);

        // The Twitter consumer key and the font attribute show the SDKs were set up at application
        // start, before any activity ran.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.twitter_consumer_key),
                TwitterCore.getInstance().getAuthConfig().getConsumerKey());
        assertEquals(R.attr.fontPath, CalligraphyConfig.get().getAttrId());
    }

    @Test
    public void firstRunRegistersTheDeviceStartsASessionUpdatesAndOpensMain() throws Exception {
        SplashActivity splash = launch();

        assertOpensMain(splash);
        PreferencesStore preferences = preferences();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), preferences.getPushToken());
        assertNotNull(preferences.getNativeXSessionId());
        assertNull("the update after the session failed", ShadowToast.getLatestToast());
        JsonObject known = api.call("GET", "/api/v1/devices/me", null);
        // Loads the device from disk through the presenter's own DeviceLoadUseCase, with a 15
        // second limit, to show registration wrote it there.
        Device stored = first(held(splash.presenter, DeviceLoadUseCase.class)
                .loadDevice(DataSource.FROM_DISK, 15L, TimeUnit.SECONDS));
        // The device kept on disk and the one the server knows must share the same id.
        assertEquals(known.getAsJsonObject("device").get("id").getAsLong(), stored.id());
    }

    @Test
    public void storedTokenWithAnExpiredSessionReloadsTheDeviceAndStartsANewSession() {
        launch();
        PreferencesStore preferences = preferences();
        String firstSession = preferences.getNativeXSessionId();
        // 46 minutes have passed since the first run's session.
        preferences.setNativeXSessionTime(preferences.getNativeXSessionTime() - 46 * 60 * 1000L);

        // A second launch in the same test finds the stored token and the aged session time, so it
        // takes the expired-session branch.
        SplashActivity splash = launch();

        assertOpensMain(splash);
        // A different session id shows a new session was started.
        assertNotEquals(firstSession, preferences.getNativeXSessionId());
        assertNull("the update after the session failed", ShadowToast.getLatestToast());
    }

    @Test
    public void storedTokenWithAFreshSessionOpensMainAtOnce() {
        launch();
        String session = preferences().getNativeXSessionId();

        // Only create is run: in this branch the splash finishes and opens main from onCreate
        // itself, with no await needed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        assertTrue(splash.isFinishing());
        assertOpensMain(splash);
        // The same session id shows no new session was started.
        assertEquals(session, preferences().getNativeXSessionId());
    }

    @Test
    public void registerErrorShowsItsToastAndFinishes() {
        api.server.stop();
        // The app is still pointed at the stopped stand-in, where nothing answers.
        System.setProperty(ApiServer.URL_PROPERTY, api.server.baseUrl());

        SplashActivity splash = launch();

        assertEquals(splash.getString(R.string.error_register_device), ShadowToast.getTextOfLatestToast());
        // A failed registration must start no next screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The field of owner (or its superclasses) that holds a value of the given type. */
    private static <T> T held(Object owner, Class<T> type) {
        // Walks up from the runtime class, so a field declared in a superclass is found too; the
        // first assignable field wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // isAssignableFrom also lets a field typed as a subtype of type match.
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
        // Reached only when no class in the chain has a matching field.
        throw new AssertionError(owner.getClass().getSimpleName() + " holds no " + type.getSimpleName());
    }

    /** The first value, once the app's schedulers have delivered it on the main looper. */
    private static <T> T first(Observable<T> observable) {
        // One-element arrays let the lambdas store results that the test thread reads once await
        // returns.
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        // first() takes one item; an observable that completes empty reports an error instead,
        // which ends in the AssertionError below.
        observable.first().subscribe(value -> result[0] = value, e -> error[0] = e);
        // A null value counts as not yet arrived, so it never ends the wait.
        ApiRule.await(() -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }
}
