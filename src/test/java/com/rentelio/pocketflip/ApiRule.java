package com.rentelio.pocketflip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rentelio.pocketflip.stub.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
