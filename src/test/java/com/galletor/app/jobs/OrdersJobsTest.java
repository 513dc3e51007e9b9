/*
 * End-to-end Robolectric tests of the app's order flows against a stub server: placing an order on
 * the confirm page, paying through Alipay, filling participant forms, becoming a VIP, working
 * through the four order tabs, and using coupons. Each test drives screens by clicks, then checks
 * toasts and the records the stub server keeps (orders, reviews, shares, users).
 * `PaidPayTask.paid` decides whether the app's Alipay step succeeds, and `providerPaid` separately
 * sends the provider's notice that the server needs before it treats an order as paid. A page
 * started for a result is opened with `forResult` and its result returned with `back`, in that
 * order, around each child page.
 */
package com.galletor.app.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.PaidPayTask;
import com.galletor.app.ScreenTestBase;
import com.galletor.app.activity.HomeActivity;
import com.galletor.app.activity.PhotoViewActivity;
import com.galletor.app.activity.SelectPhotoActivity;
import com.galletor.app.activity.SimpleBackActivity;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.bean.Order;
import com.galletor.app.bean.OrderSignUp;
import com.galletor.app.bean.PricePackage;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.Ticket;
import com.galletor.app.fragment.ConfirmOrderFragment;
import com.galletor.app.http.UrlPath;
import com.galletor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** Participant forms, VIP membership, my orders, coupons. */
public class OrdersJobsTest extends ScreenTestBase {

    /** Paid by Alipay, the forms open (submitted once the provider's notice came); one typed with a chosen document type, one from a saved contact. */
    @Test
    public void participantForms() throws Exception {
        login("13800138000");
        // Package 3011 of act 301 at 3980 for two people, so the pay-success screen later offers
        // exactly two participant forms.
        Activity pay = order("301", "3011", 3980, 2);
        String code = code(pay);
        // With this flag set, tapping Alipay succeeds in the app; becomeVip shows that without it
        // the tap ends in the "支付失败" toast.
        PaidPayTask.paid = true;
        click(pay, R.id.alipay_pay_civ);
        waitFor(pay::isFinishing);
        // Once checkout closes, the activity it started is the pay-success page holding one form
        // per participant.
        FragmentActivity ps = (FragmentActivity) next(pay);
        ListView forms = ps.findViewById(R.id.pay_success_listview);
        waitFor(() -> forms.getAdapter() != null && forms.getAdapter().getCount() == 2);
        click(ps, R.id.submit_btn);
        // An empty form is rejected by the name check before any other field is checked.
        assertEquals("请输入参与者姓名", ShadowToast.getTextOfLatestToast());
        View row = forms.getAdapter().getView(0, null, forms);
        // Values go to name, phone, document number, emergency name and emergency phone, in the
        // order `fill` maps them; "12345" is too short for a phone, so the next submit fails on
        // the phone check.
        fill(row, "李四", "12345", "E1234567", "李五", "13900139001");
        click(ps, R.id.submit_btn);
        assertEquals("请输入正确的参与人电话", ShadowToast.getTextOfLatestToast());
        fill(row, "李四", "13900139002", "E1234567", "李五", "13900139001");
        row.findViewById(R.id.signup_papers_type_tv).performClick();
        // The document-type chooser opens as a dialog; choosing position 1 is later stored as
        // papersType "2".
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        types.performItemClick(null, 1, 1); // 护照
        // The second form is filled from the saved contact, whose stored phone is 13800138000.
        contact(ps, "王小明");
        click(ps, R.id.submit_btn);
        waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast())); // paid only once the provider says so
        assertFalse(ps.isFinishing());
        providerPaid(code);
        click(ps, R.id.submit_btn);
        waitFor(ps::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject o = stored(code);
        // 13 is the status an order gets once its participants are submitted; myOrders expects the
        // same value.
        assertEquals(13, o.get("status").getAsInt());
        JsonObject p0 = o.getAsJsonArray("people").get(0).getAsJsonObject(), p1 = o.getAsJsonArray("people").get(1).getAsJsonObject();
        assertEquals("李四 2 E1234567", p0.get("name").getAsString() + " " + p0.get("papersType").getAsString() + " " + p0.get("papersNum").getAsString());
        assertEquals("王小明 13800138000", p1.get("name").getAsString() + " " + p1.get("phone").getAsString());
    }

    /** Mine → price → VIP order → Alipay; unpaid first, then paid; the provider's notice makes the member a VIP. */
    @Test
    public void becomeVip() throws Exception {
        login("13800138006");
        Activity home = launch(HomeActivity.class);
        click(home, R.id.home_user_rb);
        click(home, R.id.apply_vip_friend);
        // Waits until the apply screen has been started, so `next` has an activity to open.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity apply = next(home);
        assertEquals("299.0", text(apply, R.id.price_tv));
        click(apply, R.id.pay_btn);
        waitFor(apply::isFinishing);
        Activity pay = next(apply);
        String code = code(pay);
        assertEquals("299.0", text(pay, R.id.price_tv));
        // The checkout has already created the order on the server, marked as a membership.
        assertEquals("vip", stored(code).get("kind").getAsString());
        click(pay, R.id.alipay_pay_civ);
        // The first tap is expected to fail, so `paid` must still be false at this point.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        PaidPayTask.paid = true;
        click(pay, R.id.alipay_pay_civ);
        waitFor(pay::isFinishing);
        assertNull(shadowOf(pay).getNextStartedActivity()); // no participant forms for a membership
        providerPaid(code);
        // The membership flag changes only after the provider's notice, not after the app's own
        // payment step.
        assertEquals(1, StubServer.user("1006").get("vip").getAsInt());
    }

    /** The four tabs; cancel an unpaid order, fill the participants of a paid one, refund it, review with five photos and share, detail. */
    @Test
    public void myOrders() throws Exception {
        login("13800138000");
        // Package 3012 of act 301 for one person, left unpaid so it appears in the to-pay tab.
        String unpaid = code(order("301", "3012", 2980, 1));
        Activity pay = order("303", "3031", 1999, 1);
        String paid = code(pay);
        PaidPayTask.paid = true;
        click(pay, R.id.alipay_pay_civ);
        waitFor(pay::isFinishing);
        providerPaid(paid);
        String done = null;
        // Finds the order by joining userId and actId into one string, so "1001312" means user
        // 1001 and act 312.
        for (JsonElement e : StubServer.state("orders")) // the trip of 1001 that is over
            if ((e.getAsJsonObject().get("userId").getAsString() + e.getAsJsonObject().get("actId").getAsString()).equals("1001312"))
                done = e.getAsJsonObject().get("orderCode").getAsString();
        FragmentActivity m = page(SimpleBackPage.MY_ORDER, null);
        ViewPager vp = m.findViewById(R.id.viewpager);
        // Tab order is all, to pay, paid, to review; each list is the refreshable list inside that
        // tab's fragment.
        ListView all = tab(vp, 0), toPay = tab(vp, 1), paidTab = tab(vp, 2), toReview = tab(vp, 3);
        final String d = done;
        // Waits until every tab has loaded the order it should show, because the lists fill
        // asynchronously.
        waitFor(() -> at(all, unpaid) >= 0 && at(toPay, unpaid) >= 0 && at(paidTab, paid) >= 0 && at(toReview, d) >= 0);
        // Paying with the provider's notice moves the order out of the to-pay tab.
        assertEquals(-1, at(toPay, paid));

        // detail
        int k = at(toReview, done);
        // `at` indexes the wrapped adapter, but item clicks count header rows too, so with one
        // header row index 0 becomes position 1.
        toReview.performItemClick(null, k + toReview.getHeaderViewsCount(), k);
        leaveAsAnswerArrives(SimpleBackActivity.class, new Intent(shadowOf(m).peekNextStartedActivity()));
        Activity detail = next(m);
        waitFor(() -> text(detail, R.id.pay_money_tv).startsWith("￥"));
        // The finished trip's detail shows its paid amount, ￥2880.0.
        assertEquals("￥2880.0", text(detail, R.id.pay_money_tv));

        // cancel: offered for the unpaid order only
        assertEquals(View.GONE, row(paidTab, paid).findViewById(R.id.cancel_tv).getVisibility());
        row(toPay, unpaid).findViewById(R.id.cancel_tv).performClick();
        inquiryOk().performClick();
        waitFor(() -> at(toPay, unpaid) < 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // 10 is the status a cancelled order is stored with.
        assertEquals(10, stored(unpaid).get("status").getAsInt());

        // fill participants from a saved contact
        row(paidTab, paid).findViewById(R.id.sign_tv).performClick();
        // The sign tap starts a page for a result; only its intent is peeked here, and `forResult`
        // opens that same page next.
        leaveAsAnswerArrives(SimpleBackActivity.class, new Intent(shadowOf(m).peekNextStartedActivityForResult().intent));
        FragmentActivity ps = forResult(m);
        ListView forms = ps.findViewById(R.id.pay_success_listview);
        // One form, because this order was placed for a single person.
        waitFor(() -> forms.getAdapter() != null && forms.getAdapter().getCount() == 1);
        contact(ps, "王小明");
        click(ps, R.id.submit_btn);
        waitFor(ps::isFinishing);
        // Returning the result makes the order list refresh, which hides the sign button and lets
        // the status be checked.
        back(m, ps);
        assertEquals(View.GONE, row(paidTab, paid).findViewById(R.id.sign_tv).getVisibility());
        assertEquals(13, stored(paid).get("status").getAsInt());

        // refund: a reason is required
        row(paidTab, paid).findViewById(R.id.tuikuan_tv).performClick();
        FragmentActivity rf = forResult(m);
        // Submitting with an empty reason field only raises the toast and leaves the page open.
        click(rf, R.id.submit_btn);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        type(rf, R.id.feed_back_et, "行程有变");
        click(rf, R.id.submit_btn);
        // A valid refund reason brings up a confirmation dialog that has to be accepted.
        waitFor(() -> inquiryOk() != null);
        inquiryOk().performClick();
        back(m, rf);
        assertEquals(-1, at(paidTab, paid));
        assertEquals("行程有变", stored(paid).get("refundRemark").getAsString());
        // After a refund the order leaves the paid tab and is stored with status 4 and the typed
        // reason.
        assertEquals(4, stored(paid).get("status").getAsInt());

        // review: rules, at most five photos, then share
        row(toReview, done).findViewById(R.id.score_tv).performClick();
        FragmentActivity sc = forResult(m);
        ListView leaders = sc.findViewById(R.id.actleader_listview);
        // This trip had two leaders, and each gets a rating row.
        waitFor(() -> leaders.getAdapter().getCount() == 2);
        // Checks run in this order: comment text, then the three trip ratings, then the leader
        // ratings.
        click(sc, R.id.submit_btn);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(sc, R.id.comment_et, "很棒的旅程");
        click(sc, R.id.submit_btn);
        assertEquals("客服评分不能为0", ShadowToast.getTextOfLatestToast());
        // All three trip ratings get 4, which later appears in feelEval as "1@4,2@4,3@4".
        for (int id : new int[]{R.id.luxian_ratingBar, R.id.kefu_ratingBar, R.id.xiuxian_ratingBar}) ((RatingBar) sc.findViewById(id)).setRating(4);
        click(sc, R.id.submit_btn);
        assertEquals("领队评分不能为0", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) ((RatingBar) leaders.getAdapter().getView(i, null, leaders).findViewById(R.id.ratingBar)).setRating(5);
        // Granting image-read permission is needed before the album can be chosen in the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        AdapterView<?> grid = sc.findViewById(R.id.addPicGridView);
        album(sc, grid, 0, 3);
        assertEquals(4, grid.getAdapter().getCount()); // three photos and the add cell
        // Cell 3 is the add cell after three photos; two more make five, the limit, so the add
        // cell disappears.
        album(sc, grid, 3, 2);
        assertEquals(5, grid.getAdapter().getCount()); // five photos, no add cell
        // Cell 4 now holds a photo, so tapping it opens the photo viewer instead of the chooser.
        grid.performItemClick(null, 4, 4);
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(sc).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(sc, R.id.submit_btn);
        waitFor(() -> inquiryOk() != null);
        inquiryOk().performClick(); // share
        back(m, sc);
        assertEquals(-1, at(toReview, done));
        JsonObject review = last("reviews");
        // The stored review has five photos and the three trip ratings as id@score pairs.
        assertEquals(done + " 5 1@4,2@4,3@4", review.get("orderCode").getAsString() + " " + review.getAsJsonArray("photos").size() + " " + review.get("feelEval").getAsString());
        // The share starts from the dialog after the review, so the status reaching 5 is awaited,
        // not asserted at once.
        waitFor(() -> stored(d).get("status").getAsInt() == 5); // shared after the review
        assertEquals("1:312", last("shares").get("target").getAsString());
    }

    /** My coupons (the expired one not offered), the usage rules page, a coupon picked for an order. */
    @Test
    public void coupons() throws Exception {
        login("13800138005");
        Bundle b = new Bundle();
        // The coupon page is opened without its title bar; the right button of the page's fragment
        // still has to be reachable.
        b.putBoolean("BUNDLE_SHOW_TITLE", false);
        FragmentActivity c = page(SimpleBackPage.MY_TRAVEL_COUPONS, b);
        ListView l = list(c.findViewById(R.id.listview));
        waitFor(() -> items(l).getCount() > 0);
        // Every loaded coupon is checked, so the expired one must be absent from the list, not
        // merely placed last.
        for (int i = 0; i < items(l).getCount(); i++) assertNotEquals("过期体验券", ((Ticket) items(l).getItem(i)).getTicketName());
        // The right button opens the usage-rules web page, with the rules URL passed under
        // "urlpath".
        fragment(c).getView().findViewById(R.id.rightBut).performClick();
        Intent rules = shadowOf(c).peekNextStartedActivity();
        assertEquals(UrlPath.HTTP_TICKET_USE_EXPLAIN, rules.getStringExtra("urlpath"));
        assertTrue(next(c) instanceof WebViewDetail);

        // Package 3061 of act 306 at 2280 for one person, so a coupon's value can be subtracted
        // directly.
        FragmentActivity confirm = page(SimpleBackPage.CONFIRM_ORDER, pkg("306", "3061", 2280, 1));
        click(confirm, R.id.user_quan_civ);
        FragmentActivity pick = forResult(confirm);
        ListView pl = list(pick.findViewById(R.id.listview));
        waitFor(() -> items(pl).getCount() > 0);
        pl.performItemClick(null, 1, 0); // the first coupon, under the list's header row
        assertTrue(pick.isFinishing());
        // The picked coupon is read from the result of the picker page before it is handed back.
        Ticket t = (Ticket) shadowOf(pick).getResultIntent().getSerializableExtra("item");
        back(confirm, pick);
        // The shown price is 2280 minus the coupon's money; for example, a coupon worth 100 would
        // give 2180.
        assertEquals(String.valueOf(2280 - t.getMoney()), text(confirm, R.id.price_tv));
        click(confirm, R.id.to_pay_tv);
        waitFor(confirm::isFinishing);
        JsonObject o = stored(code(next(confirm)));
        // The server stores the discounted total and the coupon id on the order.
        assertEquals(2280 - t.getMoney(), o.get("total").getAsDouble(), 0.001);
        assertEquals(t.getId(), o.get("couponId").getAsString());
    }

    // ---- helpers

    /** Places an order on the confirm page; returns the checkout it opens. */
    private static Activity order(String actId, String priceId, double price, int count) throws Exception {
        // Confirm pages are opened with the price package under `ConfirmOrderFragment.BEANKEY`,
        // and paying closes them.
        FragmentActivity c = page(SimpleBackPage.CONFIRM_ORDER, pkg(actId, priceId, price, count));
        click(c, R.id.to_pay_tv);
        waitFor(c::isFinishing);
        return next(c);
    }

    private static Bundle pkg(String actId, String priceId, double price, int count) {
        // Gson parses the single-quoted, unquoted-key text leniently; ("301","3011",3980,2)
        // becomes {id:'3011',actId:'301',price:3980.0,count:2}.
        Bundle b = new Bundle();
        b.putSerializable(ConfirmOrderFragment.BEANKEY, new Gson().fromJson("{id:'" + priceId + "',actId:'" + actId
                + "',price:" + price + ",count:" + count + "}", PricePackage.class));
        return b;
    }

    private static String code(Activity pay) {
        // The checkout page receives its order in the "orderSignUp" extra; the order code is the
        // key used for every server lookup.
        return ((OrderSignUp) pay.getIntent().getSerializableExtra("orderSignUp")).getOrderCode();
    }

    /** The payment provider's notice to the server once the user has paid (Alipay sends it, not the app). */
    private static void providerPaid(String orderCode) throws Exception {
        // Calls the stub server's notify endpoint directly with the order code as out_trade_no, as
        // the provider would, and expects HTTP 200.
        HttpURLConnection h = (HttpURLConnection) new URL(StubServer.start() + "pay/v1/notify.json?out_trade_no=" + orderCode).openConnection();
        assertEquals(200, h.getResponseCode());
        h.disconnect();
    }

    private static JsonObject stored(String orderCode) {
        // Scans the server's orders one by one, and fails the test with the code in the message if
        // none matches.
        for (JsonElement e : StubServer.state("orders"))
            if (e.getAsJsonObject().get("orderCode").getAsString().equals(orderCode)) return e.getAsJsonObject();
        throw new AssertionError("no order " + orderCode);
    }

    private static JsonObject last(String state) {
        // Returns the newest record of that state; an empty state throws instead of returning
        // null.
        return StubServer.state(state).get(StubServer.state(state).size() - 1).getAsJsonObject();
    }

    private static void fill(View row, String... values) {
        // The values are applied to these five fields in order, so fewer than five values throws.
        int[] ids = {R.id.signup_name_et, R.id.signup_phone_et, R.id.signup_papers_num_et, R.id.signup_urgent_name_et, R.id.signup_urgent_phone_et};
        for (int i = 0; i < ids.length; i++) ((EditText) row.findViewById(ids[i])).setText(values[i]);
    }

    /** Fills the incomplete form from the saved contact of that name. */
    private static void contact(FragmentActivity ps, String name) throws Exception {
        // The contact button starts a contact-list page for a result.
        click(ps, R.id.connect_tv);
        FragmentActivity cl = forResult(ps);
        ListView l = list(cl.findViewById(R.id.listview));
        waitFor(() -> items(l).getCount() > 0);
        // Ticks the first row whose name matches; if no row matches, nothing is ticked and the
        // confirm still closes the page.
        for (int i = 0; i < items(l).getCount(); i++) {
            View r = items(l).getView(i, null, l);
            if (((TextView) r.findViewById(R.id.name_tv)).getText().toString().equals(name)) {
                r.findViewById(R.id.list_cb).performClick();
                break;
            }
        }
        // The right button confirms the ticked contacts and finishes the list page with its
        // result.
        fragment(cl).getView().findViewById(R.id.rightBut).performClick();
        assertTrue(cl.isFinishing());
        back(ps, cl);
    }

    /** Taps a grid cell, picks the album in the chooser and returns n new photo files as the album would. */
    private static void album(FragmentActivity sc, AdapterView<?> grid, int cell, int n) throws Exception {
        // Tapping a cell opens the chooser window; its album option starts the photo picker for a
        // result.
        grid.performItemClick(null, cell, cell);
        window(R.id.sele2_tv).findViewById(R.id.sele2_tv).performClick();
        idle();
        ShadowActivity.IntentForResult r = shadowOf(sc).getNextStartedActivityForResult();
        // The picker is asked for at most five photos and told how many are already chosen, which
        // equals the tapped cell index.
        assertEquals(5, r.intent.getIntExtra(SelectPhotoActivity.SELECT_PHOTO_MAX_COUNT, 0));
        assertEquals(cell, r.intent.getIntExtra(SelectPhotoActivity.ALREAY_YSELECT_PHOTO, -1));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pic", ".jpg");
            // Each file starts with the JPEG start-of-image bytes, so it looks like a JPEG image
            // on disk.
            try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}); }
            paths.add(f.getAbsolutePath());
        }
        // Delivers the file paths as the picker's result under the picker's own request code, as
        // the album would.
        shadowOf(sc).callOnActivityResult(r.requestCode, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS, paths));
        idle();
    }

    /** Opens the SimpleBack page that `from` started for a result. */
    private static FragmentActivity forResult(Activity from) {
        // Runs pending work first so the start made by the last click is recorded before peeking.
        idle();
        // Peeking leaves the recorded start in place, so `back` can take it later for its request
        // code.
        ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("no page started for a result", r);
        return launch(SimpleBackActivity.class, r.intent);
    }

    /** Hands the finished page's result back to `from`. */
    private static void back(Activity from, Activity done) {
        // Consumes the start that `forResult` peeked, to reuse its request code.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        // by its own request code: receiveResult looks the code up by intent, and all SimpleBack intents look alike
        shadowOf(from).callOnActivityResult(r.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The OK button of the showing confirmation dialog, or null. */
    private static View inquiryOk() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog exists or the latest one is closed, which lets `waitFor` poll for
        // the dialog.
        return d != null && d.isShowing() ? d.findViewById(R.id.inquiry_positive_btn) : null;
    }

    private static ListView tab(ViewPager vp, int i) {
        // The tab fragments have to exist with views before their lists can be reached.
        return list(((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.listview));
    }

    private static ListView list(View ptr) {
        // Order, coupon and contact lists are pull-to-refresh widgets, and the real ListView is
        // inside them.
        return ((PullToRefreshListView) ptr).getRefreshableView();
    }

    private static ListAdapter items(ListView l) {
        ListAdapter a = l.getAdapter();
        // Removes the header wrapper so that indices and items refer to data rows only.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static int at(ListView l, String orderCode) {
        ListAdapter a = items(l);
        // Returns -1 while the list has no adapter yet, so polling before loading finishes does
        // not throw.
        for (int i = 0; a != null && i < a.getCount(); i++) if (((Order) a.getItem(i)).getOrderCode().equals(orderCode)) return i;
        return -1;
    }

    private static View row(ListView l, String orderCode) {
        // Builds a fresh row view for the order's data index, to reach that row's buttons.
        return items(l).getView(at(l, orderCode), null, l);
    }
}
