/*
 * Exercises the community screens end to end under Robolectric with StubServer. It covers scenery
 * articles with likes, comments and sharing; member lists, profiles and private messages; custom
 * trip submission, browsing and management; and the wish list's single and batch deletion. List
 * checks go through helpers that reach into PullToRefreshListView and shift positions past header
 * and footer rows. Pulls call the library's private refresh listener directly. Results are checked
 * on screen and in StubServer collections through has.
 */
package com.galletor.app.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galletor.app.R;
import com.galletor.app.ScreenTestBase;
import com.galletor.app.activity.HomeActivity;
import com.galletor.app.activity.LoginActivity;
import com.galletor.app.activity.MessageListActivity;
import com.galletor.app.activity.OtherCustomizedActivity;
import com.galletor.app.activity.WebViewDetail;
import com.galletor.app.bean.Customs;
import com.galletor.app.bean.MessageDetail;
import com.galletor.app.bean.OtherCustoms;
import com.galletor.app.bean.QiYou;
import com.galletor.app.bean.ScenneryDetail;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.fragment.FriendFragment;
import com.galletor.app.fragment.SceneryFragment;
import com.galletor.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Scenery articles, members, custom trips, wish list. */
public class CommunityJobsTest extends ScreenTestBase {

    @Test public void sceneryArticlesAndDetail() throws Exception {
        login("13800138004");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_scenery_rb);
        // The scenery pager holds one fragment per tab; the first pages of three tabs are awaited
        // together, with 10, 6 and 5 rows.
        Fragment pager = find(home, SceneryFragment.class);
        final View all = tab(pager, 0).getView(), kind1 = tab(pager, 1).getView(), kind2 = tab(pager, 2).getView();
        waitFor(() -> rows(lv(all)) == 10 && rows(lv(kind1)) == 6 && rows(lv(kind2)) == 5);
        View carousel = all.findViewById(R.id.picCarouselView);
        assertEquals("大理喜洲古镇", ((TextView) carousel.findViewById(R.id.title_tv)).getText().toString());
        pull(all, true);
        // Pulling up at the end appends the next page, here one more row.
        waitFor(() -> rows(lv(all)) == 11);
        ((ViewPager) carousel.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewDetail.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("urlpath").contains("wx/newDetail.html?id=40"));

        int i = 0;
        while (!"410".equals(((ScenneryDetail) item(lv(all), i)).getId())) i++;
        tap(lv(all), i);
        final Activity d = next(home);
        // The detail loads asynchronously, so its title is awaited before anything is clicked.
        waitFor(() -> text(d, R.id.title_tv).equals("游学札记第5篇"));
        click(d, R.id.like_tv);
        waitFor(() -> text(d, R.id.like_tv).equals("赞 1"));
        click(d, R.id.comment_tv); // no comment rows yet
        View pw = window(R.id.comment_et);
        ((EditText) pw.findViewById(R.id.comment_et)).setText("写得真好");
        pw.findViewById(R.id.sure_btn).performClick();
        final TextView count = (TextView) ((View) d.findViewById(R.id.like_tv).getParent()).findViewById(R.id.comment_tv); // the bar's, not a row's
        // Both the bar's counter and the comment list must show the new comment.
        waitFor(() -> count.getText().toString().equals("评论 1")
                && ((ListView) d.findViewById(R.id.comment_listview)).getAdapter().getCount() == 1);
        click(d, R.id.share_tv);
        // The share is checked by the target value it leaves on the server.
        waitFor(() -> has("shares", "target", "4:410"));
    }

    @Test public void membersListProfileAndMessage() throws Exception {
        login("13800138004");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_friend_rb);
        final View list = find(home, FriendFragment.class).getView();
        // The first page has 10 members, and pulling up must add more.
        waitFor(() -> rows(lv(list)) == 10);
        pull(list, true);
        waitFor(() -> rows(lv(list)) > 10);
        int i = 0;
        while (!"周游".equals(((QiYou) item(lv(list), i)).getUserName())) i++;
        tap(lv(list), i);
        final Activity d = next(home);
        waitFor(() -> text(d, R.id.username_tv).equals("周游"));
        assertEquals("会员号:13700137008", text(d, R.id.phone_tv));
        // 13 customs, 7 tours, 7 wishes: a full page keeps 更多, a short one hides it
        int[][] more = {{R.id.custome_listview, R.id.custom_count_tv, 13}, {R.id.act_listview, R.id.study_count_tv, 7},
                {R.id.wish_listview, R.id.wish_count_tv, 7}};
        // For each section the list starts at 6 rows, and each tap on the count label adds up to 6
        // more. For 13 customs that gives 6, 12, then 13, and for 7 it gives 6, then 7. After that
        // the label must be hidden.
        for (final int[] m : more) {
            assertEquals(6, ((ListView) d.findViewById(m[0])).getAdapter().getCount());
            for (int n = 6; n < m[2]; n += 6) {
                assertEquals(View.VISIBLE, d.findViewById(m[1]).getVisibility());
                click(d, m[1]);
                final int shown = Math.min(n + 6, m[2]);
                waitFor(() -> ((ListView) d.findViewById(m[0])).getAdapter().getCount() == shown);
            }
            assertEquals(View.GONE, d.findViewById(m[1]).getVisibility());
        }
        click(d, R.id.message_imgBtn);
        final Activity chat = next(d);
        assertTrue(chat instanceof MessageListActivity);
        final PullToRefreshListView talk = (PullToRefreshListView) chat.findViewById(R.id.listview);
        waitFor(() -> talk.getMode() == PullToRefreshBase.Mode.PULL_FROM_END); // the empty conversation arrived
        type(chat, R.id.comment_et, "周老师你好");
        click(chat, R.id.send_btn);
        // The rows are counted in the ListView of the chat window, where the sent message is the
        // only one.
        waitFor(() -> rows(lv(chat.getWindow().getDecorView())) == 1);
        assertTrue(has("messages", "content", "周老师你好"));
        assertEquals(View.GONE, chat.findViewById(R.id.error_layout).getVisibility()); // 暂无数据 gone once a row is there
        // Eleven more messages make 12 in all, more than the 10 a page holds.
        for (int k = 1; k <= 11; k++) {
            type(chat, R.id.comment_et, "第" + k + "条");
            click(chat, R.id.send_btn);
            final int n = k + 1;
            waitFor(() -> rows(lv(chat.getWindow().getDecorView())) == n);
        }
        // reopened: the newest page, oldest on top and newest at the bottom; paging back puts the older page above
        click(d, R.id.message_imgBtn);
        // Of the 12 messages sent, the newest 10 run from 第2条 to 第11条. The greeting and 第1条 stay
        // behind until the list is paged back.
        final View again = next(d).getWindow().getDecorView();
        waitFor(() -> rows(lv(again)) == 10);
        assertEquals("第2条 第11条", said(lv(again), 0) + " " + said(lv(again), 9));
        pull(again, false);
        waitFor(() -> rows(lv(again)) == 12);
        // A pull down at the top adds the 2 older messages above the others, so rows 0 and 1 are
        // the greeting and 第1条.
        assertEquals("周老师你好 第1条 第11条", said(lv(again), 0) + " " + said(lv(again), 1) + " " + said(lv(again), 11));
    }

    /**
     * Reads one message row's text so the tests can check order.
     */
    private static String said(ListView l, int i) {
        return ((MessageDetail) item(l, i)).getContent();
    }

    @Test public void customTripSubmitShareBrowseAndMine() throws Exception {
        login("13800138003");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.home_add_rb);
        final Activity form = next(home);
        // The form gets valid values; the confirm then asks for a person choice, and that choice
        // must be confirmed too.
        fill(form, "张妈妈", "13800138003", "zhang@mail.example", "带孩子去草原看星星");
        click(form, R.id.sure_btn);
        dialogClick(R.id.person_civ);
        dialogClick(R.id.inquiry_positive_btn);
        // The submission is awaited on the server; its id is then taken from the matching record
        // to build the target.
        waitFor(() -> has("customs", "content", "带孩子去草原看星星"));
        String id = null;
        for (JsonElement e : StubServer.state("customs"))
            if (e.getAsJsonObject().get("content").getAsString().equals("带孩子去草原看星星")) id = e.getAsJsonObject().get("id").getAsString();
        waitFor(() -> "您的定制消息我们已成功接受！请耐心等候消息哦~~".equals(ShadowToast.getTextOfLatestToast()));
        dialogClick(R.id.inquiry_positive_btn); // share
        // Choosing share closes the form.
        assertTrue(form.isFinishing());
        // The share, and later the comment, are both matched on this target value.
        final String target = "7:" + id;
        waitFor(() -> has("shares", "target", target));

        click(home, R.id.home_add_rb);
        Activity form2 = next(home);
        // From a new form, the view-others link opens the list of other trips, and the trip just
        // submitted must be its first row.
        click(form2, R.id.view_other_tv);
        final Activity others = next(form2);
        final View root = others.getWindow().getDecorView();
        waitFor(() -> rows(lv(root)) == 10);
        // The row's bean is kept so that the like and comment counts can be read from it as they
        // change.
        final OtherCustoms mine = (OtherCustoms) item(lv(root), 0);
        assertEquals("带孩子去草原看星星", mine.getCustomContent());
        row(lv(root), 0).findViewById(R.id.like_tv).performClick();
        waitFor(() -> mine.getPraiseNo() == 1);
        row(lv(root), 0).findViewById(R.id.comment_tv).performClick();
        // Tapping a row's comment shows the comment bar, which the typing below uses.
        assertEquals(View.VISIBLE, others.findViewById(R.id.comment_relly).getVisibility());
        type(others, R.id.comment_et, "草原很美");
        click(others, R.id.send_btn);
        waitFor(() -> mine.getCommentNo() == 1 && "草原很美".equals(mine.getComment().get(0).getContent()));
        assertTrue(has("comments", "target", target));
        pull(root, true);
        waitFor(() -> rows(lv(root)) > 10);

        // With BUNDLE_GUSTER false the page shows the user's own trips in three tabs. The new trip
        // must appear only in tabs 0 and 2, and the older seeded one only in tabs 0 and 1.
        Bundle b = new Bundle();
        b.putBoolean("BUNDLE_GUSTER", false);
        FragmentActivity my = page(SimpleBackPage.MY_CUSTOMIZED, b);
        final Fragment tabs = fragment(my);
        waitFor(() -> has(tabs, 0, "带孩子去草原看星星") && has(tabs, 0, "想带八岁的孩子") && has(tabs, 1, "想带八岁的孩子")
                && has(tabs, 2, "带孩子去草原看星星"));
        assertFalse(has(tabs, 1, "带孩子去草原看星星") || has(tabs, 2, "想带八岁的孩子"));
        ListView all = lv(tab(tabs, 0).getView());
        for (int k = 0; k < rows(all); k++) // each row's icon follows its own status, adopted or not
            assertEquals("1".equals(((Customs) item(all, k)).getStatus()) ? R.drawable.icon_hadadopt : R.drawable.icon_hadnotadopt,
                    shadowOf(((ImageView) row(all, k).findViewById(R.id.status_iv)).getDrawable()).getCreatedFromResId());
        ListView t2 = lv(tab(tabs, 2).getView());
        int i = 0;
        while (!((Customs) item(t2, i)).getCustomContent().equals("带孩子去草原看星星")) i++;
        // A long press opens a list dialog; item 0 and then the confirm must remove the trip from
        // the tab and from the server.
        longTap(t2, i);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        dialogClick(R.id.inquiry_positive_btn);
        waitFor(() -> !has(tabs, 2, "带孩子去草原看星星"));
        assertFalse(has("customs", "content", "带孩子去草原看星星"));
    }

    @Test public void wishListDeleteOneAndSeveral() throws Exception {
        login("13800138000");
        Bundle b = new Bundle();
        b.putBoolean("BUNDLE_SHOW_TITLE", false);
        final FragmentActivity a = page(SimpleBackPage.MY_WISHLIST, b);
        final View root = a.getWindow().getDecorView();
        // Three seeded wishes load, and the first row's text is checked against the seed.
        waitFor(() -> rows(lv(root)) == 3);
        assertEquals("完成一次戈壁徒步", ((TextView) row(lv(root), 0).findViewById(R.id.content_tv)).getText().toString());
        // a batch refused by an expired login leaves nothing behind for the next batch
        fragment(a).getView().findViewById(R.id.rightBut).performClick(); // 编辑
        row(lv(root), 2).findViewById(R.id.list_cb).performClick();
        // Only the token key is overwritten, so the batch delete request is refused.
        UserInfoDao.instance(a).saveUserToken("0000expired0000");
        a.findViewById(R.id.del_layout).findViewById(R.id.del_tv).performClick();
        waitFor(() -> "登录失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After a new login, row 2 is unticked and edit mode is closed. The single delete that
        // follows must then remove only wish 603.
        login("13800138000");
        row(lv(root), 2).findViewById(R.id.list_cb).performClick();
        fragment(a).getView().findViewById(R.id.rightBut).performClick(); // 完成
        longTap(lv(root), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        dialogClick(R.id.inquiry_positive_btn);
        waitFor(() -> rows(lv(root)) == 2);
        assertFalse(has("wishes", "id", "603"));

        fragment(a).getView().findViewById(R.id.rightBut).performClick(); // 编辑
        View bar = a.findViewById(R.id.del_layout);
        // In edit mode the delete bar is shown.
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.del_tv).performClick(); // nothing chosen yet
        assertEquals("请选择删除项", ShadowToast.getTextOfLatestToast());
        bar.findViewById(R.id.list_cb).performClick(); // select all
        bar.findViewById(R.id.del_tv).performClick();
        // Select all plus delete removes the last two wishes, and the bar must hide once the list
        // is empty.
        waitFor(() -> rows(lv(root)) == 0);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(has("wishes", "id", "601") || has("wishes", "id", "602"));
    }

    /** The custom trip form's checks, in order. */
    @Test public void customTripFormRules() throws Exception {
        // The form is opened directly, without a login. Each case breaks one field while the
        // others stay valid.
        Activity form = page(SimpleBackPage.GOTO_CUSTOMIZED, new Bundle());
        String[][] cases = {
                {"", "13800138005", "a@b.cn", "x", "请输入姓名"},
                {"刘", "1380013", "a@b.cn", "x", "请输入正确的手机号码"},
                {"刘", "13800138005", "ab.cn", "x", "请输入正确的邮箱"},
                {"刘", "13800138005", "a@b.cn", "", "请输入定制内容"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            click(form, R.id.sure_btn);
            // The toast must name the failing check, and no confirm dialog may be showing, so the
            // form never got past validation.
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Liking twice shows the server's message; a logged-out message asks for login; no message to oneself. */
    @Test public void likeTwiceAndGuards() throws Exception {
        // Member 1009 is opened while logged out, so the message button must start LoginActivity
        // for a result.
        Bundle b = new Bundle();
        b.putString("userId", "1009");
        final Activity f = page(SimpleBackPage.FRIEND_DETAIL, b);
        waitFor(() -> text(f, R.id.username_tv).equals("吴老师"));
        click(f, R.id.message_imgBtn);
        Intent login = shadowOf(f).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        login("13800138005");
        b = new Bundle();
        b.putString("userId", "1999"); // no such member: the detail never comes, and the message button opens nothing
        final Activity none = page(SimpleBackPage.FRIEND_DETAIL, b);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        while (shadowOf(none).getNextStartedActivity() != null) ;
        click(none, R.id.message_imgBtn);
        assertNull(shadowOf(none).getNextStartedActivity());
        b = new Bundle();
        b.putString("userId", "1005");
        assertEquals(View.INVISIBLE, page(SimpleBackPage.FRIEND_DETAIL, b).findViewById(R.id.message_imgBtn).getVisibility());
        final Activity others = launch(OtherCustomizedActivity.class);
        final View root = others.getWindow().getDecorView();
        waitFor(() -> rows(lv(root)) > 0);
        // The last row is used, and its bean is kept so the count can be compared before and
        // after.
        final OtherCustoms c = (OtherCustoms) item(lv(root), rows(lv(root)) - 1);
        final int before = c.getPraiseNo();
        int last = rows(lv(root)) - 1;
        row(lv(root), last).findViewById(R.id.like_tv).performClick();
        waitFor(() -> c.getPraiseNo() == before + 1);
        // The second like is refused: its toast appears and the count stays at one above its
        // start.
        row(lv(root), last).findViewById(R.id.like_tv).performClick();
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, c.getPraiseNo());
    }

    // ---------------------------------------------------------------- helpers

    private static void fill(Activity a, String name, String phone, String email, String content) {
        type(a, R.id.name_et, name);
        type(a, R.id.phone_et, phone);
        type(a, R.id.email_et, email);
        type(a, R.id.content_et, content);
    }

    /**
     * Clicks a view in the most recent dialog, failing with the id if that dialog lacks it, then
     * lets posted work run.
     */
    private static void dialogClick(int id) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no view " + id + " in the latest dialog", v);
        v.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return (F) f;
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static Fragment tab(Fragment pager, int i) {
        // Fetches the fragment for tab i through the pager's adapter.
        return ((FragmentPagerAdapter) ((ViewPager) pager.getView().findViewById(R.id.viewpager)).getAdapter()).getItem(i);
    }

    private static ListView lv(View root) {
        // The pull-to-refresh wrapper holds the real ListView, whose adapter also counts the
        // library's header and footer rows.
        return ((PullToRefreshListView) root.findViewById(R.id.listview)).getRefreshableView();
    }

    private static int rows(ListView l) {
        // Header and footer views are not counted: an adapter of 12 with one header and one footer
        // gives 10 rows. A list with no adapter yet counts 0.
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    private static Object item(ListView l, int i) {
        // Positions are shifted by the header count, so index 0 is the first data row.
        return l.getAdapter().getItem(i + l.getHeaderViewsCount());
    }

    private static View row(ListView l, int i) {
        // Builds a new row view from the adapter instead of reading a visible child, so rows off
        // screen work too.
        return l.getAdapter().getView(i + l.getHeaderViewsCount(), null, l);
    }

    private static void tap(ListView l, int i) {
        int p = i + l.getHeaderViewsCount();
        // The shifted adapter position serves as both position and id.
        l.performItemClick(row(l, i), p, p);
        idle();
    }

    private static void longTap(ListView l, int i) {
        int p = i + l.getHeaderViewsCount();
        // Calls the long-click listener directly, with the same shifted position.
        l.getOnItemLongClickListener().onItemLongClick(l, row(l, i), p, p);
        idle();
    }

    private static boolean has(Fragment pager, int tab, String content) {
        // Reports whether a custom trip in that tab starts with the given text.
        ListView l = lv(tab(pager, tab).getView());
        for (int i = 0; i < rows(l); i++)
            if (((Customs) item(l, i)).getCustomContent().startsWith(content)) return true;
        return false;
    }

    /** Pulls the list up at its end or down at its top, as a finger does; only a list that allows it loads the next page. */
    @SuppressWarnings("unchecked")
    private static void pull(View root, boolean up) throws Exception {
        PullToRefreshListView p = (PullToRefreshListView) root.findViewById(R.id.listview);
        // The mode must show a footer for an up pull or a header for a down pull, otherwise the
        // list does not page that way.
        assertTrue("list does not page", up ? p.getMode().showFooterLoadingLayout() : p.getMode().showHeaderLoadingLayout());
        // The listener is private in PullToRefreshBase, so it is read by reflection.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(p);
        if (up) l.onPullUpToRefresh(p);
        else l.onPullDownToRefresh(p);
    }

    /** Whether the server's collection holds a row whose field equals the value. */
    private static boolean has(String collection, String field, String value) {
        // Rows without the field are skipped, and values are compared as strings, so a numeric id
        // matches its text form.
        for (JsonElement e : StubServer.state(collection))
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) return true;
        return false;
    }
}
