/*
 * Hosts four StudyTourListFragment pages, created with arguments 1 to 4, in a ViewPager, and
 * switches between them from a radio-button tab bar. RadioSelectAdapter receives the child
 * fragment manager, the pager, the page list and the four buttons. onCheckedChanged maps each
 * button id to a page index from 0 to 3.
 */
package com.galletor.app.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.adapter.RadioSelectAdapter;
import com.galletor.app.base.BaseFragment;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.party_rb)
    RadioButton partyRb;
    @InjectView(R.id.resonance_rb)
    RadioButton resonanceRb;
    @InjectView(R.id.travel_rb)
    RadioButton travelRb;
    @InjectView(R.id.full_rb)
    RadioButton fullRb;
    @InjectView(R.id.tab_menu_rg)
    RadioGroup tabMenuRg;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.viewpage_content_layout)
    LinearLayout viewpageContentLayout;
    RadioSelectAdapter radioSelectAdapter;
    private View rootView;

    StudyTourListFragment studyTourListFragment0,studyTourListFragment1,studyTourListFragment2,studyTourListFragment3;

    /**
     * Page list given to the adapter. Its index is the pager index used in onCheckedChanged.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * 获取HomeFragment实例
     */
    public static Fragment newInstance(){
        return new HomeFragment();

    }
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity();
        ButterKnife.inject(this, rootView);
        // initView needs the injected pager and buttons, so it must run after ButterKnife.inject.
        // setListener likewise needs tabMenuRg.
        initView(rootView);
        setListener();
        return rootView;
    }

    @Override
    public void initView(View view) {

        // Page n-1 gets argument n. For example, page 0 (party) gets 1 and page 3 (full) gets 4.
        studyTourListFragment0=StudyTourListFragment.newInstance(1);
        studyTourListFragment1=StudyTourListFragment.newInstance(2);
        studyTourListFragment2=StudyTourListFragment.newInstance(3);
        studyTourListFragment3=StudyTourListFragment.newInstance(4);
        // Adding order fixes the page index: party, resonance, travel, full. A re-created view
        // starts the list again, so it never holds more than these four.
        fragments.clear();
        fragments.add(studyTourListFragment0);
        fragments.add(studyTourListFragment1);
        fragments.add(studyTourListFragment2);
        fragments.add(studyTourListFragment3);
        // The child fragment manager makes the pages nested under this fragment rather than under
        // the activity.
        radioSelectAdapter = new RadioSelectAdapter(getChildFragmentManager(), pager,fragments,partyRb,resonanceRb,travelRb,fullRb);
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void setListener() {
        tabMenuRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven bound fields once the view is destroyed. A new view rebinds them in
        // onCreateView.
        ButterKnife.reset(this);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST1:
                handCheckPhone(msg);
                break;
            case REQUEST2:

                break;
        }
        return false;
    }



    private void handCheckPhone(Message msg) {

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id to a page; for example, checking travel_rb selects page 2, the third
        // list. Any other id leaves the pager where it is.
        switch (checkedId) {
            case R.id.party_rb:
                pager.setCurrentItem(0);
                break;
            case R.id.resonance_rb:
                pager.setCurrentItem(1);
                break;
            case R.id.travel_rb:
                pager.setCurrentItem(2);
                break;
            case R.id.full_rb:
                pager.setCurrentItem(3);
                break;

        }


    }
}
