package com.beldador;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The run command's launcher (README): the host's part only. It starts the stub server, launches
 * WelcomeActivity under Robolectric, follows the splash to MainActivity, selects the tab whose
 * title is given, lets the requests finish, prints the texts the screen shows and writes a PNG of
 * it to target/screen.png. Not a test: surefire does not run it.
 */
public class Start {

    public static void main(String[] args) {
        // A property, since Robolectric loads Host in a class loader of its own.
        System.setProperty("tab", args.length > 0 && !args[0].isEmpty() ? args[0] : "电影");
        Screens.stub();
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void show() throws IOException {
            String tab = System.getProperty("tab");
            MainActivity main = Screens.main();
            View page = Screens.tab(main, tab);
            long end = System.currentTimeMillis() + 3000;
            Screens.waitFor(() -> System.currentTimeMillis() > end);
            // lets the tab strip's scroll to the selected title run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + tab);
            for (String text : Screens.texts(page)) {
                System.out.println(text);
            }
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: target/screen.png");
        }
    }
}
