/*
 * A JUnit rule that starts an ApiServer before each test and stops it afterwards, with helpers
 * that drive the app under Robolectric. await pumps the main looper while polling a condition, and
 * registerDevice runs the splash so the app registers. call then talks to the server using the
 * token the app saved, and completeTask and anotherDevicesInviteCode are built on it. Run
 * registerDevice first: until a token is saved, call sends no X-Authorization header.
 */
package com.rentelio.pocketflip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.support.customtabs.ICustomTabsService;

import com.rentelio.pocketflip.presentation.core.PreferencesStore;
import com.rentelio.pocketflip.presentation.splash.SplashActivity;
import com.rentelio.pocketflip.stub.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The API stand-in on a free loopback port for each test; starting it points the app at it. await
 * runs the main looper until the app's background work has shown its result.
 */
public class ApiRule extends ExternalResource {

    public ApiServer server;

    @Override
    protected void before() throws IOException {
        server = ApiServer.start(0);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void await(BooleanSupplier condition) {
        // The deadline is ten seconds of wall time. Each round idles the main looper first, so
        // posted tasks run before the condition is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition that turns true in the
            // last round still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                // The sleep gives background threads time to post their results between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Chrome as a bound custom tabs service that declines to warm up, so no session is made. */
    public static void chromeWithoutWarmup() {
        Binder chrome = new Binder();
        // The proxy answers false for every boolean method, warmup included, and null for
        // everything else. The binder is then registered for Chrome's component, so a bindService
        // to it connects here.
        chrome.attachInterface((IInterface) Proxy.newProxyInstance(ApiRule.class.getClassLoader(),
                new Class<?>[] {ICustomTabsService.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null),
                ICustomTabsService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.chrome", "Chrome"), chrome);
    }

    /** The splash's first run registers this device with the stand-in; the intent it opens main with. */
    public static Intent registerDevice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the splash to finish, then takes the intent it started.
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    /**
     * Calls the stand-in as the device the app registered, to set up or read server-side state: a
     * "{...}" body goes as JSON, another as a form. Fails the test on an error answer.
     */
    public JsonObject call(String method, String path, String body) throws IOException {
        // A null body sends the method with no body, which GET requires. The body's first
        // character picks JSON or form encoding.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, body == null ? null
                : RequestBody.create(MediaType.parse(body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded"), body));
        // Reads the token from the app's PreferencesStore on every call, so it matches the latest
        // registration.
        String token = new PreferencesStore(RuntimeEnvironment.getApplication()).getToken();
        if (token != null) {
            request.header("X-Authorization", token);
        }
        // The response is closed when the block ends. A non-2xx code fails with the path and
        // status, and a body that is not a JSON object throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(path + ": " + response.code(), response.isSuccessful());
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Starts and completes the task as the app's device, which earns its credits. */
    public void completeTask(long id) throws IOException {
        // Posts the task id and then completes the transaction at a path that reuses the same id.
        call("POST", "/api/v1/task_transactions", "{\"task\":{\"id\":" + id + "}}");
        call("PATCH", "/api/v1/task_transactions/" + id + "/complete", "{}");
    }

    /** Registers another device with the stand-in and answers its invite code. */
    public String anotherDevicesInviteCode() throws IOException {
        // Posts a second advertising id and reads device.invite_code from the reply. The request
        // carries the app's token, if one is saved.
        return call("POST", "/api/v1/devices", "{\"device\":{\"advertising_id\":\"another-device\"}}")
                .getAsJsonObject("device").get("invite_code").getAsString();
    }
}
