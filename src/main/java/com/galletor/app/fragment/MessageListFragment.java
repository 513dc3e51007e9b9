/*
 * Shows one page of a message list as a paged list, chosen by the status argument. newInstance
 * puts the status into the arguments, onCreate reads it back, and sendRequestData sends it as
 * msgType with the current page and page size. Tapping a row opens MessageListActivity unless
 * status is 1.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.activity.MessageListActivity;
import com.galletor.app.adapter.MessageListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.MessageBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ActivityManager;
import com.galletor.app.utils.ToastUtil;

import java.util.List;

/**
 * @desc 消息列表
 */
public class MessageListFragment extends BaseListFragment<MessageBean>{
    /**
     * Adapter position of the item that a successful REQUEST2 reply removes.
     */
    int postionOper;
    /**
     * Stays 0 if the fragment was created without a status argument.
     */
    int status;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("status")) {
            status = args.getInt("status");
        }
    }
    public static MessageListFragment newInstance(int status) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MessageListAdapter getListAdapter() {
        return new MessageListAdapter();
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows of the status-1 list do nothing on tap. On other lists, the row's item is
                // passed to MessageListActivity under the sendUserId key.
                if(status!=1){
                    Intent intent = new Intent(getActivity(), MessageListActivity.class);
                    // position is shifted down by one to index the adapter, so the first row of
                    // the list view is not mapped to an item.
                    intent.putExtra("sendUserId", mAdapter.getItem(position - 1));
                    ActivityManager.getManager().goTo(getActivity(),intent);
                }

            }
        });
        mListView.getRefreshableView().setDividerHeight(10);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // For example, status 2 requests messages with msgType 2.
        paramMap.put("msgType", status);
        requestGet(UrlPath.HTTP_MESSAGELIST, REQUEST1, new TypeToken<ResponseResult<List<MessageBean>>>() {}.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST2:
                ResponseResult<String> result = (ResponseResult<String>) msg.obj;
                if (!handleResult(result)) {
                    return false;
                }
                ToastUtil.show(context, "取消成功");
                // On a reply that passes handleResult, the item at postionOper is removed. The
                // message then goes on to the base class, unless the check failed first.
                mAdapter.removeItem(mAdapter.getItem(postionOper));
                break;
        }
        return super.handleMessage(msg);
    }
}
