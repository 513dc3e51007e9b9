/*
 * Lists the user's customization requests page by page and lets a long press delete one.
 * BaseListFragment drives paging through sendRequestData and gets this adapter from
 * getListAdapter. A non-zero status taken from the arguments filters the request. A long press
 * stores the adapter index, offers a one-item menu and then a confirm dialog, whose positive
 * button posts the delete under REQUEST2. handleMessage removes the item on success.
 */
package com.galletor.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.app.R;
import com.galletor.app.adapter.CustomizedListAdapter;
import com.galletor.app.base.BaseListFragment;
import com.galletor.app.bean.Customs;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.http.UrlPath;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.view.InquiryDialog;
import com.galletor.app.view.PicCarouselView;

import java.util.List;

/**
 * 功能描述：我的定制列表，长按可删除
 */
public class LeaveCheckListFragment extends BaseListFragment<Customs> {
    /**
     * Adapter index of the long-pressed item. It is shared by the long-click listener, the delete
     * request and the removal after success.
     */
    int postionOper;
    /**
     * Filter read from the "status" argument in onCreate. 0, the default when the argument is
     * absent, means no status parameter is sent.
     */
    int status;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    /**
     * Stores status in the arguments, so it survives fragment re-creation and is read back in
     * onCreate.
     */
    public static LeaveCheckListFragment newInstance( int status) {
        LeaveCheckListFragment fragment = new LeaveCheckListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("status")) {
                status = args.getInt("status");
            }
        }
    }

    @Override
    protected CustomizedListAdapter getListAdapter() {
        // isNormalList is set to false as a side effect each time the base class asks for the
        // adapter.
        isNormalList = false;
        return new CustomizedListAdapter();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void sendRequestData() {
        paramMap = new RequestParams();
        // pageNo and pageSize come from the base class's paging state. The reply is parsed as a
        // list of Customs under REQUEST1, which handleMessage passes to the superclass.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        if(status!=0){
            paramMap.put("status", status);
        }
        requestGet(UrlPath.HTTP_FIND_MYCUSTOMS, REQUEST1, new TypeToken<ResponseResult<List<Customs>>>() {
        }.getType());
    }
    @Override
    public boolean handleMessage(Message msg) {
        // flag is false only when a delete reply fails handleResult. That case breaks out without
        // calling the superclass.
        boolean flag=true;
        switch (msg.what) {
            case REQUEST2:
                ResponseResult<String> delResult = (ResponseResult<String>) msg.obj;
                if (handleResult(delResult)) {
                    ToastUtil.show(context, "删除成功");
                    // Removes the item at postionOper, which still holds the index chosen at the
                    // long press.
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                }else{
                    flag=false;
                    break;
                }
                // 删除成功后继续交给父类处理
            default:
                flag= super.handleMessage(msg);
        }
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void setListener() {
        mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // position is reduced by one to give the adapter index; for example, a long press
                // on list row 3 targets adapter item 2. Returning false leaves the event
                // unconsumed.
                postionOper=position-1;
                delCustom();
                return false;
            }
        });
        // Sets a 10-pixel gap between rows.
        mListView.getRefreshableView().setDividerHeight(10);
    }
    public class ThisPageOnListener implements PicCarouselView.MyPageOnClickListener{


        @Override
        public void click(int position) {

        }
    }
    private void delCustom() {
        // Only option index 0 exists, and it leads to the confirm dialog. Tapping outside the menu
        // cancels without deleting.
        String[] dialogList = new String[]{"删除"};
        Dialog tipDialog = new AlertDialog.Builder(getActivity())
                .setItems(dialogList, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch (which)
                        {
                            case 0:
                                delDialog();
                                break;
                        }
                    }
                }).create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }
    private void delDialog() {
        new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_del)
                .setMessage(R.string.custom_del)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showDialog("删除中..");
                                paramMap = new RequestParams();
                                // The delete request carries the item's id and returns under
                                // REQUEST2. The item stays in the list until that reply succeeds.
                                paramMap.put("id", mAdapter.getItem(postionOper).getId());
                                requestPost(UrlPath.HTTP_DELMYCUSTOM, REQUEST2, new TypeToken<ResponseResult<String>>() {
                                }.getType());

                            }
                        }
                )
                .create().show();
    }

}
