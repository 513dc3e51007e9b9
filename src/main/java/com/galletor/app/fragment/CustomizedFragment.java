/*
 * Hosts three pages, each a CustomizedListFragment for status 0, 1 and 2, titled from the
 * customer_titles array. buildData fills the titleList and fragments members of
 * BaseViewPagerFragment. The click handler has no cases, and the message handler has no cases and
 * returns false.
 */
package com.galletor.app.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galletor.app.R;
import com.galletor.app.base.BaseViewPagerFragment;

public class CustomizedFragment extends BaseViewPagerFragment implements View.OnClickListener {


    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;


    public CustomizedFragment() {
    }

    public static Fragment newInstance() {
        return new CustomizedFragment();
    }

    @Override
    protected void buildData() {

        // Titles and fragments are added in the same order, so title i labels the page with status
        // i. Status 0 sends no status filter.
        titleList = getResources().getStringArray(R.array.customer_titles);
        fragment1 = CustomizedListFragment.newInstance(0);
        fragment2 = CustomizedListFragment.newInstance(1);
        fragment3 = CustomizedListFragment.newInstance(2);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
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
        switch (v.getId()) {

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {


        }
        return false;
    }


}
