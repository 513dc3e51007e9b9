/*
 * Shows a paged private-message conversation between the logged-in user and the creator of the
 * MessageBean passed in the intent, and lets the user reply or delete a message. List pages load
 * through the base class with REQUEST1. A reply is POSTed as REQUEST3 and appended locally. A
 * delete takes a long press, a one-item menu and a confirmation dialog, then is POSTed as
 * REQUEST2. handleMessage applies both results to the adapter and scrolls to the last row. Every
 * request rebuilds the shared params field before sending, and currentPostion carries the
 * long-pressed row from the click to the delete response.
 */
package com.galletor.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.galletor.app.adapter.MessageDetailAdapter;
import com.galletor.app.base.BaseListActivity;
import com.galletor.app.bean.MessageBean;
import com.galletor.app.bean.MessageDetail;
import com.galletor.app.bean.UserInfo;
import com.galletor.app.dao.UserInfoDao;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.EmptyLayout;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.LineEditText;
import com.galletor.app.view.TitleView;

import java.util.List;

public class MessageListActivity extends BaseListActivity<MessageDetail> {

    @InjectView(R.id.send_btn)
    Button sendBtn;
    @InjectView(R.id.comment_relly)
    RelativeLayout commentRelly;
    @InjectView(R.id.comment_et)
    LineEditText commentEt;
    /**
     * The opened message; its creator is the other party whose name titles the screen and whose id
     * keys every request.
     */
    private MessageBean messageBean;
    private UserInfo userInfo;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail_listview;
    }

    @Override
    public void initView() {
        // The caller must put a whole MessageBean under this key, because the title, the list
        // request and replies all read from it.
        messageBean = (MessageBean) getIntent().getSerializableExtra("sendUserId");
        titleView = (TitleView) findViewById(R.id.titleView);
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mErrorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        titleView.setTitle("回复" + messageBean.getCreatorName());
        commentRelly.setVisibility(View.VISIBLE);
        // The logged-in user, rebuilt from its stored string; its id and head picture fill the
        // list request and locally added replies.
        userInfo = UserInfoDao.instance(context).getUserInfoFromStr();
        commentEt.setHint("输入消息");
        // Set before super.initView() runs so the base class sees it during its own setup.
        isBackSort=true;
        super.initView();
    }

    @Override
    protected void sendRequestData() {
        // params is a field shared with the delete and reply requests, so each request starts from
        // a fresh RequestParams.
        params = new RequestParams();
        // Page number and size come from the base class's paging state.
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", getPageSize());
        params.put("userId", userInfo.getId());
        params.put("sendUserId", messageBean.getCreatorId());
        // The anonymous TypeToken keeps the generic ResponseResult<List<MessageDetail>> type so
        // the response can be parsed into a list.
        requestGet(UrlPath.HTTP_PERSONMESSAGE, REQUEST1, new TypeToken<ResponseResult<List<MessageDetail>>>() {
        }.getType());
    }

    @Override
    protected MessageDetailAdapter getListAdapter() {
        MessageDetailAdapter messageDetailAdapter = new MessageDetailAdapter(this, true);
        messageDetailAdapter.setClickInterface(new MessageDetailAdapter.ClickInterface() {
            @Override
            public void doLongClick(int postion) {
                // Remembered so that both the delete request and its later response act on this
                // row.
                currentPostion = postion;
                showDelMenu();
            }
        });
        return messageDetailAdapter;
    }


    private void showDelMenu() {
        String dialogList[] = {"删除"};
        final Dialog tipDialog = new AlertDialog.Builder(this).
                setItems(dialogList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            dohandleMessage();
                        }
                    }
                }).create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

    }

    private void dohandleMessage() {
        new InquiryDialog.Builder(this).
                setTitle(R.string.del_message)
                .setMessage(R.string.del_message)
                .setNegativeButton(R.string.cancel,
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.sure,
                        new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                showDialog("删除中..");
                                params = new RequestParams();
                                // The id is read at confirm time from the row saved by the long
                                // press.
                                params.put("id", mAdapter.getItem(currentPostion).getId());
                                requestPost(UrlPath.HTTP_DEL_MESSAGE, REQUEST2, new TypeToken<ResponseResult<String>>() {
                                }.getType());

                            }
                        }).create().show();
    }

    /**
     * Row index shared between the long press, the delete request and the REQUEST2 response. For
     * example, a long press on row 3 sends row 3's id, and a success then removes index 3.
     */
    int currentPostion;

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                doComment();
                break;
        }
    }

    /**
     * Does nothing when StringUtil.isNull reports the input empty, so no dialog or request is
     * made.
     */
    private void doComment() {
        if (!StringUtil.isNull(getTextValue(commentEt))) {
            showDialog("评论中...");
            params = new RequestParams();
            // Here userId is the recipient, the message creator, unlike the list request, where
            // userId is the current user.
            params.put("userId", messageBean.getCreatorId());
            params.put("content", getTextValue(commentEt));
            requestPost(UrlPath.HTTP_ADD_MESSAGE, REQUEST3, new TypeToken<ResponseResult<MessageDetail>>() {
            }.getType());
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // A failed delete or reply returns false without reaching super; any other message, and
        // both successes after their break, go on to the base handler.
        switch (msg.what) {
            case REQUEST2:
                ResponseResult deleteResult = (ResponseResult) msg.obj;
                if (!handleResult(deleteResult))
                    return false;
                ToastUtil.show(context, "删除成功");
                // The row is removed by index, then the list jumps to the last remaining row.
                mAdapter.getData().remove(currentPostion);
                mAdapter.notifyDataSetChanged();
                mListView.getRefreshableView().setSelection(mAdapter.getCount() - 1);
                break;
            case REQUEST3:
                ResponseResult commentResult = (ResponseResult) msg.obj;
                if (!handleResult(commentResult))
                    return false;
                ToastUtil.show(context, "评论成功");
                MessageDetail messageDetail = (MessageDetail) commentResult.getResult();
                messageDetail.setContent(getTextValue(commentEt));
                messageDetail.setCreatorId(userInfo.getId());
                messageDetail.setHeadPic(userInfo.getHeadPic());
                messageDetail.setCreateDateString("");
                mAdapter.getData().add(messageDetail);
                mAdapter.notifyDataSetChanged();
                // Hides the empty-state layout, so a reply in a conversation that had no messages
                // becomes visible.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Selects the newest row at the end. With 5 items, for example, the selection is
                // 4.
                mListView.getRefreshableView().setSelection(mAdapter.getCount()-1);
                commentEt.setText("");
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills sendBtn, commentRelly and commentEt from this activity's views once
        // super.onCreate has returned.
        ButterKnife.inject(this);
    }

    @Override
    protected void afterRequestData() {
        super.afterRequestData();
        // After each page load, the list is positioned on its last row.
        mListView.getRefreshableView().setSelection(mAdapter.getCount() - 1);
    }
}
