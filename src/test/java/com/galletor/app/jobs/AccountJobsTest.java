/*
 * Drives the account screens end to end under Robolectric against StubServer: the Mine tab,
 * registration and password login, third-party login with phone binding, password change and
 * reset, logout, and profile editing. Small helpers find views inside one fragment, type, click,
 * and wait for toasts or dialogs. Intents that one activity starts are replayed with open, and
 * their results are handed back with receiveResult. Each test checks what the screens show and
 * also what UserInfoDao and the StubServer record for its own phone number hold afterwards.
 */
package com.galletor.app.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.ScreenTestBase;
import com.galletor.app.activity.ApplyQiyouActivity;
import com.galletor.app.activity.HomeActivity;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.activity.SelectPhotoActivity;
import com.galletor.app.activity.SimpleBackActivity;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.fragment.MineFragment;
import com.galletor.app.http.JsonParseUtils;
import com.galletor.app.view.CommonRuleInputView;
import com.galletor.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The Mine tab, register and login, third-party login, passwords and logout, my profile. */
public class AccountJobsTest extends ScreenTestBase {

    /**
     * Returns the dao bound to the application context, the one the screens under test read.
     */
    private static UserInfoDao dao() {
        return UserInfoDao.instance(RuntimeEnvironment.getApplication());
    }

    /**
     * Looks up the id inside the fragment's own view, so ids repeated by the login and register
     * fragments of one activity are not confused.
     */
    private static View v(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void put(Fragment f, int id, String s) {
        ((TextView) v(f, id)).setText(s);
    }

    /**
     * Clicking only queues work; idle is called so posted work runs before the test inspects the
     * result.
     */
    private static void tap(Fragment f, int id) {
        v(f, id).performClick();
        idle();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    private static CommonRuleInputView civ(Fragment f, int id) {
        return (CommonRuleInputView) v(f, id);
    }

    /** Waits for the toast s, then forgets the toasts shown so far. */
    private static void toast(String s) throws Exception {
        try {
            // The latest toast is compared, so a leftover toast with the same text would satisfy
            // the wait; the reset below keeps that from leaking into the next call.
            waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + s + ", shown: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    private static View dialog(int id) throws Exception {
        // window throws AssertionError while the dialog is not shown, and turning that into false
        // lets waitFor keep polling; the final call returns the view once it is present.
        waitFor(() -> { try { window(id); return true; } catch (AssertionError e) { return false; } });
        return window(id);
    }

    private static Fragment tagged(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Starts the activity of an intent another one started, on a copy as the system does. */
    private static FragmentActivity open(Intent i) throws Exception {
        // The recorded intent is only a record, so an activity of the named class is built from it
        // and set up. It is passed as a copy, so the intent later given to receiveResult stays as
        // recorded.
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), new Intent(i)).setup().get();
    }

    private static Fragment mine(HomeActivity h) {
        // Selecting the radio button brings up the Mine tab, and the fragment is then found by
        // type among the attached ones; the test fails if none is there.
        click(h, R.id.home_user_rb);
        for (Fragment f : h.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f;
        throw new AssertionError("no Mine tab");
    }

    /** Registers phone (password 123456) through the three register steps of the login screen. */
    private static LoginActivity register(String phone) throws Exception {
        LoginActivity l = launch(LoginActivity.class);
        // rightBut switches the login screen to its register fragment, found next by its tag.
        click(l, R.id.rightBut);
        Fragment r = tagged(l, "register");
        put(r, R.id.phone_et, phone);
        tap(r, R.id.vcode_btn);
        // Step two appears only after the code request is answered, so the code is read from
        // StubServer after the wait.
        waitFor(() -> v(r, R.id.stepTwoLayout).getVisibility() == View.VISIBLE);
        put(r, R.id.vcode_et, StubServer.lastCode(phone));
        tap(r, R.id.next_btn);
        waitFor(() -> v(r, R.id.stepThreeLayout).getVisibility() == View.VISIBLE);
        put(r, R.id.psw_et, "123456");
        put(r, R.id.psw_two_et, "123456");
        tap(r, R.id.finish_btn);
        // The login screen finishing marks that the register steps went through and left a login
        // stored.
        waitFor(l::isFinishing);
        return l;
    }

    private static void loginWith(String phone, String password) throws Exception {
        LoginActivity l = launch(LoginActivity.class);
        Fragment f = tagged(l, "login");
        put(f, R.id.phone_et, phone);
        // The login fragment takes the password in its vcode_et field.
        put(f, R.id.vcode_et, password);
        tap(f, R.id.login_btn);
        waitFor(l::isFinishing);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mineTab() throws Exception {
        String phone = "13777100001";
        register(phone);
        HomeActivity h = launch(HomeActivity.class);
        Fragment m = mine(h);
        // register left a login in the dao, so the tab shows the member number right away.
        assertEquals("会员号:" + phone, text(m, R.id.phone_tv));
        // the tab refreshes the profile on opening; an answer landing after the sign-in would redraw the old flag
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        // The first tap signs in for today and the server record gets daySign 1. The second tap
        // gets the already-signed toast, and the credit must have moved off 0.
        tap(m, R.id.sign_tv);
        toast("签到成功");
        assertEquals("1", StubServer.user(phone).get("daySign").getAsString());
        tap(m, R.id.sign_tv);
        toast("您今天已经签到了");
        String credit = StubServer.user(phone).get("credit").getAsString();
        assertNotEquals("0", credit);
        // the stored record follows the sign-in, without a pull-down: Mine's counter and the credits page's header
        waitFor(() -> credit.equals(((TextView) v(m, R.id.member_datum_my_contributionvalue).findViewById(R.id.datum_val_tv)).getText().toString()));
        assertEquals("1", dao().getUserInfoFromStr().getDaySign());
        assertEquals(credit + "分", text(page(SimpleBackPage.MY_CONTRIBUTION, null), R.id.score_tv));

        // Each entry pairs a Mine item with the SimpleBackPage its click must open. The page
        // arrives as an int extra under BUNDLE_KEY_PAGE, read with 0 as the default.
        Object[][] entries = {{R.id.member_datum_my_customized, SimpleBackPage.MY_CUSTOMIZED},
                {R.id.member_datum_my_tour_study, SimpleBackPage.ORDER_LIST}, {R.id.member_datum_my_contributionvalue, SimpleBackPage.MY_CONTRIBUTION},
                {R.id.my_order, SimpleBackPage.MY_ORDER}, {R.id.my_wishlist, SimpleBackPage.MY_WISHLIST},
                {R.id.my_travel_coupons, SimpleBackPage.MY_TRAVEL_COUPONS}, {R.id.my_message_civ, SimpleBackPage.MY_MESSAGE},
                {R.id.message_imgBtn, SimpleBackPage.MY_MESSAGE}, {R.id.my_info_setting, SimpleBackPage.USER_DETAIL},
                {R.id.userimg_iv, SimpleBackPage.USER_DETAIL}, {R.id.update_psw, SimpleBackPage.UPDATE_PSW},
                {R.id.like_down_civ, SimpleBackPage.FEEDBACK}, {R.id.setting, SimpleBackPage.SETTING}};
        for (Object[] e : entries) {
            tap(m, (Integer) e[0]);
            // getNextStartedActivity also removes the intent it returns, so each loop step sees
            // only the start caused by its own click.
            assertEquals(((SimpleBackPage) e[1]).getValue(), shadowOf(h).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        }
        tap(m, R.id.apply_vip_friend);
        // This start comes after asynchronous work, so it is awaited with peek, which leaves the
        // intent in place for the read below.
        waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        Intent vip = shadowOf(h).getNextStartedActivity();
        assertEquals(ApplyQiyouActivity.class.getName(), vip.getComponent().getClassName());
        assertNotNull(vip.getSerializableExtra("vipPrice"));

        // a pull-down's profile answer lands just as the screen goes: nothing is drawn on the gone tab
        ActivityController<HomeActivity> gone = Robolectric.buildActivity(HomeActivity.class).setup();
        // A second home activity is built so its Mine tab can be torn down without disturbing h.
        PullToRefreshScrollView pulled = (PullToRefreshScrollView) v(mine(gone.get()), R.id.mine_pullRefreshScroview);
        stopBackgroundWork();
        // The pull listener is a private field of PullToRefreshBase, so it is read by reflection
        // and called directly, as a finger pull would call it.
        Field pull = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        pull.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ScrollView>) pull.get(pulled)).onPullDownToRefresh(pulled);
        leaveAsAnswerArrives(gone);
    }

    @Test
    public void mineLoggedOutAsksForLogin() throws Exception {
        // No login is made in this test, so the tab shows the logged-out layout and hides the sign
        // button.
        HomeActivity h = launch(HomeActivity.class);
        Fragment m = mine(h);
        assertEquals(View.VISIBLE, v(m, R.id.user_nologin_id).getVisibility());
        assertEquals(View.GONE, v(m, R.id.sign_tv).getVisibility());
        // Each of these items must redirect to LoginActivity while logged out; feedback, below,
        // opens its page without a login.
        int[] guarded = {R.id.my_order, R.id.my_wishlist, R.id.my_travel_coupons, R.id.my_message_civ, R.id.message_imgBtn,
                R.id.apply_vip_friend, R.id.my_info_setting, R.id.update_psw};
        for (int id : guarded) {
            tap(m, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        }
        tap(m, R.id.like_down_civ);
        assertEquals(SimpleBackPage.FEEDBACK.getValue(), shadowOf(h).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));

        tap(m, R.id.login_btn);
        Intent li = shadowOf(h).getNextStartedActivity();
        // The login screen is built from the recorded intent so that its result can be passed back
        // to h.
        FragmentActivity l = open(li);
        put(tagged(l, "login"), R.id.phone_et, "13800138000");
        put(tagged(l, "login"), R.id.vcode_et, "123456");
        tap(tagged(l, "login"), R.id.login_btn);
        waitFor(l::isFinishing);
        // Handing the result back is what makes the tab redraw with the logged-in layout and the
        // server's user name.
        shadowOf(h).receiveResult(li, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        assertEquals(View.VISIBLE, v(m, R.id.userhas_login_id).getVisibility());
        assertEquals(View.VISIBLE, v(m, R.id.sign_tv).getVisibility());
        assertEquals("小明", text(m, R.id.username_tv));
    }

    @Test
    public void unknownTokenLeadsToLogin() throws Exception {
        login("13800138002");
        UserInfo u = dao().getUserInfoFromStr();
        // The token is replaced both inside the JSON and under its own key, so requests carry a
        // token the server does not know.
        u.setToken("0000expired0000");
        dao().saveUserInfoJson(JsonParseUtils.tranferSrt(u));
        dao().saveUserToken(u.getToken());
        HomeActivity h = launch(HomeActivity.class);
        Fragment m = mine(h);
        // Opening the tab refreshes the profile. The refusal must show the expired toast, log out,
        // empty the token, and start the login screen.
        toast("登录失效,请重新登录");
        assertFalse(dao().isUserLoginIn());
        assertEquals("", dao().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        // back from the profile page the tab refreshes; a refused refresh stops the indicator too
        dao().saveUserInfoJson(JsonParseUtils.tranferSrt(u));
        dao().saveUserToken(u.getToken());
        // The result goes straight to the fragment. It must start the refresh indicator, and the
        // refused answer must stop it again.
        m.onActivityResult(3, Activity.RESULT_OK, new Intent());
        assertTrue(((PullToRefreshScrollView) v(m, R.id.mine_pullRefreshScroview)).isRefreshing());
        toast("登录失效,请重新登录");
        assertFalse(((PullToRefreshScrollView) v(m, R.id.mine_pullRefreshScroview)).isRefreshing());
    }

    @Test
    public void registerAndLogin() throws Exception {
        String phone = "13777100002";
        LoginActivity l = register(phone);
        // Registration ends logged in: the result intent marks isLogin, and the dao holds the
        // phone and a non-empty card type list.
        toast("恭喜注册成功");
        assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
        assertTrue(shadowOf(l).getResultIntent().getBooleanExtra("isLogin", false));
        assertTrue(dao().isUserLoginIn());
        assertEquals(phone, dao().getUserInfoFromStr().getPhone());
        assertFalse(dao().getUseCardTypeJson().isEmpty());

        // After clearing, the same phone and password must log in through the login fragment.
        dao().cleanUserInfo();
        loginWith(phone, "123456");
        toast("登录成功");
        assertTrue(dao().isUserLoginIn());
        assertEquals(phone, dao().getUserAccount());
    }

    @Test
    public void loginAndRegisterRules() throws Exception {
        // Each rule is tried with one bad input, and each must stop at its toast without moving
        // on.
        LoginActivity l = launch(LoginActivity.class);
        Fragment f = tagged(l, "login");
        put(f, R.id.phone_et, "13800138000");
        // A wrong password keeps the screen open and stores no login.
        put(f, R.id.vcode_et, "654321");
        tap(f, R.id.login_btn);
        toast("密码错误");
        assertFalse(l.isFinishing());
        assertFalse(dao().isUserLoginIn());

        click(l, R.id.rightBut);
        Fragment r = tagged(l, "register");
        // Ten digits fail the phone check, so no code is sent and step one stays visible.
        put(r, R.id.phone_et, "1377710000");
        tap(r, R.id.vcode_btn);
        toast("请输入正确的手机号码");
        assertEquals(View.VISIBLE, v(r, R.id.stepOneLayout).getVisibility());
        String phone = "13777100003";
        put(r, R.id.phone_et, phone);
        tap(r, R.id.vcode_btn);
        waitFor(() -> v(r, R.id.stepTwoLayout).getVisibility() == View.VISIBLE);
        tap(r, R.id.next_btn);
        toast("请输入验证码");
        String code = StubServer.lastCode(phone);
        // The wrong code is chosen to differ from the issued one: 000000, unless that is the
        // issued code, then 111111.
        put(r, R.id.vcode_et, code.equals("000000") ? "111111" : "000000");
        tap(r, R.id.next_btn);
        toast("验证码错误");
        assertEquals(View.GONE, v(r, R.id.stepThreeLayout).getVisibility());
        put(r, R.id.vcode_et, code);
        tap(r, R.id.next_btn);
        waitFor(() -> v(r, R.id.stepThreeLayout).getVisibility() == View.VISIBLE);
        // Five characters fails the length rule; after that, six against seven characters fails
        // the match rule.
        put(r, R.id.psw_et, "12345");
        put(r, R.id.psw_two_et, "12345");
        tap(r, R.id.finish_btn);
        toast("密码长度为6-32位，请重新输入");
        put(r, R.id.psw_et, "123456");
        put(r, R.id.psw_two_et, "1234567");
        tap(r, R.id.finish_btn);
        toast("两次输入密码不一样，请重新输入");
        // Registration never completed, so the server has no record for this phone.
        assertNull(StubServer.user(phone));
        assertFalse(l.isFinishing());
    }

    @Test
    public void thirdPartyLoginBindsPhone() throws Exception {
        String phone = "13777100004";
        // The same phone is bound through each of the three providers in turn, and the login is
        // cleared after each so the next round starts logged out.
        for (int button : new int[]{R.id.weixin_rb, R.id.qq_rb, R.id.weibo_rb}) {
            LoginActivity l = launch(LoginActivity.class);
            tap(tagged(l, "login"), button);
            // The bind dialog appears only after the provider step, so it is found by waiting for
            // its phone field.
            View d = dialog(R.id.bind_phone_et);
            ((TextView) d.findViewById(R.id.bind_name_et)).setText("三方用户");
            ((TextView) d.findViewById(R.id.bind_phone_et)).setText(phone);
            d.findViewById(R.id.bind_vcode_btn).performClick();
            // The code exists only once the request is served, so the loop waits until StubServer
            // has one for the phone.
            waitFor(() -> StubServer.lastCode(phone) != null);
            ((TextView) d.findViewById(R.id.bind_vcode_et)).setText(StubServer.lastCode(phone));
            d.findViewById(R.id.bind_sure_btn).performClick();
            waitFor(l::isFinishing);
            assertTrue(dao().isUserLoginIn());
            dao().cleanUserInfo();
        }
        // The name typed in the dialog must reach the server record.
        assertEquals("三方用户", StubServer.user(phone).get("userName").getAsString());
        LoginActivity l = launch(LoginActivity.class);
        // The weixin account is already bound now, so this login finishes without the dialog and
        // stores the bound phone.
        tap(tagged(l, "login"), R.id.weixin_rb);
        waitFor(l::isFinishing);
        assertEquals(phone, dao().getUserInfoFromStr().getPhone());
    }

    @Test
    public void forgotChangePasswordAndLogout() throws Exception {
        String phone = "13777100005";
        register(phone);
        // The password change page opens for the user just registered.
        FragmentActivity p = page(SimpleBackPage.UPDATE_PSW, null);
        Fragment f = fragment(p);
        // A wrong current password is refused first; with the right one the change succeeds and
        // the page closes.
        put(f, R.id.current_psw_et, "999999");
        put(f, R.id.new_psw_et, "234567");
        put(f, R.id.new_psw_two_et, "234567");
        tap(f, R.id.sure_btn);
        toast("原密码错误");
        put(f, R.id.current_psw_et, "123456");
        tap(f, R.id.sure_btn);
        toast("恭喜修改密码成功");
        assertTrue(p.isFinishing());

        HomeActivity h = launch(HomeActivity.class);
        Fragment m = mine(h);
        // The settings page is built from the recorded intent so its logout result can be fed back
        // to the tab.
        tap(m, R.id.setting);
        Intent si = shadowOf(h).getNextStartedActivity();
        FragmentActivity s = open(si);
        tap(fragment(s), R.id.logout_btn);
        // Logout finishes the settings page and clears the dao at once, before the tab learns of
        // it.
        assertTrue(s.isFinishing());
        assertFalse(dao().isUserLoginIn());
        shadowOf(h).receiveResult(si, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // Only after the result is handed back does the tab show the logged-out layout.
        assertEquals(View.VISIBLE, v(m, R.id.user_nologin_id).getVisibility());
        assertEquals(View.GONE, v(m, R.id.sign_tv).getVisibility());

        LoginActivity l = launch(LoginActivity.class);
        tap(tagged(l, "login"), R.id.find_psw_btn);
        FragmentActivity one = (FragmentActivity) next(l);
        Fragment f1 = fragment(one);
        put(f1, R.id.phone_et, phone);
        tap(f1, R.id.vcode_btn);
        waitFor(() -> StubServer.lastCode(phone) != null);
        put(f1, R.id.vcode_et, StubServer.lastCode(phone));
        tap(f1, R.id.sure_btn);
        // Confirming the code leads to the reset page only after the server check, so that start
        // is awaited.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent ui = shadowOf(one).getNextStartedActivity();
        FragmentActivity two = open(ui);
        put(fragment(two), R.id.new_psw_et, "345678");
        put(fragment(two), R.id.new_psw_two_et, "345678");
        tap(fragment(two), R.id.sure_btn);
        waitFor(two::isFinishing);
        // Returning the reset page's result must also finish the code page.
        shadowOf(one).receiveResult(ui, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());
        // Only the new password is expected to log in now.
        loginWith(phone, "345678");
        assertTrue(dao().isUserLoginIn());
    }

    @Test
    public void editMyProfile() throws Exception {
        String phone = "13777100006";
        register(phone);
        HomeActivity h = launch(HomeActivity.class);
        Fragment m = mine(h);
        tap(m, R.id.my_info_setting);
        Intent ui = shadowOf(h).getNextStartedActivity();
        FragmentActivity a = open(ui);
        Fragment f = fragment(a);
        // The form is filled from the stored user, so the registered phone shows in its field.
        assertEquals(phone, civ(f, R.id.phone_civ).getItemContent());
        // Saving without a real name is refused before anything is sent.
        tap(f, R.id.save_btn);
        toast("请填写真实姓名");
        civ(f, R.id.nick_name_civ).setItemContent("小舟");
        civ(f, R.id.true_name_civ).setItemContent("周小舟");
        civ(f, R.id.address_civ).setItemContent("北京市海淀区");
        ((TextView) v(f, R.id.female_rb)).performClick();
        tap(f, R.id.cardtype_cv);
        ListView types = (ListView) dialog(R.id.listview).findViewById(R.id.listview);
        // The card type list is shown as a dialog, and item 1 is picked; the save below is then
        // expected to store cardType 2.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        tap(f, R.id.birthday_civ);
        // The date dialog is confirmed with its default, so the date is checked by its pattern,
        // not its value.
        dialog(R.id.ok).findViewById(R.id.ok).performClick();
        String birthday = civ(f, R.id.birthday_civ).getItemContent();
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}"));

        // Both permissions are granted first, so the photo choices go straight to their
        // activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        tap(f, R.id.user_icon_layout);
        dialog(R.id.sele2_tv).findViewById(R.id.sele2_tv).performClick();
        idle();
        // The album choice starts SelectPhotoActivity in single-photo mode.
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra(SelectPhotoActivity.SELECT_PHOTO_ONLYONE, false));
        tap(f, R.id.user_icon_layout);
        dialog(R.id.sele1_tv).findViewById(R.id.sele1_tv).performClick();
        idle();
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is not run, so a file is written by hand in the cache camera directory, under
        // the output Uri's last segment, before the result is delivered.
        try (FileOutputStream o = new FileOutputStream(new File(a.getCacheDir(), "camera/" + out.getLastPathSegment()))) {
            o.write("photo".getBytes());
        }
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        // The head picture on the server is read now, so the save can be shown to replace it.
        String headPic = StubServer.user(phone).get("headPic").getAsString();

        tap(f, R.id.save_btn);
        waitFor(a::isFinishing);
        JsonObject u = StubServer.user(phone);
        assertEquals("周小舟", u.get("realName").getAsString());
        assertEquals("北京市海淀区", u.get("adderss").getAsString());
        assertEquals("2", u.get("cardType").getAsString());
        // The save must send every edited value: sex 2 for the female choice, and the birthday
        // exactly as the form showed it.
        assertEquals("2", u.get("sex").getAsString());
        assertEquals(birthday, u.get("birthday").getAsString());
        assertNotEquals(headPic, u.get("headPic").getAsString());

        // After the profile page's result the tab refreshes and shows the new nickname; reopening
        // the page shows the saved address.
        shadowOf(h).receiveResult(ui, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        waitFor(() -> "小舟".equals(text(m, R.id.username_tv)));
        FragmentActivity again = page(SimpleBackPage.USER_DETAIL, null);
        assertEquals("北京市海淀区", civ(fragment(again), R.id.address_civ).getItemContent());
    }
}
