/*
 * Shows the messages from one sender as a paged list. onCreate reads sendUserId from the
 * arguments, and sendRequestData sends it with the current page and page size. handleMessage
 * removes an item on a successful REQUEST2 reply and otherwise defers to the base class.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.adapter.MessageDetailAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.MessageDetail;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ToastUtil;

import java.util.List;

/**
 * @desc 消息详细
 */
public class MessageDetailFragment extends BaseListFragment<MessageDetail>{
    /**
     * Adapter position of the item that a successful REQUEST2 reply removes.
     */
    int postionOper;
    String sendUserId;//用户id
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without a sendUserId argument the field stays null.
        if (args != null && args.containsKey("sendUserId")) {
            sendUserId = args.getString("sendUserId");
        }
    }

    @Override
    protected MessageDetailAdapter getListAdapter() {
        return new MessageDetailAdapter(getActivity(),true);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Sets a 10-pixel gap between rows on the inner ListView.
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
        paramMap.put("sendUserId", sendUserId);
        // REQUEST1 has no case in handleMessage here, so its reply goes to super.handleMessage.
        requestGet(UrlPath.HTTP_PERSONMESSAGE, REQUEST1, new TypeToken<ResponseResult<List<MessageDetail>>>() {}.getType());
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
                // Removes the item at postionOper once the reply passes handleResult. A failing
                // reply returns false before the base class sees it.
                mAdapter.removeItem(mAdapter.getItem(postionOper));
                break;
        }
        return super.handleMessage(msg);
    }
}
