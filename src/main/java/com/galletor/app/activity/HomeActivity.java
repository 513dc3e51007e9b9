/*
 * Switches the home body between four fragments from a bottom radio group. Each check change opens
 * one transaction that hides every fragment created so far, then shows the chosen one or creates
 * it and adds it to body_frame, so each fragment is built at most once and later visits keep its
 * state. onAttachFragment relinks fragments the fragment manager attaches on its own, so
 * onCheckChange shows them instead of adding a second copy. Back goes through a double-press exit
 * helper, and destroying the activity closes push.
 */
package com.galletor.app.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.app.R;
import com.galletor.app.base.BaseActivity;
import com.galletor.app.bean.SimpleBackPage;
import com.galletor.app.fragment.FriendFragment;
import com.galletor.app.fragment.HomeFragment;
import com.galletor.app.fragment.MineFragment;
import com.galletor.app.fragment.SceneryFragment;
import com.galletor.app.push.PushUtils;
import com.galletor.app.utils.ExitDoubleClick;
import com.galletor.app.utils.TypeUtils;
import com.galletor.app.utils.UIHelper;
import com.galletor.app.view.TipButton;

public class HomeActivity extends BaseActivity {

    @InjectView(R.id.tab_menu_rg)
    RadioGroup tabMenuRg;
    @InjectView(R.id.home_user_rb)
    TipButton homeUserRb;
    @InjectView(R.id.home_add_rb)
    ImageButton homeAddRb;
    @InjectView(R.id.home_main_rb)
    RadioButton homeMainRb;
    @InjectView(R.id.home_scenery_rb)
    RadioButton homeSceneryRb;
    @InjectView(R.id.home_friend_rb)
    RadioButton homeFriendRb;

    private FragmentManager fragmentManager;

    /**
     * Reassigned on every check change; each value is committed before the next replaces it.
     */
    FragmentTransaction transaction;
    private Fragment homeFragment;


    private Fragment friendFragment;


    private Fragment mineFragment;
    private Fragment sceneryFragment;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Holds the last tab id passed to onCheckChange; nothing in this class reads it back.
     */
    private int checkId = R.id.home_main_rb;



    @Override
    protected void init(Bundle savedInstanceState) {
        // Must be set before the onCheckChange call below, which begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        tabMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedI) {
                onCheckChange(checkedI);
            }
        });
        initThird();
        // Called directly rather than through the group's listener, so the home fragment is shown
        // at start without any check change firing.
        onCheckChange(R.id.home_main_rb);
        // Alpha 220 of 255 leaves the bar background about 86% opaque.
        tabMenuRg.getBackground().setAlpha(220);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        PushUtils.closePushOnly(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Intentionally does not save the instance state
    }

    private void initThird() {
        TypeUtils.setUpdateAction(this, homeUserRb);
    }

    @Override
    public void initView() {

    }

    /**
     * Used to respond to the event checked of the radio group
     *
     * @param checkedI
     */
    protected void onCheckChange(int checkedI) {

        checkId = checkedI;
        transaction = fragmentManager.beginTransaction();
        // Hiding first means only the fragment handled in the switch ends visible; an id matching
        // no case leaves all of them hidden in the committed transaction.
        hideFragments(transaction);
        switch (checkedI) {
            case R.id.home_main_rb:
                if (homeFragment == null) {
                    // Adding happens only while the field is null, which is why onAttachFragment
                    // fills these fields for fragments the manager restores.
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.body_frame, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;

            case R.id.home_scenery_rb:
                if (sceneryFragment == null) {
                    sceneryFragment = SceneryFragment.newInstance();
                    transaction.add(R.id.body_frame, sceneryFragment);
                } else {
                    transaction.show(sceneryFragment);
                }
                break;



            case R.id.home_friend_rb:
                if (friendFragment == null) {
                    friendFragment = FriendFragment.newInstance();
                    transaction.add(R.id.body_frame, friendFragment);
                } else {
                    transaction.show(friendFragment);
                }
                break;

            case R.id.home_user_rb:
                // Opening the user tab clears its tip marker before the fragment is shown.
                homeUserRb.setTipOn(false);
                if (mineFragment == null) {
                    // Unlike the other tabs, built with its constructor rather than a newInstance
                    // factory.
                    mineFragment = new MineFragment();
                    transaction.add(R.id.body_frame, mineFragment);
                } else
                    transaction.show(mineFragment);
                break;
        }
        // commit schedules the transaction on the main thread instead of applying it at once.
        transaction.commit();
    }

    /**
     * Only fragments that exist are hidden; one never created has nothing to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (friendFragment != null) {
            transaction.hide(friendFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (sceneryFragment != null) {
            transaction.hide(sceneryFragment);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        homeAddRb.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_add_rb:
                // An empty Bundle: the customized page receives no arguments.
                Bundle args = new Bundle();
                UIHelper.showSimpleBack(this, SimpleBackPage.GOTO_CUSTOMIZED, args);
                break;



        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each branch fills a field only while it is null, so the first attached instance of each
        // type is kept and later ones are not stored.
        if (homeFragment == null
                && fragment instanceof HomeFragment) {
            homeFragment = fragment;
        } else if (friendFragment == null
                && fragment instanceof FriendFragment) {
            friendFragment = fragment;
        } else if (mineFragment == null
                && fragment instanceof MineFragment) {
            mineFragment = fragment;
        }else if (sceneryFragment == null
                && fragment instanceof SceneryFragment) {
            sceneryFragment = fragment;
        }

    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly here; the helper gets 1000 and the exit message and decides
        // when to leave.
        ExitDoubleClick.getInstance(this).doDoubleClick(1000, R.string.exit_message);
    }
}
