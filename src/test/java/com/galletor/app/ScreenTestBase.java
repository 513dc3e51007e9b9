package com.galletor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galletor.app.activity.LoginActivity;
import com.galletor.app.activity.SimpleBackActivity;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.view.PicCarouselView;
import com.galletor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared set-up of the screen tests: the replacement server, a fresh login store, looper pumping. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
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

    /** A screen whose request is under way: its answer reaches the main thread and the user leaves before the app has handled it. */
    protected static void leaveAsAnswerArrives(ActivityController<? extends Activity> screen) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) fail("no answer arrived");
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).runOneTask();
        screen.stop().destroy();
        idle();
    }

    /** Opens the screen (its request goes out) and leaves it as the answer arrives. */
    protected static void leaveAsAnswerArrives(Class<? extends Activity> cls, Intent intent) throws Exception {
        leaveAsAnswerArrives(Robolectric.buildActivity(cls, intent).create().start());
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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Opens a SimpleBack page the way UIHelper.showSimpleBack does. */
    protected static FragmentActivity page(SimpleBackPage p, Bundle args) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class);
        i.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, p.getValue());
        if (args != null) i.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return launch(SimpleBackActivity.class, i);
    }

    /** The fragment a SimpleBack page shows. */
    protected static Fragment fragment(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Logs in through the real login screen with a seeded account of the replacement server. */
    protected static void login(String phone) throws Exception {
        final Activity l = launch(LoginActivity.class);
        type(l, R.id.phone_et, phone);
        type(l, R.id.vcode_et, "123456");
        click(l, R.id.login_btn);
        waitFor(() -> l.isFinishing());
    }

    /** The newest window (popup or dialog) that holds the given view id. */
    protected static View window(int id) throws Exception {
        List<View> views = windows();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) return views.get(i);
        }
        throw new AssertionError("no window holds view " + id);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        return new ArrayList<View>((List<View>) f.get(g));
    }

    /**
     * Work a test leaves running would reach into the next one: the banner carousels' slide timers
     * run until stopped, and answers of requests still under way arrive on the main looper.
     */
    @After
    public void stopBackgroundWork() throws Exception {
        PaidPayTask.paid = false;
        for (View root : windows()) stopCarousels(root);
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void stopCarousels(View v) {
        if (v instanceof PicCarouselView) {
            try {
                ((PicCarouselView) v).stopPlay();
            } catch (NullPointerException neverStarted) {
                // a carousel that got no banners has no timer
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) stopCarousels(((ViewGroup) v).getChildAt(i));
        }
    }
}
