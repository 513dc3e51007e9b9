/*
 * Drives a first launch under Robolectric and saves two screenshots. It starts StubServer,
 * resolves the launcher intent from the package manager, follows one hand-off if the launcher
 * finishes itself, pages to the last guide page and touches it, then opens whatever the guide
 * started. settle pumps the main looper with short sleeps so answers from other threads land
 * before each capture.
 */
package com.galletor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.galletor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the replacement server, then the manifest's MAIN/LAUNCHER activity as a
 * phone's launcher starts it, through MainApplication. Saves target/start-guide.png (first run),
 * then pages through the guide and saves target/start-home.png. Not a test: run with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started before the launch, so the app's first requests can reach it.
        System.out.println("server: " + StubServer.start());
        // The launch intent comes from the package manager, so the activity is picked by the
        // manifest rather than named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity guide = run(launch);
        shot(guide, "target/start-guide.png");
        // a finger on the last guide page, as the guide asks
        ViewPager pager = guide.findViewById(R.id.pager);
        // false skips the scroll animation so the last page is current at once; settle then lets
        // layout catch up.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The DOWN event goes to every child, since a ViewPager's child order need not match
            // page order; it is placed at (1, 1) with metaState 0.
            pager.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        // Whatever the touch started is opened and fully set up as the home screen.
        Activity home = open(shadowOf(guide).getNextStartedActivity());
        settle();
        shot(home, "target/start-home.png");
        System.out.println("shown: " + guide.getClass().getSimpleName() + ", then " + home.getClass().getSimpleName());
    }

    /** Starts the launcher; where it hands on and finishes, what it started. */
    private static Activity run(Intent launch) throws Exception {
        Activity launcher = open(launch);
        // A launcher that finishes during setup is taken as having handed on, and the activity it
        // started is opened instead; only one such hop is followed.
        return launcher.isFinishing() ? open(shadowOf(launcher).getNextStartedActivity()) : launcher;
    }

    private static Activity open(Intent i) throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the window has a decor
        // view ready to draw.
        return Robolectric.buildActivity(activityClass(i), i).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
    }

    private static void settle() throws InterruptedException {
        // 50 rounds of idle plus a 20 ms sleep give about a second for work posted from other
        // threads to reach the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void shot(Activity a, String file) throws Exception {
        settle();
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the w360dp-h720dp qualifier
        // fixes; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
