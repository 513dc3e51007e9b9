package com.galletor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galletor.app.dao.UserInfoDao;
import com.galletor.stubserver.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared set-up of the screen tests: the replacement server, a fresh login store, looper pumping. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    static {
        StubServer.start();
    }

    @Before
    public void resetSingletons() throws Exception {
        // UserInfoDao keeps the first Application's preferences; each test has a new Application.
        Field f = UserInfoDao.class.getDeclaredField("mUserInfo");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity the given one started last, created and shown. */
    protected static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) fail("no activity was started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) fail("no view " + id);
        v.performClick();
        idle();
    }
}
