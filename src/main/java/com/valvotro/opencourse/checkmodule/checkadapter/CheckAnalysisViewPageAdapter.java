/*
 * Backs a view pager that shows one CheckAnalysisFragment per CheckAnalysisInfoEntity in a
 * caller-supplied list, passing each entity to its fragment as a serializable argument; the page
 * count tracks the list's live size.
 */
package com.valvotro.opencourse.checkmodule.checkadapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valvotro.opencourse.checkmodule.checkentity.CheckAnalysisInfoEntity;
import com.valvotro.opencourse.checkmodule.checkfragment.CheckAnalysisFragment;

import java.util.ArrayList;

public class CheckAnalysisViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so later changes the caller makes to the list are seen by getCount and
     * getItem.
     */
    private ArrayList<CheckAnalysisInfoEntity> mCheckAnalysisList;

    public CheckAnalysisViewPageAdapter(FragmentManager fm, ArrayList<CheckAnalysisInfoEntity> analysisList) {
        super(fm);
        mCheckAnalysisList = analysisList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, a position at or past the end, or a null entry gives null; for a three-item
        // list, position 3 returns null.
        if (null == mCheckAnalysisList || position >= mCheckAnalysisList.size() || mCheckAnalysisList.get(position) == null) {
            return null;
        } else {
            Fragment fragment = new CheckAnalysisFragment();
            Bundle args = new Bundle();
            args.putSerializable("KEY_CHECK_ANALYSIS_INFO_ENTITY", mCheckAnalysisList.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        if (mCheckAnalysisList == null) {
            return 0;
        }
        return mCheckAnalysisList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCheckAnalysisList.get(position).answerUrl;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        // -2 equals PagerAdapter.POSITION_NONE, and it is reported for every page whatever the
        // object is.
        return -2;
    }
}
