/*
 * Hosts two SchoolWorkFragment tabs in one container, switched by a radio group: tag "0" gets
 * IS_EXPIRE false and tag "1" gets IS_EXPIRE true. afterViewBind builds the tab list, opens tag
 * "0", then wires the radio group, whose listener maps the checked button to a tag and calls
 * switchTab. switchTab hides the visible fragment and shows the chosen one, creating each fragment
 * only on its first visit, while currentTab records which entry is showing.
 */
package com.syverex.la.schoolwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.global.entity.NavigationEntry;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 校内训练主页
 */
@PageIgnore
@Route(path = "/training/trainList")
public class SchoolWorkActivity extends MstNewBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    TextView mTvBack;// 返回键

    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment; // 展示Fragment 对应的View

    /**
     * Built by initTabs; findTab loops over it, so initTabs must run before any switchTab call.
     */
    private List<NavigationEntry> tabs; // Fragment Tab 集合
    /**
     * Null until the first switch; compared by reference to skip redundant transactions.
     */
    private NavigationEntry currentTab;
    private FragmentManager fragmentManager; // fragment 管理器

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_school_work;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        mTvBack.setOnClickListener(this);
        // init fragment information
        initTabs();
        // 初始化页面，选中 未过期 tab
        switchTab("0");

        // The listener is attached after the initial switchTab, so opening tab "0" does not go
        // through onCheckedChanged.
        RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String tag;
                if (checkedId == R.id.rb_not_expire) {
                    tag = "0";
                } else {
                    // Any checked id other than rb_not_expire, including -1 when the group is
                    // cleared, selects tag "1".
                    tag = "1";
                }
                switchTab(tag);
            }
        });
    }

    private void initTabs() {
        tabs = new ArrayList<>();

        // 未过期
        Bundle arguments1 = new Bundle();
        arguments1.putBoolean("IS_EXPIRE", false);
        tabs.add(new NavigationEntry("0", SchoolWorkFragment.class, arguments1));

        // 已过期
        Bundle arguments2 = new Bundle();
        arguments2.putBoolean("IS_EXPIRE", true);
        tabs.add(new NavigationEntry("1", SchoolWorkFragment.class, arguments2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void switchTab(String tag) {
        NavigationEntry oldTab = currentTab;
        NavigationEntry newTab = findTab(tag);
        // Reselecting the current tab does nothing; on the first call currentTab is null, so tab
        // "0" passes this check.
        if (oldTab == newTab) {
            return;
        }

        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null) {
            if (oldTab.fragment != null) {
                ft.hide(oldTab.fragment);
            }
        }
        // An unknown tag gives null, which leaves only the hide step and then sets currentTab to
        // null.
        if (newTab != null) {
            // First visit: the fragment is created from its class name with the tab's Bundle and
            // added under the tab tag; later visits show the same instance again.
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(this, newTab.fragmentClass.getName(),
                        newTab.arguments);
                ft.add(R.id.fl_fragment, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
        }

        // currentTab is updated before ft.commit() runs, so the next switch compares against this tab.
        currentTab = newTab;
        ft.commit();
    }

    private NavigationEntry findTab(String tag) {
        for (NavigationEntry entry : tabs) {
            if (entry.tag.equals(tag)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Launches this screen with an explicit Intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SchoolWorkActivity.class);
        context.startActivity(intent);
    }
}
