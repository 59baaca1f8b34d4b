/*
 * Drives the two push services through Robolectric's service controller. The first test records
 * every Timber message, shows the splash and stores an old push token. It then calls
 * onTokenRefresh and waits for two device-creation log lines and for the splash to finish, and
 * checks that the stored token is the one FirebaseInstanceId reports. The second test registers an
 * EventBus subscriber and checks that only a message whose origin is "helpshift" posts a
 * ClearMessagesEvent. Both device creations go to the server that ApiRule supplies.
 */
package com.rentelio.pocketflip.presentation.fcm;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.data.event.ClearMessagesEvent;
import com.rentelio.pocketflip.presentation.core.PreferencesStore;
import com.rentelio.pocketflip.presentation.splash.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import timber.log.Timber;

/**
 * The push services as Android creates them and Firebase calls them. The Firebase stand-in
 * has a token from its first call, so the splash never waits for one; the refreshed-token event
 * is taken here while a first-run splash is shown, where it starts a registration of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void refreshedTokenIsStoredAndStartsARegistration() {
        // The list is synchronized because messages may be logged from background threads while
        // the await condition reads it.
        List<String> logged = Collections.synchronizedList(new ArrayList<>());
        Timber.Tree log = new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        // The tree is planted before the splash is set up, so the splash's own registration is
        // counted too.
        Timber.plant(log);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        PreferencesStore preferences = new PreferencesStore(RuntimeEnvironment.getApplication());
        // This value is set so that the final assertion proves the refresh overwrote it.
        preferences.setPushToken("a token stored before this refresh");

        Robolectric.buildService(PocketFlipFirebaseInstanceIdService.class).create().get().onTokenRefresh();

        // The splash's own registration and the one the event started each create a device.
        ApiRule.await(() -> Collections.frequency(logged, "Device created, creating NativeX session...") == 2);
        // The test waits for the splash to finish before tearing it down, so its registration has
        // completed.
        ApiRule.await(splash.get()::isFinishing);
        splash.pause().stop().destroy();
        // Uprooting the tree stops it from collecting log lines after this test has ended.
        Timber.uproot(log);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), preferences.getPushToken());
    }

    @Test
    public void helpshiftMessageIsPassedOnAndOthersAreIgnored() {
        Received received = new Received();
        EventBus.getDefault().register(received);
        PocketFlipFirebaseMessagingService service =
                Robolectric.buildService(PocketFlipFirebaseMessagingService.class).create().get();

        // The count stays 0 after "other" and becomes 1 after "helpshift". The EventBus subscriber
        // is reached on the posting thread, so the count is already updated when each call
        // returns.
        service.onMessageReceived(message("other"));
        assertEquals(0, received.events.size());
        service.onMessageReceived(message("helpshift"));
        assertEquals(1, received.events.size());
        // Unregistering keeps the default bus from holding this subscriber after the test.
        EventBus.getDefault().unregister(received);
    }

    /**
     * The message's data bundle carries only the origin key.
     */
    private static RemoteMessage message(String origin) {
        Bundle data = new Bundle();
        data.putString("origin", origin);
        return new RemoteMessage(data);
    }

    public static class Received {
        final List<ClearMessagesEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ClearMessagesEvent event) {
            events.add(event);
        }
    }
}
