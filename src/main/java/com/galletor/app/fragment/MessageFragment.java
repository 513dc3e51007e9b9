/*
 * Builds a two-page message pager. The titles come from the message_titles array, and each page is
 * a MessageListFragment, with status 1 for the first page and 2 for the second.
 */
package com.galletor.app.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewPagerFragment;

/**
 * @desc 消息列表
 */
public class MessageFragment extends BaseViewPagerFragment implements View.OnClickListener{
    private Fragment fragment1,fragment2,fragment3,fragment4;

    public static Fragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected void buildData() {
        titleList = getResources().getStringArray(R.array.message_titles);
        fragment1 = MessageListFragment.newInstance(1);
        fragment2 = MessageListFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case REQUEST2:
               return false;
        }
        // Every message, REQUEST2 included, is reported as unhandled by returning false.
        return false;
    }

}
