/*
 * Shows a hotel page with three clickable items. The QR code item opens the FEEDBACK simple-back
 * page. The phone item splits the hotel's comma-separated numbers into a chooser and opens the
 * dialer with the number picked. hotelInfo is only filled when a REQUEST1 reply passes
 * handleErrorResult. Until then the phone item shows a "no number" toast.
 */
package com.galletor.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewFragment;
import com.galletor.app.bean.HotelInfo;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.http.ResponseResult;
import com.galletor.app.utils.StringUtil;
import com.galletor.app.utils.ToastUtil;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.CommonItemView;
import com.galletor.app.view.MutiChooserWidget;

import java.util.Arrays;
import java.util.List;

public class MyHotelInfoFragment extends BaseViewFragment {

    @InjectView(R.id.hotel_qrcode_item)
    CommonItemView hotelQrcodeItem;
    @InjectView(R.id.hotel_add_item)
    CommonItemView hotelAddItem;
    @InjectView(R.id.hotel_phone_item)
    CommonItemView hotelPhoneItem;
    @InjectView(R.id.cover)
    View cover;
    /**
     * Stays null until a REQUEST1 reply succeeds. The phone click checks for null before using it.
     */
    HotelInfo hotelInfo;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotelinfo, container, false);
        context = getActivity();
        // Views are injected before setListener, which attaches listeners to the injected items.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void setListener() {
        // All three items use this fragment's onClick, where they are told apart by view id.
        hotelQrcodeItem.setOnClickListener(this);
        hotelAddItem.setOnClickListener(this);
        hotelPhoneItem.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_qrcode_item:
                // The QR code item opens the FEEDBACK simple-back page.
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEEDBACK);
                break;
            case R.id.hotel_add_item:
                Bundle args = new Bundle();
                args.putSerializable("bean_key", hotelInfo);
                break;
            case R.id.hotel_phone_item:
                // Both a missing hotelInfo and an empty tels string fall through to the toast.
                if (hotelInfo != null && !StringUtil.isNull(hotelInfo.getTels())) {
                    // For example, "123,456" becomes two choices, "123" and "456". Arrays.asList
                    // returns a fixed-size list backed by the array.
                    String[] phonesArr = hotelInfo.getTels().split(",");
                    List<String> phones = Arrays.asList(phonesArr);
                    // The decor view and the cover view are passed to the chooser along with the
                    // numbers.
                    MutiChooserWidget dialog = new MutiChooserWidget(getActivity(), phones, getActivity().getWindow().getDecorView(), cover);
                    dialog.setOnSetFinishListener(new MutiChooserWidget.OnSetFinishListener() {

                        @Override
                        public void onSetFinish(String phone) {
                            //具体的跳转逻辑
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onSetFinish2() {

                        }
                    });
                    dialog.show();
                } else {
                    ToastUtil.show(context, "暂无酒店号码");
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                ResponseResult result = (ResponseResult)msg.obj;
                // hotelInfo is assigned only when handleErrorResult returns true. The cast needs
                // the result object to be a HotelInfo.
                if (handleErrorResult(result)) {
                    hotelInfo = (HotelInfo) result.getResult();
                }
                break;
        }
        // Returns false for every message and never calls super.handleMessage.
        return false;
    }
}
