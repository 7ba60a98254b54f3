/*
 * Runs the app end to end in one Robolectric test method. It starts the stub server on a free
 * port, hands its URL to the app through a system property and opens the launcher activity. It
 * then waits for that activity to start another, opens that one and lets it settle. The server is
 * stopped in a finally block whatever happens. open turns an intent with a component into a fully
 * set-up activity, and printTexts walks the view tree depth first.
 */
package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start, with Robolectric as its host (not a test: surefire's name patterns skip it;
 * run it with `mvn -q test -Dtest=Launch`). Starts the stub server on 127.0.0.1, points the app at
 * it, launches the manifest's launcher activity, lets the splash run its course, then prints the
 * screen that opened with its visible texts and writes its picture to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, and url() then reports the one chosen.
        StubServer server = StubServer.start(0);
        // Set before any activity is built, so the app's first request already goes to the stub
        // server.
        System.setProperty(ServiceBuilder.API_URL_PROPERTY, server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(intent);
            Intent next;
            // Loops with no limit until the splash starts its next activity. Each pass runs queued
            // main-looper work, then waits 50 ms for other threads.
            while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
            }
            screen = open(next);
            // The next screen gets a fixed 40 passes, about two seconds of waiting, for its loads
            // to land.
            for (int i = 0; i < 40; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // Sized from the laid-out root; a width or height of 0 would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/launch.png");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named in the intent and runs it through create, start, resume
        // and visible, so the intent needs an explicit component.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so inputs still show what they ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
