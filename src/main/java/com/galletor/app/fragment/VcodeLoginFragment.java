/*
 * A BaseFragment whose onClick and setListener do nothing and whose handleMessage returns false
 * without reading the message.
 */
package com.galletor.app.fragment;

import android.os.Message;
import android.view.View;

import com.galletor.app.base.BaseFragment;

public class VcodeLoginFragment extends BaseFragment {
    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
