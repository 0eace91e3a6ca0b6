/*
 * Shows purchased lessons on two pages of a ViewPager: the normal lesson fragment at position 0
 * and the live lesson fragment at position 1. Two switch buttons sit above the pager, along with a
 * search entry. Button taps and page swipes both go through setBackground. It restyles the buttons
 * for the selected position and shows the search entry only on page 0. The search entry opens
 * SearchActivity with mSearchType set to 1.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.FragmentAdapter;
import com.valvotro.opencourse.ui.fragment.HasBuyedLiveLessonFragment;
import com.valvotro.opencourse.ui.fragment.HasBuyedNormalLessonFragment;

/**
 * 已购买课程列表
 */

@Route(path = "/play/playList")
public class HasBuyedLessonsActivity extends NoCrashActivity {

    @ViewInject(R.id.normal_buyed_btn)
    private Button mNormalBuyedBtn;
    @ViewInject(R.id.live_buyed_btn)
    private Button mLiveBuyedBtn;
    @ViewInject(R.id.has_bought_search)
    private TextView mHasBoughtSearch;
    @ViewInject(R.id.pager)
    private ViewPager mViewPager;

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initViewPager();
        mViewPager.setCurrentItem(0);
    }

    /**
     * Only positions 0 and 1 change anything; any other value leaves the styling as it is.
     */
    private void setBackground(int position) {
        Resources res = mContext.getResources();

        if (position == 0) {
            mNormalBuyedBtn.setTextColor(res.getColor(R.color.color_6eb92b));
            mNormalBuyedBtn.setBackground(res.getDrawable(R.drawable.switch_button_left_checked));
            mLiveBuyedBtn.setTextColor(res.getColor(R.color.white));
            mLiveBuyedBtn.setBackground(res.getDrawable(R.drawable.switch_button_right));
            mHasBoughtSearch.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            mNormalBuyedBtn.setTextColor(res.getColor(R.color.white));
            mNormalBuyedBtn.setBackground(res.getDrawable(R.drawable.switch_button_left));
            mLiveBuyedBtn.setTextColor(res.getColor(R.color.color_6eb92b));
            mLiveBuyedBtn.setBackground(res.getDrawable(R.drawable.switch_button_right_checked));
            // INVISIBLE hides the search entry but keeps its space in the layout.
            mHasBoughtSearch.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.normal_buyed_btn, R.id.live_buyed_btn, R.id.has_bought_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_buyed_btn:
                AnalyticsEvents.trackMyCourseVod(mContext);
                setBackground(0);
                // onPageSelected calls setBackground again with the same position, which only
                // repeats the same styling.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.live_buyed_btn:
                AnalyticsEvents.trackMyCourseLive(mContext);
                setBackground(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.has_bought_search:
                AnalyticsEvents.trackMyCourseSearch(mContext);
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("mSearchType", 1);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_hasbuyed_lessons);
    }

    private void initViewPager() {
        // Pages are built from fragment class names in array order, so index 0 is the normal list
        // and index 1 the live list, matching the positions that setBackground and onClick use.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getApplicationContext(), getSupportFragmentManager(),
                new String[]{HasBuyedNormalLessonFragment.class.getName(),
                        HasBuyedLiveLessonFragment.class.getName(),
                }, null);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit of 1 keeps one neighbouring page alive, so with only two pages both stay loaded.
        mViewPager.setOffscreenPageLimit(1);


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes as well as button taps, which keeps the buttons in step with
                // the page shown.
                if (position == 0) {
                    setBackground(0);
                }
                if (position == 1) {
                    setBackground(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
