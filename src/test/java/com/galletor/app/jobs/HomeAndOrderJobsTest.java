/*
 * Robolectric tests that drive the first-run, home, tour-detail, order and payment screens against
 * a stub server, checking both the views and what the stub recorded. The tests log in where a user
 * is needed, open screens through inherited helpers, and chain the private helpers below: detail
 * opens a tour page, choose picks a package there, confirm reaches the confirm page, pickCoupon
 * makes a round trip through the coupon picker, and order places an order and builds its pay
 * screen. Private fields of app views are read through field, and lists are refreshed by calling
 * their refresh listener directly instead of by gestures. Server effects are read from
 * StubServer.state through count and lastOrder.
 */
package com.galletor.app.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.PaidPayTask;
import com.galletor.app.ScreenTestBase;
import com.galletor.app.activity.*;
import com.galletor.app.bean.*;
import com.galletor.app.fragment.*;
import com.galletor.app.wxapi.WXPayEntryActivity;
import com.galletor.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** First run, home tours, tour detail, confirm order, pay. */
public class HomeAndOrderJobsTest extends ScreenTestBase {

    @Test
    public void firstRunGuideThenHomeTabsAndBackTwiceExits() throws Exception {
        // On a first run, the activity reached from the launcher must be the guide.
        Activity guide = next(launch(LauncherActivity.class));
        assertTrue(guide instanceof GuideActivity);
        // The guide's page views come from its private views field. Index 3 is the fourth page,
        // and a touch there ends the guide.
        List<View> pages = field(guide, "views");
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1), with down time and event time both set to now, is all
        // that is sent. No move or up event follows.
        pages.get(3).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(guide.isFinishing());
        // getNextStartedActivity consumes the start request, so it does not linger when the
        // launcher is started again below.
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // a later run goes straight home
        FragmentActivity home = (FragmentActivity) next(launch(LauncherActivity.class));
        assertTrue(home instanceof HomeActivity);
        // tabs and shown are parallel arrays: clicking tabs[i] must leave a fragment of class
        // shown[i] visible. The main tab comes last, so the loop ends back on the home fragment.
        int[] tabs = {R.id.home_scenery_rb, R.id.home_friend_rb, R.id.home_user_rb, R.id.home_main_rb};
        Class<?>[] shown = {SceneryFragment.class, FriendFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertEquals(shown[i], visible(home).getClass());
        }
        // The first back press only shows the exit toast and keeps the screen. The second press,
        // right after it, finishes the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeTabToursOfFourCategoriesWithPagingAndBanners() throws Exception {
        FragmentActivity home = launch(HomeActivity.class);
        Fragment tab = visible(home);
        // studyTourListFragment0 holds the unfiltered tour list. Fragments 1 to 3 hold the
        // filtered categories checked in the loop below.
        StudyTourListFragment all = field(tab, "studyTourListFragment0");
        final PullToRefreshListView lv = field(all, "mListView");
        // The first page must hold 10 rows. A single pull-up then loads the rest, so the row count
        // equals the stub's tour count.
        waitFor(() -> rows(lv) == 10);
        pull(lv);
        waitFor(() -> rows(lv) == StubServer.state("tours").size());
        int[] rb = {R.id.resonance_rb, R.id.travel_rb, R.id.full_rb};
        // type runs from 2 to 4. rb[type - 2] picks the radio button and
        // studyTourListFragment(type - 1) picks its list, so type 2 maps to rb[0] and fragment 1.
        for (int type = 2; type <= 4; type++) {
            click(home, rb[type - 2]);
            final PullToRefreshListView l = field(field(tab, "studyTourListFragment" + (type - 1)), "mListView");
            waitFor(() -> rows(l) > 0);
            // Data rows sit after two header positions, so row i is adapter item i + 2. Every row
            // of fragment n must carry status n; for example, fragment 1 shows only status-1
            // tours.
            for (int i = 0; i < rows(l); i++)
                assertEquals(type - 1, ((ActivityBean) l.getRefreshableView().getAdapter().getItem(i + 2)).getStatus());
        }
        // the banners (type 1); a pull-down reloads them and the pager shows the new pages; a tap opens the tapped banner's page
        final List<View> banners = field(field(all, "slideShowView"), "imageViewsList");
        final ViewPager bannerPager = field(field(all, "slideShowView"), "viewPager");
        // The stub serves two banners. firstLoad keeps a view from that load, so a reload can be
        // told apart by object identity.
        waitFor(() -> banners.size() == 2);
        final View firstLoad = banners.get(0);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) field(lv, "mOnRefreshListener2")).onPullDownToRefresh(lv);
        // A reload must replace the banner views, not add to them: the list stays at two, the old
        // view is gone, and both pager children are among the new views.
        waitFor(() -> banners.size() == 2 && !banners.contains(firstLoad) && bannerPager.getChildCount() == 2
                && banners.contains(bannerPager.getChildAt(0)) && banners.contains(bannerPager.getChildAt(1)));
        // recommendNewList holds the banner beans in the same order as the banner views, so banner
        // b must open the picURL of bean b.
        List<StudyRecomment> shownBanners = field(all, "recommendNewList");
        for (int b = 0; b < 2; b++) {
            banners.get(b).performClick();
            Intent web = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewDetail.class.getName(), web.getComponent().getClassName());
            // Each banner opens WebViewDetail on an activity-detail URL with id 301 or 302, and
            // that URL must equal the bean's picURL.
            assertTrue(web.getStringExtra("urlpath").matches(".*/wx/actDetail.html\\?id=30[12]"));
            assertEquals(shownBanners.get(b).getPicURL(), web.getStringExtra("urlpath"));
        }
        // a row opens the tour's detail
        lv.getRefreshableView().performItemClick(null, 2, 0);
        // Position 2 is the first data row, after the two headers, and it must be tour 301. The
        // detail opens as a SimpleBackActivity page chosen by its int extra.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SimpleBackPage.STUDY_TOUR_DETAIL.getValue(), detail.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("301", detail.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getString("actId"));
    }

    @Test
    public void tourDetailPraiseCommentShareAndChoosePackage() throws Exception {
        login("13800138003");
        // signed-up users: the seeded paid order of member 1001
        FragmentActivity past = detail("312");
        GridView signed = past.findViewById(R.id.sign_user_gridview);
        assertEquals("1001", ((SignUser) signed.getAdapter().getItem(0)).getUserId());
        final FragmentActivity a = detail("302");
        assertEquals("西安千年古都历史研学", text(a, R.id.title_tv));
        // comment rows hold views of the same ids: the page's own counters
        final TextView likeTv = field(fragment(a), "likeTv"), commentTv = field(fragment(a), "commentTv");
        // The like label is a prefix character, a space and the number. substring(2) keeps only
        // the number, so a label ending in 5 gives likes = 5, and the wait below then looks for 6.
        final int likes = Integer.parseInt(likeTv.getText().toString().substring(2));
        final GridView praised = a.findViewById(R.id.praise_user_gridview);
        likeTv.performClick();
        // The like is sent to the stub asynchronously, so waitFor polls until both the label and
        // the praise grid show one more.
        waitFor(() -> likeTv.getText().toString().equals("赞 " + (likes + 1)) && praised.getAdapter().getCount() == likes + 1);
        final ListView comments = a.findViewById(R.id.comment_listview);
        // The comment counter must match the list size, so after one comment the label must read
        // before + 1.
        final int before = comments.getAdapter().getCount();
        commentTv.performClick();
        // window finds the popup holding comment_et. The text box and its button are looked up in
        // that popup, not in the activity.
        View box = window(R.id.comment_et);
        ((EditText) box.findViewById(R.id.comment_et)).setText("想带孩子去");
        box.findViewById(R.id.sure_btn).performClick();
        waitFor(() -> commentTv.getText().toString().equals("评论 " + (before + 1)));
        // A new comment must appear at the top of the list, as adapter item 0.
        assertEquals("想带孩子去", ((Comment) comments.getAdapter().getItem(0)).getContent());
        // shares is the size of the stub's share records, and one share tap must add exactly one
        // record.
        final int shares = count("shares");
        click(a, R.id.share_tv);
        waitFor(() -> count("shares") == shares + 1);
        // Picks package index 1 with count 2. The bean returned is the one the detail page hands
        // to the confirm page.
        PricePackage p = choose(a, 1, 2);
        assertEquals("3022", p.getId());
        assertEquals(2, p.getCount());
        assertEquals("302", p.getActId());
    }

    @Test
    public void confirmOrderCountCouponPlaceOrderThenPay() throws Exception {
        login("13800138004");
        // Picks package 0 with count 1. The + button on the confirm page then raises the count to
        // 2.
        final FragmentActivity c = confirm("301", 0, 1);
        click(c, R.id.ib_right);
        assertEquals("x2", text(c, R.id.count_tv));
        // The price is the unit price times the count: 2 × 3980.0 = 7960.0. The coupon then takes
        // 100 off, giving 7860.0.
        assertEquals("7960.0", text(c, R.id.price_tv));
        pickCoupon(c, "新人立减券");
        assertEquals("7860.0", text(c, R.id.price_tv));
        click(c, R.id.to_pay_tv);
        waitFor(() -> c.isFinishing());
        Activity pay = next(c);
        assertTrue(pay instanceof PayActivity);
        assertEquals("7860.0", text(pay, R.id.price_tv));
        // The stub must agree with the screen. lastOrder reads the last entry the stub recorded
        // for this user.
        JsonObject o = lastOrder("1004");
        assertEquals(2, o.get("count").getAsInt());
        assertEquals(7860, o.get("total").getAsDouble(), 0);
        assertEquals(1, o.get("status").getAsInt());
        assertTrue(o.has("couponId"));
        // a coupon that covers the whole price goes straight to the participants' forms
        login("13800138000");
        // Picks package 1 with count 1 for a different logged-in user, so the order is looked up
        // under 1001 below.
        final FragmentActivity z = confirm("301", 1, 1);
        pickCoupon(z, "老友回馈券");
        assertEquals("0.0", text(z, R.id.price_tv));
        click(z, R.id.to_pay_tv);
        waitFor(() -> z.isFinishing());
        Intent forms = shadowOf(z).getNextStartedActivity();
        // With nothing left to pay, the confirm page skips PayActivity and opens PAY_SUCCESS
        // directly. The stub records status 12 for this order, not the status 1 the paid-for order
        // above keeps.
        assertEquals(SimpleBackPage.PAY_SUCCESS.getValue(), forms.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals(12, lastOrder("1001").get("status").getAsInt());
    }

    @Test
    public void payUnpaidStaysThenPaidOpensParticipantForms() throws Exception {
        login("13800138005");
        // Picks package 0 with count 2 on tour 303. The controller is kept so a new intent can
        // later be delivered to this same pay screen.
        ActivityController<PayActivity> wx = order("303", 2);
        final PayActivity pay = wx.get();
        // the payment clients answer unpaid: the screen stays, with the failure message
        click(pay, R.id.alipay_pay_civ);
        // Both payment buttons are tried while the clients answer unpaid. Neither finishes the
        // screen, and the stub order keeps status 1.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.weixin_pay_civ);
        waitFor(() -> "正在跳转微信支付..".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, lastOrder("1005").get("status").getAsInt());
        // WeChat's entry finds no answer in an Intent; the paid answer WeChat would bring, handed on by the test
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        // Started without a payment answer in its intent, the entry screen finishes at once and
        // starts nothing.
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).peekNextStartedActivity());
        // A fresh BaseResp has errCode 0, the paid case. onResp then starts an intent aimed at the
        // pay screen.
        entry.onResp(new BaseResp()); // errCode 0: paid
        // newIntent delivers that started intent to the pay screen that is already running. That
        // screen must finish and move on to the participant forms, whose list must reach 2 rows.
        wx.newIntent(shadowOf(entry).getNextStartedActivity());
        assertTrue(pay.isFinishing());
        final FragmentActivity forms = (FragmentActivity) next(pay);
        waitFor(() -> ((ListView) forms.findViewById(R.id.pay_success_listview)).getAdapter().getCount() == 2);
        // Alipay set to paid
        PaidPayTask.paid = true;
        // With the paid flag set, a new order's alipay_pay_civ tap finishes its pay screen
        // straight away.
        final PayActivity ali = order("303", 1).get();
        click(ali, R.id.alipay_pay_civ);
        waitFor(() -> ali.isFinishing());
        Bundle args = shadowOf(ali).getNextStartedActivity().getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
        // The forms page receives the order bean under orderSignUp. Its code must be the code of
        // the newest order the stub holds for 1005.
        assertEquals(lastOrder("1005").get("orderCode").getAsString(), ((OrderSignUp) args.getSerializable("orderSignUp")).getOrderCode());
    }

    @Test
    public void orderRefusedWithServerMessage() throws Exception {
        login("13800138006");
        // more places than the package has left
        final FragmentActivity c = confirm("302", 1, 11);
        // orders is a snapshot of the stub's order count. A refused order must leave the count
        // unchanged and keep the confirm page open.
        int orders = count("orders");
        click(c, R.id.to_pay_tv);
        waitFor(() -> "名额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
        assertEquals(orders, count("orders"));
        // one coupon chosen on two orders: the second is refused
        final FragmentActivity first = confirm("306", 0, 1), second = confirm("306", 0, 1);
        // Both pages pick the same coupon before either one submits. The first submission succeeds
        // and the second is refused with the stub's message.
        pickCoupon(first, "新人立减券");
        pickCoupon(second, "新人立减券");
        click(first, R.id.to_pay_tv);
        waitFor(() -> first.isFinishing());
        click(second, R.id.to_pay_tv);
        waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Fragment visible(FragmentActivity home) {
        // idle runs pending main-thread work first, so the fragment transaction from a tab click
        // is applied. The first visible fragment in manager order is returned, and if none is
        // visible the test fails.
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Walks from the runtime class up the superclass chain, so fields declared in a base class
        // are found. The first class declaring the name wins, so a subclass field hides a
        // same-named field above it.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast to T is unchecked. A wrong type shows up as a ClassCastException where
                // the caller assigns the result.
                return (T) f.get(o);
            } catch (NoSuchFieldException e) { /* look in the superclass */ }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** Rows of a tour list (without the pull header, the banner header and the pull footer). */
    private static int rows(PullToRefreshListView lv) {
        // The adapter counts two headers and one footer besides the data, so 13 adapter entries
        // mean 10 rows.
        return lv.getRefreshableView().getAdapter().getCount() - 3;
    }

    /** What a finger pulling up at the end of the list hands on. */
    @SuppressWarnings("unchecked")
    private static void pull(PullToRefreshListView lv) throws Exception {
        // Calls the list's registered two-way refresh listener directly instead of using a
        // gesture. Callers then waitFor the loaded rows.
        PullToRefreshBase.OnRefreshListener2<ListView> l = field(lv, "mOnRefreshListener2");
        l.onPullUpToRefresh(lv);
    }

    private static int count(String state) {
        // Returns the size of a named stub collection, such as orders or shares.
        return StubServer.state(state).size();
    }

    private static JsonObject lastOrder(String userId) {
        // Scans the whole collection and keeps the last entry for userId, so the most recently
        // appended order wins. Returns null when the user has no orders. Every entry must carry a
        // userId.
        JsonObject last = null;
        for (JsonElement e : StubServer.state("orders"))
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) last = e.getAsJsonObject();
        return last;
    }

    private static FragmentActivity detail(String actId) throws Exception {
        Bundle b = new Bundle();
        // The title bar is turned off and actId selects the tour. page opens STUDY_TOUR_DETAIL
        // with these args.
        b.putBoolean("BUNDLE_SHOW_TITLE", false);
        b.putString("actId", actId);
        final FragmentActivity a = page(SimpleBackPage.STUDY_TOUR_DETAIL, b);
        // A non-empty title shows that the detail has loaded from the stub.
        waitFor(() -> text(a, R.id.title_tv).length() > 0);
        return a;
    }

    /** Picks a package and a count in the detail page's price chooser; the package handed to the confirm page. */
    private static PricePackage choose(FragmentActivity detail, int index, int count) throws Exception {
        // sign_up_btn opens the price popup. index picks a package row, and its checkbox is
        // clicked on a freshly built row view.
        click(detail, R.id.sign_up_btn);
        View pw = window(R.id.select_count_cv);
        ListView lv = pw.findViewById(R.id.listview);
        lv.getAdapter().getView(index, null, lv).findViewById(R.id.price_checkbox).performClick();
        // The count starts at 1, so count - 1 taps on + reach it; count 2 means one tap.
        for (int i = 1; i < count; i++) pw.findViewById(R.id.ib_right).performClick();
        pw.findViewById(R.id.sure_btn).performClick();
        // peek leaves the start request in place, so confirm can still move on to the confirm page
        // afterwards.
        Intent i = shadowOf(detail).peekNextStartedActivity();
        assertEquals(SimpleBackPage.CONFIRM_ORDER.getValue(), i.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        return (PricePackage) i.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS).getSerializable(ConfirmOrderFragment.BEANKEY);
    }

    private static FragmentActivity confirm(String actId, int index, int count) throws Exception {
        FragmentActivity d = detail(actId);
        choose(d, index, count);
        // Returns the confirm page reached from the detail page, ready for a coupon pick or a
        // submit.
        return (FragmentActivity) next(d);
    }

    /** Opens the coupon picker from the confirm page, taps the named coupon and hands the result back. */
    private static void pickCoupon(FragmentActivity confirm, String name) throws Exception {
        click(confirm, R.id.user_quan_civ);
        // The request intent is captured before moving to the picker, because receiveResult needs
        // that same intent to match the result to the request.
        Intent open = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        final FragmentActivity picker = (FragmentActivity) next(confirm);
        final PullToRefreshListView lv = field(fragment(picker), "mListView");
        // More than two adapter entries means data rows have loaded beyond the list's header and
        // footer.
        waitFor(() -> lv.getRefreshableView().getAdapter().getCount() > 2);
        ListView l = lv.getRefreshableView();
        // Position 0 is skipped and null items are passed over. The first ticket whose name
        // matches exactly is clicked. If none matches, nothing is clicked and the finish check
        // below fails.
        for (int i = 1; i < l.getAdapter().getCount(); i++) {
            Object t = l.getAdapter().getItem(i);
            if (t != null && name.equals(((Ticket) t).getTicketName())) {
                l.performItemClick(null, i, 0);
                break;
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the confirm page by hand. idle then
        // lets the page apply the coupon to the price.
        shadowOf(confirm).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Places an order through the detail and confirm pages; the pay screen it opens. */
    private static ActivityController<PayActivity> order(String actId, int count) throws Exception {
        final FragmentActivity c = confirm(actId, 0, count);
        click(c, R.id.to_pay_tv);
        waitFor(() -> c.isFinishing());
        // The pay screen is built from the intent the confirm page started, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(PayActivity.class, shadowOf(c).getNextStartedActivity()).setup();
    }
}
