/*
 * Lets the user pick one of two server choices with a radio group and keeps the pick as an int
 * under the preference key ip_add: 1 for test99, 2 for test100. On creation it inflates the
 * layout, binds the views, reads the stored value to check the matching button, and only then
 * registers the change listener.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.base.BaseFragment;
import com.galletor.app.utils.PrefrencesDataUtil;

public class AppSettingFragment extends BaseFragment {

    @InjectView(R.id.test99)
    RadioButton test99;
    @InjectView(R.id.test100)
    RadioButton test100;
    @InjectView(R.id.server_type)
    RadioGroup serverType;

    int server;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_setting, container, false);
        context = getActivity();
        // Binding must come before initView, which uses test99, test100 and serverType; appDataSP
        // is also created before initView reads from it.
        ButterKnife.inject(this, view);
        appDataSP = new PrefrencesDataUtil(context);
        initView(view);
        // Registered after initView so the initial setChecked call does not write the preference
        // back.
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        server = appDataSP.getIntValue("ip_add", 0);
        switch (server) {
            case 1:
                test99.setChecked(true);
                break;
            case 2:
                test100.setChecked(true);
                break;
            // With the default of 0 or any other value, test99 is shown checked but nothing is
            // stored, so ip_add stays 0 until the user changes the selection.
            default:
                test99.setChecked(true);
                break;
        }
    }

    @Override
    public void setListener() {
        serverType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                      // Ids other than the two buttons write nothing.
                                                      switch (checkedId) {
                                                          case R.id.test99:
                                                              appDataSP.putIntValue("ip_add", 1);
                                                              break;
                                                          case R.id.test100:
                                                              appDataSP.putIntValue("ip_add", 2);
                                                              break;
                                                      }
                                                  }
                                              }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null so the destroyed view is not kept through them.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
