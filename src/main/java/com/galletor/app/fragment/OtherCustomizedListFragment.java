/*
 * Pages through a list requested in creation-date order and lets each row be liked. A like posts
 * the row's id and adds its position to likePositions. Each REQUEST2 reply takes the oldest
 * waiting position and, on success, raises that row's praise count by one and redraws the list.
 * Page replies under REQUEST1 are left to the base class.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.adapter.OtherCustomAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.OtherCustoms;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ToastUtil;

import java.util.LinkedList;
import java.util.List;

public class OtherCustomizedListFragment extends BaseListFragment<OtherCustoms> {
    int status;
    /**
     * Positions of likes that have been sent and still wait for a reply, oldest first.
     */
    private final LinkedList<Integer> likePositions = new LinkedList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("status")) {
            status = bundle.getInt("status");
        }
    }

    @Override
    protected OtherCustomAdapter getListAdapter() {
        OtherCustomAdapter adapter = new OtherCustomAdapter(getActivity());
        adapter.setOnClikeInterface(new OtherCustomAdapter.OnClikeInterface() {
            @Override
            public void doComment(int position) {

            }

            @Override
            public void doLike(int postion) {
                // Queued, and each reply bumps the oldest row waiting, so two likes sent before
                // either reply arrives bump both rows, not the second one twice.
                likePositions.add(postion);
                paramMap = new RequestParams();
                paramMap.put("id",mAdapter.getItem(postion).getId());
                paramMap.put("type",7);
                requestPost(UrlPath.HTTP_ADD_PRAISE, REQUEST2, new TypeToken<ResponseResult<String>>() {
                }.getType());
            }
        });
        return adapter;
    }


    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
        // Asks the server to sort the page by creation date.
        paramMap.put("order", "CREATE_DATE");
        requestGet(UrlPath.HTTP_FINDCUSTOMLIST, REQUEST1, new TypeToken<ResponseResult<List<OtherCustoms>>>() {
        }.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST2:
                ResponseResult result = (ResponseResult) msg.obj;
                // The position is taken before the result is checked, so a failed reply still
                // drops its own entry and later replies stay matched to their likes.
                int liked = likePositions.poll();
                if (handleResult(result)) {
                    ToastUtil.show(context, "点赞成功");
                    // For example, a row showing 4 likes shows 5 after a successful reply.
                    mAdapter.getItem(liked).setPraiseNo(mAdapter.getItem(liked).getPraiseNo() + 1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure the base handler is skipped and the count stays unchanged.
                    return false;
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


}
