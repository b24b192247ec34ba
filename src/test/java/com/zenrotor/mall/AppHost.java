package com.zenrotor.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenrotor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (see README): Robolectric is the app's host. It starts the backend stand-in
 * and points the app at it, lets Robolectric create MyApplication, starts SplashActivity from the
 * launcher intent, then starts each activity that the app asks for, in turn, as Android would. It
 * prints each activity's name and draws each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        String backend = AppTestSupport.BACKEND.getBaseUrl();
        System.out.println("backend stand-in at " + backend);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        int steps = Integer.getInteger("host.steps", 10);
        for (int i = 1; intent != null && i <= steps; i++) {
            Activity activity = AppTestSupport.start(intent);
            System.out.println("activity " + i + ": " + activity.getClass().getName());
            AppTestSupport.settle(1500);
            draw(activity, new File("target/screens/" + i + "-" + activity.getClass().getSimpleName() + ".png"));
            AppTestSupport.runClock(3500);
            intent = AppTestSupport.nextStarted();
        }
    }

    private static void draw(Activity activity, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  screen: " + out.getPath());
    }
}
