/*
 * Shows a paged list of customization posts in which each row can be liked or commented on. A like
 * queues its row index and POSTs a praise request as REQUEST2; the reply pops that index and
 * raises the row's praise count. Tapping comment on a row saves its index, shows the comment bar
 * and opens the keyboard. The send button then POSTs the text as REQUEST3, and the reply adds the
 * returned CommentChild to that row and raises its comment count. The comment bar follows the
 * keyboard, hiding when the keyboard hides.
 */
package com.galletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.OtherCustomAdapter;
import com.galletor.app.base.BaseListActivity;
import com.galletor.app.bean.CommentChild;
import com.galletor.app.bean.OtherCustoms;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.SystemUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.EmptyLayout;
import com.galletor.app.view.KeyboardListenRelativeLayout;
import com.galletor.app.view.LineEditText;
import com.galletor.app.view.TitleView;

import java.util.LinkedList;
import java.util.List;

public class OtherCustomizedActivity extends BaseListActivity<OtherCustoms> {


    @InjectView(R.id.comment_et)
    LineEditText commentEt;
    @InjectView(R.id.send_btn)
    Button sendBtn;
    @InjectView(R.id.comment_relly)
    RelativeLayout commentRelly;
    @InjectView(R.id.custom_layout)
    KeyboardListenRelativeLayout customLayout;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_customized_listview;
    }

    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.titleView);
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Separates the posts with a 10-pixel gap.
        mListView.getRefreshableView().setDividerHeight(10);
        titleView.setTitle("定制列表");
        titleView.setBackButtonShow(true);
        // Routes title-bar clicks, including the back button handled in onClick, to this activity.
        titleView.setListener(this);
        super.initView();
    }

    @Override
    protected void sendRequestData() {
        // A new RequestParams replaces the shared field, so earlier like or comment parameters
        // cannot leak into the page request.
        params = new RequestParams();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", getPageSize());
        params.put("orderType", "1");
        requestGet(UrlPath.HTTP_FINDCUSTOMLIST, REQUEST1, new TypeToken<ResponseResult<List<OtherCustoms>>>() {
        }.getType());
    }

    @Override
    protected OtherCustomAdapter getListAdapter() {
        OtherCustomAdapter otherCustomAdapter = new OtherCustomAdapter(this);
        otherCustomAdapter.setOnClikeInterface(new OtherCustomAdapter.OnClikeInterface() {
            @Override
            public void doLike(int postion) {
                // Each like's row is queued and each reply bumps the oldest row waiting, so a like
                // counts on its own row whatever row the comment bar is on meanwhile.
                likePositions.add(postion);
                params = new RequestParams();
                params.put("id", mAdapter.getItem(postion).getId());
                // Sends the same type value of 7 that the comment request uses.
                params.put("type", 7);
                requestPost(UrlPath.HTTP_ADD_PRAISE, REQUEST2, new TypeToken<ResponseResult<String>>() {
                }.getType());
            }

            @Override
            public void doComment(int position) {
                // Saved for both the send and its response; the bar is shown and focused before
                // the keyboard opens, so typing lands in commentEt.
                postionCustom = position;
                commentRelly.setVisibility(View.VISIBLE);
                commentEt.requestFocus();
                SystemUtil.KeyBoardOpen((Activity) context, commentEt);
            }
        });
        return otherCustomAdapter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        sendBtn.setOnClickListener(this);
        customLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // Ties the comment bar to the keyboard, so closing the keyboard also hides the
                // bar.
                switch (state) {
                    case KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE:
                        commentRelly.setVisibility(View.GONE);
                        break;
                    case KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW:
                        commentRelly.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // blackBut is the title bar's back button.
            case R.id.blackBut:
                finish();
                break;
            case R.id.send_btn:
                doComment();
                break;

        }
    }

    /**
     * Row targeted by the comment bar, read again when the REQUEST3 response arrives.
     */
    int postionCustom;
    /**
     * FIFO of row indexes for likes still awaiting a response.
     */
    private final LinkedList<Integer> likePositions = new LinkedList<>();


    private void doComment() {
        // Empty input sends nothing and shows no dialog.
        if (!StringUtil.isNull(getTextValue(commentEt))) {
            showDialog("评论中...");
            params = new RequestParams();
            params.put("id", mAdapter.getItem(postionCustom).getId());
            params.put("type", 7);
            params.put("content", getTextValue(commentEt));
            requestPost(UrlPath.HTTP_ADDCOMMENT, REQUEST3, new TypeToken<ResponseResult<CommentChild>>() {
            }.getType());
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST2:
                ResponseResult likeResult = (ResponseResult) msg.obj;
                // Polled before the result check, so a failed like still consumes its entry. For
                // example, likes on rows 2 then 5 queue [2, 5]; the first reply takes 2 even if it
                // failed, and the second takes 5.
                int liked = likePositions.poll();
                if (!handleResult(likeResult))
                    return false;
                ToastUtil.show(context, "点赞成功");
                mAdapter.getItem(liked).setPraiseNo(mAdapter.getItem(liked).getPraiseNo() + 1);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST3:
                ResponseResult commentResult = (ResponseResult) msg.obj;
                // On failure the handler returns early, leaving the typed text in place.
                if (!handleResult(commentResult))
                    return false;
                ToastUtil.show(context, "评论成功");
                commentEt.setText("");
                CommentChild comment = (CommentChild) commentResult.getResult();
                // The returned comment is appended to the saved row's comment list, and its count
                // goes up by one, for example from 3 to 4.
                mAdapter.getItem(postionCustom).getComment().add(comment);
                mAdapter.getItem(postionCustom).setCommentNo(mAdapter.getItem(postionCustom).getCommentNo() + 1);
                mAdapter.notifyDataSetChanged();
                break;
        }
        // Both success cases break out of the switch to here and still pass the message on to the
        // base handler.
        return super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the four fields once super.onCreate has returned.
        ButterKnife.inject(this);
    }
}
