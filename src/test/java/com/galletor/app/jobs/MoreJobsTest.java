/*
 * Robolectric tests for secondary screens, mostly reached from the home screen's Mine tab:
 * credits, messages and chat, feedback, settings, the photo picker and viewer, the pay page and
 * assorted other pages. The helpers flatten view trees and list rows into text joined with "|", so
 * assertions can search whole lists with contains, and they read the stub server's collections to
 * check server effects. Media answers the app's media queries from rows that photo writes. Its
 * static rows list is shared state, and it is cleared at the start of the photo test.
 */
package com.galletor.app.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.ScreenTestBase;
import com.galletor.app.activity.HomeActivity;
import com.galletor.app.activity.HomeNewActivity;
import com.galletor.app.activity.MessageListActivity;
import com.galletor.app.activity.PhotoViewActivity;
import com.galletor.app.activity.SelectPhotoActivity;
import com.galletor.app.activity.SimpleBackActivity;
import com.galletor.app.activity.TagActivity;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.bean.TagBean;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.UrlPath;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galletor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** Credits, messages, feedback, settings, photo picker/preview, the other pages. */
public class MoreJobsTest extends ScreenTestBase {

    /** Opens the Mine tab of the home screen, clicks an entry there and opens what it started. */
    private static Activity fromMine(int id) throws Exception {
        // Each call launches a new home screen. The busy loop drains every start request already
        // queued, so the peek below sees only the one the clicked entry makes.
        final Activity home = launch(HomeActivity.class);
        click(home, R.id.home_user_rb);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        click(home, id);
        // The entry may start its screen only after asynchronous work, so the test polls for a
        // start request before following it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home);
    }

    /** All texts a view tree shows. */
    private static String texts(View v) {
        // A TextView, including subclasses such as buttons and edit texts, ends the recursion with
        // its text plus a | separator. A group joins its children's texts in order, and any other
        // view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The rows of a list's data adapter, as texts. */
    private static String rows(ListView lv) {
        // Builds a fresh view for every data row through the unwrapped adapter, so headers and
        // footers are left out and rows off screen are included.
        ListAdapter a = data(lv);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.getCount(); i++) sb.append(texts(a.getView(i, null, lv)));
        return sb.toString();
    }

    private static ListAdapter data(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // A list with headers or footers wraps its data adapter. Unwrapping keeps positions
        // aligned with the data alone.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static ListView list(Activity a) {
        View v = a.findViewById(R.id.listview);
        // R.id.listview is either a plain ListView or a pull-to-refresh wrapper. Any other type
        // fails with a ClassCastException.
        return v instanceof ListView ? (ListView) v : ((com.handmark.pulltorefresh.library.PullToRefreshListView) v).getRefreshableView();
    }

    private static void lists(View v, java.util.List<ListView> out) {
        // Collects lists depth-first in child order and does not descend into a ListView once
        // found, so the output order follows the view tree.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject find(String state, String key, String value) {
        // Returns the first entry whose key equals value, or null if none does. An entry that
        // lacks the key throws a NullPointerException.
        for (JsonElement e : StubServer.state(state))
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void creditsAndMessages() throws Exception {
        login("13800138000");
        // The credits screen must list the registration reward row and show the user's stub credit
        // followed by the points suffix.
        final Activity credits = fromMine(R.id.member_datum_my_contributionvalue);
        waitFor(() -> rows(list(credits)).contains("注册奖励"));
        assertTrue(texts(credits.getWindow().getDecorView()).contains(StubServer.user("1001").get("credit").getAsString() + "分"));

        final Activity msgs = fromMine(R.id.message_imgBtn);
        final java.util.List<ListView> tabs = new ArrayList<>();
        // The lists are collected again on every poll, since the tab lists may appear after the
        // first pass. The first tab must hold system messages and the second the personal ones.
        waitFor(() -> {
            tabs.clear();
            lists(msgs.getWindow().getDecorView(), tabs);
            return tabs.size() == 2 && rows(tabs.get(0)).contains("系统消息") && rows(tabs.get(1)).contains("李老师");
        });
        ListView tab2 = tabs.get(1);
        // Position 1 of the second tab's list opens a chat screen titled with a reply to that
        // sender.
        tab2.performItemClick(null, 1, 0);
        final Activity chat = next(msgs);
        waitFor(() -> rows(list(chat)).contains("大理的活动还有名额"));
        assertEquals("回复李老师", text(chat, R.id.titleTx));

        int n = StubServer.state("messages").size();
        // A blank send adds nothing. This is proven by the later check that exactly one message
        // was added.
        click(chat, R.id.send_btn); // blank: nothing is sent
        type(chat, R.id.comment_et, "好的，我报名");
        click(chat, R.id.send_btn);
        waitFor(() -> "评论成功".equals(toast()));
        assertEquals(n + 1, StubServer.state("messages").size());
        final JsonObject sent = find("messages", "content", "好的，我报名");
        // The sent message is addressed to user 1002, the other side of this chat.
        assertEquals("1002", sent.get("to").getAsString());
        final ListAdapter a = data(list(chat));
        // The newest message is the last data row. A long click on its own-message layout opens a
        // list dialog; item 0 asks for confirmation, and the positive button deletes the message
        // from the stub and from the list.
        a.getView(a.getCount() - 1, null, list(chat)).findViewById(R.id.mine_layout).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.inquiry_positive_btn).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertNull(find("messages", "id", sent.get("id").getAsString()));
        assertFalse(rows(list(chat)).contains("好的，我报名"));
    }

    private static FragmentActivity feedback() throws Exception {
        // Opens feedback from the Mine tab, waits until its form is visible, and picks item 2 of
        // the type dialog.
        final Activity f = fromMine(R.id.like_down_civ);
        waitFor(() -> f.findViewById(R.id.feed_back_layout).getVisibility() == View.VISIBLE);
        click(f, R.id.feed_backtype_cv);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 2, 0);
        return (FragmentActivity) f;
    }

    /**
     * The phone and email fields are compound views, so the text goes into their inner
     * cri_content_et.
     */
    private static void civ(Activity a, int id, String s) {
        ((TextView) a.findViewById(id).findViewById(R.id.cri_content_et)).setText(s);
    }

    @Test
    public void feedback_submits() throws Exception {
        Activity f = feedback();
        assertTrue(texts(f.findViewById(R.id.feed_backtype_cv)).contains("活动咨询"));
        type(f, R.id.feed_back_et, "希望增加亲子活动的名额");
        civ(f, R.id.phone_civ, "13912345678");
        civ(f, R.id.email_civ, "a@b.cn");
        // With a type, some text, an 11-digit phone and an email containing @, submit finishes the
        // page, and the stub stores the feedback with the chosen type name and phone.
        click(f, R.id.submit_btn);
        waitFor(() -> f.isFinishing());
        assertEquals("提交成功", toast());
        JsonObject s = find("feedbacks", "content", "希望增加亲子活动的名额");
        assertEquals("活动咨询", s.get("typeName").getAsString());
        assertEquals("13912345678", s.get("phone").getAsString());
    }

    @Test
    public void feedback_rules() throws Exception {
        final Activity f = fromMine(R.id.like_down_civ);
        waitFor(() -> f.findViewById(R.id.feed_back_layout).getVisibility() == View.VISIBLE);
        // The checks run in a fixed order and stop at the first failure: type, then text, then
        // phone, then email, each with its own toast. A 7-digit phone and an email without @ are
        // refused, and the page never finishes.
        click(f, R.id.submit_btn);
        assertEquals("请选择反馈类型", toast());
        Activity g = feedback();
        click(g, R.id.submit_btn);
        assertEquals("请输入反馈意见", toast());
        type(g, R.id.feed_back_et, "内容");
        civ(g, R.id.phone_civ, "1391234");
        click(g, R.id.submit_btn);
        assertEquals("请输入正确的手机号码", toast());
        civ(g, R.id.phone_civ, "13912345678");
        civ(g, R.id.email_civ, "ab.cn");
        click(g, R.id.submit_btn);
        assertEquals("请输入正确的邮箱号码", toast());
        assertFalse(g.isFinishing());
    }

    @Test
    public void settings() throws Exception {
        Activity s = fromMine(R.id.setting);
        click(s, R.id.about_us_civ);
        Intent about = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewDetail.class.getName(), about.getComponent().getClassName());
        // About opens WebViewDetail on the stub server's about page with isApp=1 appended.
        assertEquals(StubServer.start() + "wx/about_us.html?isApp=1", about.getStringExtra("urlpath"));
        click(s, R.id.feed_back_cv);
        assertEquals(SimpleBackPage.FEEDBACK.getValue(), shadowOf(s).getNextStartedActivity().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));

        click(s, R.id.version_civ);
        assertEquals("已是最新版本", toast());

        // The 300000 bytes under cache/img count toward the cache size: 300000 / 1048576 ≈ 0.286,
        // shown rounded as 0.29M. Settings is reopened so the size is measured after the file
        // exists.
        File junk = new File(s.getCacheDir(), "img/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(junk)) { o.write(new byte[300000]); }
        s = fromMine(R.id.setting);
        assertTrue(texts(s.findViewById(R.id.cache_civ)).contains("0.29M"));
        click(s, R.id.cache_civ);
        // The clean reports after a delay. Advancing the main looper by 1100 ms runs that report,
        // which deletes the file and resets the label to 0.00M.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(junk.exists());
        assertTrue(texts(s.findViewById(R.id.cache_civ)).contains("0.00M"));
        assertEquals("清除完成", toast());
        // left within the second the clean reports in: nothing is drawn on the gone screen
        Intent again = new Intent(s.getIntent());
        ActivityController<SimpleBackActivity> left = Robolectric.buildActivity(SimpleBackActivity.class, again).setup();
        click(left.get(), R.id.cache_civ);
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // on is the stored push flag before the toggle. One tap flips the flag, stops or resumes
        // JPush to match it, and relabels the switch. A second tap restores both.
        boolean on = UserInfoDao.instance(s).isPush();
        click(s, R.id.push_tb);
        assertEquals(!on, UserInfoDao.instance(s).isPush());
        assertEquals(on, JPushInterface.isPushStopped(s));
        assertEquals(on ? "接受推送消息(已关闭)" : "接受推送消息(已开启)", text(s, R.id.push_tv));
        click(s, R.id.push_tb);
        assertEquals(on, UserInfoDao.instance(s).isPush());
        assertEquals(!on, JPushInterface.isPushStopped(s));
    }

    /** The phone's image store: MediaStore answers from files the test writes. */
    public static class Media extends ContentProvider {
        /**
         * Static, so it is shared by every query and every test. photoPickerAndPreview clears it
         * before adding its files.
         */
        static final ArrayList<String[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the selection and sort order and returns every row. Each row fills the requested
         * projection by position, so its length must equal the projection's length, or
         * MatrixCursor.addRow throws an IllegalArgumentException.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            for (String[] r : rows) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String photo(String dir, String name) throws Exception {
        // Writes a 40×30 JPEG at quality 90 into folder dir under the app's external files
        // directory.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), dir + "/" + name);
        f.getParentFile().mkdirs();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o); }
        // Each row holds the path, the folder name and a 1-based id taken from the row count, so
        // three photos get ids 1, 2 and 3.
        Media.rows.add(new String[]{f.getAbsolutePath(), dir, String.valueOf(Media.rows.size() + 1)});
        return f.getAbsolutePath();
    }

    @Test
    public void photoPickerAndPreview() throws Exception {
        // Storage is marked mounted, the rows are reset, and three photos are written into two
        // folders. The provider is then registered under MediaStore.AUTHORITY so that image
        // queries reach Media.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Media.rows.clear();
        String a = photo("Camera", "a.jpg"), b = photo("Camera", "b.jpg"), c = photo("WeiXin", "c.jpg");
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);

        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class)
                .putExtra(SelectPhotoActivity.SELECT_PHOTO_MAX_COUNT, 3).putExtra(SelectPhotoActivity.ALREAY_YSELECT_PHOTO, 1);
        // A maximum of 3 with 1 already chosen leaves 2 picks, shown as (0/2) up to (2/2). With no
        // extras the limit is 8.
        final Activity p = launch(SelectPhotoActivity.class, i);
        final GridView grid = (GridView) p.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() == 3 && p.findViewById(R.id.all_photos).getVisibility() == View.VISIBLE);
        // the folder list: all photos, then one row a folder
        click(p, R.id.all_photos);
        ListView folders = (ListView) window(R.id.listview).findViewById(R.id.listview);
        // The folder rows start with all photos and then list each folder with its count: 3 in
        // total, 2 in Camera and 1 in WeiXin.
        assertTrue(rows(folders).startsWith(p.getString(R.string.all_photos) + "|3张|Camera|2张|WeiXin|1张|"));
        // Item 1 shows the Camera folder's 2 photos, and checking both fills the limit of 2. Item
        // 2 switches to the other folder, where a third check is refused with a toast.
        folders.performItemClick(null, 1, 0);
        assertEquals(2, grid.getAdapter().getCount());
        for (int k = 0; k < 2; k++) grid.getAdapter().getView(k, null, grid).findViewById(R.id.checkbox).performClick();
        assertEquals("选择图片(2/2)", text(p, R.id.title));
        folders.performItemClick(null, 2, 0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.checkbox).performClick();
        assertEquals("选择的图片不能多于2张", toast());
        click(p, R.id.iv_ok);
        ArrayList<String> got = shadowOf(p).getResultIntent().getStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS);
        assertEquals(2, got.size());
        // Each returned path is a file that exists under the app's cache directory, not the
        // original under external files.
        for (String g : got) assertTrue(g, new File(g).exists() && g.startsWith(p.getCacheDir().getPath()));
        // Selections are not kept across launches, so the same intent shows 0 picked.
        assertEquals("选择图片(0/2)", text(launch(SelectPhotoActivity.class, i), R.id.title)); // opened again: nothing picked yet
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class); // no max count: 8
        assertEquals("选择图片(0/8)", text(launch(SelectPhotoActivity.class, plain), R.id.title));

        ArrayList<String> shown = new ArrayList<>(java.util.Arrays.asList(a, b, c));
        // index 1 opens the second of three photos, shown as 2/3. rightImageBut removes that
        // photo, leaving 1/2, and the back button finishes with the remaining a and c returned
        // under photos.
        Activity v = launch(PhotoViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("list_img", shown).putExtra("index", 1));
        assertEquals("2/3", text(v, R.id.tv_num));
        click(v, R.id.rightImageBut);
        assertEquals("1/2", text(v, R.id.tv_num));
        click(v, R.id.blackBut);
        assertTrue(v.isFinishing());
        assertEquals(java.util.Arrays.asList(a, c), shadowOf(v).getResultIntent().getStringArrayListExtra("photos"));
    }

    @Test
    public void payPage() throws Exception {
        login("13800138004");
        // Applying from the Mine tab creates an order on the stub and hands an OrderSignUp to the
        // next screen. Its extras are reused to open the PAY page directly.
        final Activity apply = fromMine(R.id.apply_vip_friend);
        click(apply, R.id.pay_btn);
        waitFor(() -> apply.isFinishing());
        Bundle args = shadowOf(apply).getNextStartedActivity().getExtras();
        com.galletor.app.bean.OrderSignUp order = (com.galletor.app.bean.OrderSignUp) args.getSerializable("orderSignUp");
        String code = order.getOrderCode();
        Activity pay = page(SimpleBackPage.PAY, args);
        assertEquals(order.getPrice() + "", text(pay, R.id.price_tv));
        assertTrue(order.getPrice() > 0);
        // The WeChat button must record a trade number starting with wx on the stub order, while
        // the order's status stays 1.
        click(pay, R.id.weixin_pay_civ);
        waitFor(() -> "正在跳转微信支付..".equals(toast()));
        JsonObject o = find("orders", "orderCode", code);
        assertTrue(o.get("trade").getAsString().startsWith("wx"));
        assertEquals(1, o.get("status").getAsInt());
    }

    @Test
    public void otherPages() throws Exception {
        login("13800138006");
        final FragmentActivity others = page(SimpleBackPage.OTHER_CUSTOMIZEDLIST, null);
        // On the other-customs list, the last row's like button adds one to that item's praise
        // count. The stub records a praise whose target ends in the item's id.
        waitFor(() -> rows(list(others)).contains("古建筑测绘"));
        ListView lv = list(others);
        final ListAdapter la = data(lv);
        int last = la.getCount() - 1;
        String id = ((com.galletor.app.bean.OtherCustoms) la.getItem(last)).getId();
        final int before = ((com.galletor.app.bean.OtherCustoms) la.getItem(last)).getPraiseNo();
        la.getView(last, null, lv).findViewById(R.id.like_tv).performClick();
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals(before + 1, ((com.galletor.app.bean.OtherCustoms) la.getItem(last)).getPraiseNo());
        assertNotNull(find("praises", "target", "7:" + id));

        Bundle b = new Bundle();
        // sendUserId opens the message thread with user 1002 directly, for the user who is logged
        // in.
        b.putString("sendUserId", "1002");
        login("13800138000");
        final FragmentActivity detail = page(SimpleBackPage.MESSAGE_DETAIL, b);
        waitFor(() -> rows(list(detail)).contains("大理的活动还有名额"));

        // The code-login page must open without finishing, and the version page must show its
        // layout once it has loaded.
        assertFalse(page(SimpleBackPage.VCODE_LOGIN, null).isFinishing());
        final FragmentActivity version = page(SimpleBackPage.VERSION_UPDATE, null);
        waitFor(() -> version.findViewById(R.id.feed_back_layout).getVisibility() == View.VISIBLE);

        // The about page's fragment view is a WebView whose last load is the about URL, and that
        // URL points at the stub server.
        WebView about = (WebView) fragment(page(SimpleBackPage.ABOUT_US, null)).getView();
        assertEquals(UrlPath.HTTP_ABOUT_US, shadowOf(about).getLastLoadedUrl());
        assertTrue(UrlPath.HTTP_ABOUT_US.startsWith(StubServer.start()));

        final FragmentActivity tours = page(SimpleBackPage.MY_STUDYTOURL, null);
        assertTrue(UrlPath.HTTP_LIST_TEST.startsWith(StubServer.start()));
        // The user's tour list loads from the stub. Position 1 opens ORDER_DETAIL, read through
        // the plain extra key.
        waitFor(() -> data(list(tours)).getCount() > 0);
        list(tours).performItemClick(null, 1, 0);
        assertEquals(SimpleBackPage.ORDER_DETAIL.getValue(),
                shadowOf(tours).getNextStartedActivity().getIntExtra("BUNDLE_KEY_PAGE", 0));

        Activity home = launch(HomeNewActivity.class);
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // HomeNewActivity hosts four pages, and the friend tab selects page 2.
        assertEquals(4, pager.getAdapter().getCount());
        click(home, R.id.home_friend_rb);
        assertEquals(2, pager.getCurrentItem());

        // The tag screen starts with one tag. Adding the same name again is refused with a toast,
        // a new name is added, and rightBut returns both tags under tag.
        TagBean t = new TagBean();
        t.setTagName("摄影");
        Intent ti = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putExtra(TagActivity.BEAN_KEY, new ArrayList<>(Collections.singletonList(t)));
        Activity tag = launch(TagActivity.class, ti);
        type(tag, R.id.add_tag_et, "摄影");
        click(tag, R.id.add_tag_tv);
        assertEquals("已经存在相同的标签!", toast());
        type(tag, R.id.add_tag_et, "徒步");
        click(tag, R.id.add_tag_tv);
        click(tag, R.id.rightBut);
        assertTrue(tag.isFinishing());
        assertEquals(2, ((java.util.List<?>) shadowOf(tag).getResultIntent().getSerializableExtra("tag")).size());
    }
}
