/*
 * Works in half-second rounds of the main looper until host.seconds (default 20) have passed. Each
 * round it creates services the app started, follows the activity the current screen started, and
 * draws each newly shown dialog into a numbered PNG.
 */
package com.control.smartremote.androidtv.remote;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.control.smartremote.androidtv.remote.activities.PlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the host part of the start command (bin/start). Sets the device up on Wi-Fi,
 * launches the manifest's launcher activity and runs the main looper, saving a PNG of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Output folder from the host.screens property, default target/screens; run creates it.
     */
    private final File out = new File(System.getProperty("host.screens", "target/screens"));
    /**
     * Counts saved images so that file names sort in the order the screens appeared.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Wi-Fi and the bound search service are set up before the first activity, so it starts on
        // a connected device.
        Host.wifi(app, true);
        Host.services(app);
        Activity screen = Robolectric.buildActivity(PlashActivity.class).setup().get();
        save(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
        Dialog shown = null;
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 20) * 1000;
        while (System.currentTimeMillis() < end) {
            // The condition never holds, so this always runs the full 500 ms.
            Host.until(() -> false, 500);
            Host.startServices(app);
            Activity next = Host.next(screen);
            if (next != null) {
                screen = next;
                save(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing with shown saves each dialog once, even though getLatestDialog keeps
            // returning it.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                save(dialog.getWindow().getDecorView(), "dialog");
            }
        }
    }

    private void save(View view, String name) throws Exception {
        // A view not yet laid out reports a width of 0, so it is measured and laid out at 480 by
        // 800 before drawing.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Gives names such as 01-PlashActivity.png.
        File file = new File(out, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved: " + file);
    }
}
