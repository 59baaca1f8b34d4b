/*
 * Runs the app end to end once under Robolectric with native graphics. registerDevice takes the
 * splash through registration, and the intent it returns starts MainActivity. After the list
 * appears and three more seconds pass, the decor view is drawn into a PNG. Finally, the device
 * that the server reports for the app's token is printed.
 */
package com.rentelio.pocketflip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rentelio.pocketflip.presentation.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the API stand-in on loopback, then the app from its launcher under
 * Robolectric. The splash registers this device and opens the main screen, whose picture is saved
 * as target/main-screen.png; the device as the stand-in holds it is printed. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ApiRule.registerDevice()).setup().get();
        View screen = main.getWindow().getDecorView();
        // R.id.list appears only once the main screen has loaded. The extra three-second wait
        // keeps pumping the looper so later work settles before drawing.
        ApiRule.await(() -> main.findViewById(R.id.list) != null);
        long settle = System.currentTimeMillis() + 3000;
        ApiRule.await(() -> System.currentTimeMillis() > settle);

        // The bitmap takes its size from the decor view, which setup has laid out; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen saved as " + png.getAbsolutePath());

        System.out.println("The stand-in holds this device: " + api.call("GET", "/api/v1/devices/me", null));
    }
}
