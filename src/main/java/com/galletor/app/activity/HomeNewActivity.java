/*
 * Shows four fragments in a swipeable pager tied to the bottom tab buttons. initView builds the
 * fragments in a fixed order and hands them, with the pager and four tab buttons, to
 * RadioSelectAdapter. onCheckedChanged maps each checked tab to the pager index of its fragment.
 */
package com.galletor.app.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.adapter.RadioSelectAdapter;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.fragment.FriendFragment;
import com.galletor.app.fragment.HomeFragment;
import com.galletor.app.fragment.MineFragment;
import com.galletor.app.fragment.SceneryFragment;
import com.galletor.app.view.TipButton;

import java.util.ArrayList;

public class HomeNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.home_main_rb)
    RadioButton homeMainRb;
    @InjectView(R.id.home_scenery_rb)
    RadioButton homeSceneryRb;
    @InjectView(R.id.home_add_rb)
    ImageButton homeAddRb;
    @InjectView(R.id.home_friend_rb)
    RadioButton homeFriendRb;
    @InjectView(R.id.home_user_rb)
    TipButton homeUserRb;
    @InjectView(R.id.tab_menu_rg)
    RadioGroup tabMenuRg;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.viewpage_content_layout)
    RelativeLayout viewpageContentLayout;
    HomeFragment homeFragment;
    SceneryFragment sceneryFragment;
    FriendFragment friendFragment;
    MineFragment mineFragment;
    RadioSelectAdapter radioSelectAdapter;
    /**
     * List order is the pager order: home 0, scenery 1, friend 2, mine 3, matching the indices
     * used in onCheckedChanged.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView() {

        homeFragment = new HomeFragment();
        sceneryFragment = new SceneryFragment();
        friendFragment=new FriendFragment();
        mineFragment=new MineFragment();
        fragments.add(homeFragment);
        fragments.add(sceneryFragment);
        fragments.add(friendFragment);
        fragments.add(mineFragment);
        // The tab buttons are passed in the same order as the fragments list: main, scenery,
        // friend, user.
        radioSelectAdapter = new RadioSelectAdapter(getSupportFragmentManager(), pager, fragments, homeMainRb, homeSceneryRb,
                homeFriendRb,homeUserRb);


    }




    @Override
    public void initData() {




    }

    @Override
    public boolean handleMessage(Message msg) {
        // The switch has only a default branch, so every message falls through to return false.
        switch (msg.what) {
            default:
                break;
        }
            return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        // Registers this activity as the group's listener; without it, tapping a tab would not
        // move the pager.
        tabMenuRg.setOnCheckedChangeListener(this);


    }


    private void handCheckPhone(Message msg) {


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking the friend tab, for example, selects index 2, the friendFragment; an id not
        // listed leaves the page unchanged.
        switch (checkedId){
            case R.id.home_main_rb:
                pager.setCurrentItem(0);
                break;
            case R.id.home_scenery_rb:
                pager.setCurrentItem(1);
                break;
            case R.id.home_friend_rb:
                pager.setCurrentItem(2);
                break;
            case R.id.home_user_rb:
                pager.setCurrentItem(3);
                break;

        }
    }
}
