/*
 * Launches the app through its launcher intent under Robolectric's native graphics mode. It then
 * draws the window's decor view into a bitmap and saves it as a PNG. This lets the first screen be
 * looked at without a device.
 */
package com.dravelin.lisakjv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, not a test: opens the app as the launcher does and writes its screen to
 * target/reader.png. Run it with: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ScreenTest {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dravelin.lisakjv");
        Activity launcher = ScreenTest.start(launch).get();
        View screen = launcher.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size after setup, and ARGB_8888 keeps full
        // colour with alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream("target/reader.png")) {
            // PNG is lossless, so the quality value of 100 has no effect. The target directory
            // must already exist, or FileOutputStream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Started " + launcher.getTitle() + "; its screen is in target/reader.png");
    }
}
