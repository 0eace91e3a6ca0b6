/*
 * Builds a tabbed pager of growth-course lists from a list of filter entries passed in the
 * launching intent under "filter". kklCreate binds the views first, then initData reads that extra
 * and creates one BaseGrowCourseFragment per entry. It then attaches a FragmentPagerAdapter whose
 * page titles come from the entries' values, and the TabLayout is tied to the pager. If the extra
 * is absent, mFilter stays null and no adapter or tabs are set up.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper;
import com.valvotro.opencourse.ui.fragment.BaseGrowCourseFragment;

import java.util.ArrayList;

public class NewGrowingCourseActivity extends NoCrashActivity implements View.OnClickListener {


    private FragmentManager mFragmentManager;
    private TabLayout mTabLayout;
    private ViewPager mVp;
    private TextView mTvBack;
    private TextView mTvTitle;
    /**
     * Tab titles are read from this list by position, so it stays aligned index for index with
     * mFragments.
     */
    private ArrayList<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean> mFilter;
    /**
     * Fragments are stored in filter order, and the adapter returns these stored instances instead
     * of creating new ones.
     */
    private ArrayList<BaseGrowCourseFragment> mFragments = new ArrayList<>();;


    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_growing_course_new);
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        // initViews must come first, because initData uses mVp and mTabLayout.
        initViews(bundle);
        initData();
    }



    private void initData() {
        // getData assigns mFilter, and it must run before the null check that follows.
        getData();
        mFragmentManager = getSupportFragmentManager();
        if (mFilter != null) {
            for (int i = 0; i < mFilter.size(); i++) {
                BaseGrowCourseFragment fragment = new BaseGrowCourseFragment();
                Bundle bundle = new Bundle();
                // The key goes into the arguments as "id" only when the entry's value is
                // non-empty. Otherwise the fragment gets an empty bundle, but each entry still
                // gets a fragment, so the counts match.
                if (!TextUtils.isEmpty(mFilter.get(i).getValue())) {
                    bundle.putInt("id", mFilter.get(i).getKey());
                }
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }

            mVp.setAdapter(new FragmentPagerAdapter(mFragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mFragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // The tab title is the entry's value, so an entry with an empty value produces
                    // an empty tab label.
                    return mFilter.get(position).getValue();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Pages are kept instead of being destroyed
                }
            });

            // ViewPager treats an offscreen limit below 1 as 1, so the neighbouring pages are
            // still created.
            mVp.setOffscreenPageLimit(0);
            // setupWithViewPager builds the tabs from the adapter's count and page titles, so it
            // must follow setAdapter.
            mTabLayout.setupWithViewPager(mVp);
            mVp.setCurrentItem(0);
        }
    }

    private void initViews(Bundle bundle) {
        mTvBack = (TextView) findViewById(R.id.back);
        mTvTitle = (TextView) findViewById(R.id.title);
        mVp = (ViewPager) findViewById(R.id.viewpager_grow_course);
        mTabLayout = (TabLayout) findViewById(R.id.tablayout_grow_course);

        mTvBack.setOnClickListener(this);
        // The title is a fixed Chinese string meaning growth-type courses.
        mTvTitle.setText("成长类课程");

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }

    }



    public void getData() {
        // The extra is cast unchecked to the filter list. When the extra is missing, mFilter
        // becomes null and initData skips building the pager.
        mFilter = (ArrayList<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean>) getIntent().getSerializableExtra("filter");
    }
}
