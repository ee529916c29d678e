package com.calvofen.colorpuzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.main.HomeFragment;

/**
 * Starts the app in its host, Robolectric: PuzzleApplication and MainActivity from the manifest, the splash
 * until the home screen shows; prints the screen and writes a PNG of it to target/screenshots/.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppScreens app = new AppScreens();
        app.runUntil(HomeFragment.class, 15000);
        Fragment screen = app.top();
        System.out.println("Screen shown: " + (screen == null ? "none" : screen.getClass().getName()));
        View decor = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("app.buildDir", "target"), "screenshots/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
