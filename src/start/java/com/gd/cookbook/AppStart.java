package com.gd.cookbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gd.cookbook.activity.SplashActivity;

import filehost.FilesHost;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -q test -Dtest=AppStart): Robolectric is the Android host. It serves stubs/files
 * as files.example, launches SplashActivity as the launcher would, starts each activity that the
 * app starts as the system would, and saves a picture of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FilesHost.serve(FilesHost.FILES);
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int screen = 1; next != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Runs the main looper, with its clock, while downloads and pictures arrive.
            next = null;
            for (int turn = 0; turn < 50 && next == null; turn++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View view = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            String file = "target/" + screen + "-" + activity.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(activity.getClass().getName() + ": " + file);
        }
    }
}
