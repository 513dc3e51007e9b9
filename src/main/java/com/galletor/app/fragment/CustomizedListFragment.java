/*
 * Shows a paged list of the user's custom items, optionally filtered by status, with delete on
 * long press. sendRequestData GETs a page under REQUEST1, and the base class handles that
 * response. A long press records the position, shows a one-item menu, then a confirm dialog, then
 * POSTs the delete under REQUEST2. handleMessage removes the item and passes the message to the
 * base class. postionOper links the press to the response.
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

public class CustomizedListFragment extends BaseListFragment<Customs> {

    /**
     * Filter passed through newInstance; 0 (also the value when no argument is given) means no
     * status is sent.
     */
    int status;
    /**
     * Adapter index of the item being deleted. It is written on long press and read both when
     * building the delete request and when removing the item afterwards.
     */
    int postionOper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    public static CustomizedListFragment newInstance(int status) {
        CustomizedListFragment fragment = new CustomizedListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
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
    protected CustomizedListAdapter getListAdapter() {
        isNormalList = false;
        return new CustomizedListAdapter();
    }

    @Override
    public void setListener() {

        mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Subtracting one turns the list position into an adapter index, so position 3 selects
            // adapter item 2. Returning false leaves the long click unconsumed.
            postionOper=position-1;
                delCustom();
                return false;
            }
        });
        // Gap between rows in pixels.
        mListView.getRefreshableView().setDividerHeight(10);

    }


    /**
     * A single-entry menu, so index 0 ("删除") is the only choice and leads to the confirm dialog.
     */
    private void delCustom() {
        String[] arrays = {"删除"};
        Dialog noticeDialog = new android.app.AlertDialog.Builder(
                getActivity()).setItems(arrays,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            delDialog();
                        }
                    }
                }).create();
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.show();

    }

    /**
     * The title and message both use custom_del. Only the positive button sends the delete
     * request; cancel just dismisses.
     */
    private void delDialog() {
        new InquiryDialog.Builder(getActivity())
                .setTitle(R.string.custom_del)
                .setMessage(R.string.custom_del).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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
                        paramMap = new RequestParams();
                        // Reads the item at postionOper, so that value must still point at the
                        // pressed row when the user confirms.
                        paramMap.put("id", mAdapter.getItem(postionOper).getId());
                        requestPost(UrlPath.HTTP_DELMYCUSTOM, REQUEST2, new TypeToken<ResponseResult<String>>() {
                        }.getType());
                    }
                }).create().show();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void sendRequestData() {

        paramMap = new RequestParams();
        // Page number and size come from the base list's paging state.
        paramMap.put("pageNo", mCurrentPage);
        paramMap.put("pageSize", getPageSize());
        // Status 0 sends no status parameter, so that page lists every status.
        if (status != 0) {
            paramMap.put("status", status);
        }
        requestGet(UrlPath.HTTP_FIND_MYCUSTOMS, REQUEST1, new TypeToken<ResponseResult<List<Customs>>>() {
        }.getType());
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Delete response. On failure the method breaks and returns false without calling the
            // base class.
            case REQUEST2:
                ResponseResult result = (ResponseResult) msg.obj;
                if (handleResult(result)) {

                    ToastUtil.show(context, "删除成功");
                    // Removes the item by looking it up again at postionOper.
                    mAdapter.removeItem(mAdapter.getItem(postionOper));
                    // after a successful delete the base class handles the message as well
                    return super.handleMessage(msg);
                }
                break;
            default:
                // All other codes, including the REQUEST1 page loads, are left to the base list.
                return super.handleMessage(msg);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Page click listener for PicCarouselView; its click method does nothing.
     */
    public class ThisPageOnListener
            implements
            PicCarouselView.MyPageOnClickListener {


        @Override
        public void click(int position) {


        }
    }
}
