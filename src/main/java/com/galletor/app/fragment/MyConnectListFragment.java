/*
 * Shows the user's contacts as a paged, checkable list, fetched by GET in pages of pageNo and
 * pageSize. The title bar's right button checks the selection against selectCount, a limit taken
 * from the fragment arguments. If the selection is valid, the checked contacts go back to the
 * calling activity as the "connect" extra and the activity finishes. A delete dialog posts the id
 * of the item at postionOper. When the REQUEST2 reply succeeds, the same position is removed from
 * the adapter, so postionOper must not change while the request is in flight.
 */
package com.galletor.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.ConnectListAdapter;
import com.galletor.app.base.BaseSimpleListFragment;
import com.galletor.app.bean.ConnectBean;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.EmptyLayout;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyConnectListFragment extends BaseSimpleListFragment<ConnectBean> {
    ConnectListAdapter connectListAdapter;
    boolean isShow = false;
    private List<Integer> indexList = new ArrayList<Integer>();
    //选择联系人数量
    int selectCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // selectCount stays 0 when there are no arguments or no "selectCount" key. In that case
        // any non-empty selection is rejected, because even one checked contact gives count 1 > 0.
        Bundle args = getArguments();
        if (args != null && args.containsKey("selectCount")) {
            selectCount = args.getInt("selectCount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_listview, container, false);
        // context is set here because the toasts in onClick and handleMessage use it.
        context = getActivity();
        // The injection happens before initView and setListener, so views bound by annotation
        // exist before they are used.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // The inherited list, error and title fields are filled from this fragment's own layout
        // before the base class's no-argument initView runs.
        mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        titleView = (TitleView) view.findViewById(R.id.titleView);
        // The right button becomes the confirm button that onClick handles under R.id.rightBut.
        titleView.setRightButTx("确定");
        mListView.getRefreshableView().setDividerHeight(1);
        super.initView();
    }

    @Override
    protected ConnectListAdapter getListAdapter() {
        // The same instance is kept in connectListAdapter and also handed to the base class.
        connectListAdapter = new ConnectListAdapter(false);
        return connectListAdapter;
    }

    @Override
    public void setListener() {
        // Title bar clicks, including the right button, are routed to this fragment's onClick.
        titleView.setListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightBut:
                int count = 0;
                ArrayList<ConnectBean> list = new ArrayList<ConnectBean>();
                // Scans every loaded item, not just the visible ones, counting and collecting the
                // checked contacts. For example, with 5 loaded, 2 checked and selectCount 3, the
                // two contacts are returned.
                for (int i=0; i<mAdapter.getData().size(); i++) {
                    if (mAdapter.getItem(i).isCheck()) {
                        count++;
                        list.add(mAdapter.getItem(i));
                    }
                }
                if (count == 0) {
                    ToastUtil.show(context, "请选择联系人");
                } else {
                    if (count > selectCount) {
                        ToastUtil.show(context, "最多选择" + selectCount + "个联系人");
                    } else {
                        // The activity's own launching intent is reused as the result intent. The
                        // ArrayList goes in as a Serializable extra, so ConnectBean must be
                        // serializable for the extra to be written.
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("connect", list);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
                break;
        }
    }


    @Override
    protected void afterRequestData() {
    }

    private void showDelMenu() {
        final String[] dialogList = { "删除" };
        android.app.Dialog tipDialog = new AlertDialog.Builder(getActivity()).setItems(dialogList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    delDialog();
                }
            }
        }).create();

        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    //显示删除
    private void delDialog() {
        // The negative button only closes the dialog. The positive button closes it, shows a
        // progress message and sends the delete request.
        @SuppressWarnings("static-access")
        InquiryDialog dialog = new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_del).setMessage(R.string.custom_del)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog("删除中..");
                        // A fresh RequestParams replaces the shared paramMap, so the paging
                        // parameters from sendRequestData are not sent with the delete.
                        paramMap = new RequestParams();
                        paramMap.put("id", mAdapter.getItem(postionOper).getId());
                        // Tagged REQUEST2 so handleMessage can tell the delete reply apart from
                        // the list reply. The reply body is typed as a String result.
                        requestPost(UrlPath.HTTP_DELMYWISH, REQUEST2,
                                new TypeToken<ResponseResult<String>>() {}.getType());
                    }
                }).create();

        dialog.show();
    }

    /**
     * Index of the item the delete acts on. It is read both when building the request and when
     * removing the item after success.
     */
    int postionOper;


    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // mCurrentPage and getPageSize() come from the base list class and select which page the
        // server returns.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // The TypeToken keeps the generic type ResponseResult<List<ConnectBean>> at runtime, so
        // the JSON can be parsed into contacts despite erasure.
        requestGet(UrlPath.HTTP_GETCONTACTS, REQUEST1,
                new TypeToken<ResponseResult<List<ConnectBean>>>() {}.getType());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST2:
                ResponseResult result =  (ResponseResult)msg.obj;
                // A failed delete returns false at once and skips super.handleMessage. A success
                // shows a toast, removes the item and then falls through to super.
                if (!handleResult(result)) {
                    return false;
                } else {
                    ToastUtil.show(context, "删除成功");
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                }
                break;
        }
        // All other message codes, such as the REQUEST1 list reply, are left to the base class.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view references once the view is gone.
        ButterKnife.reset(this);
    }

}
