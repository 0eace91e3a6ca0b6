/*
 * Backs a view pager with one CheckAnswerFragment per CheckInfoEntity in a caller-supplied list,
 * each fragment getting its entity as a serializable argument; the page count follows the list's
 * current size.
 */
package com.valvotro.opencourse.checkmodule.checkadapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.valvotro.opencourse.checkmodule.checkentity.CheckInfoEntity;
import com.valvotro.opencourse.checkmodule.checkfragment.CheckAnswerFragment;

import java.util.ArrayList;

public class CheckAnswerViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Shared by reference with the caller, so edits to the list are visible here without
     * rebuilding the adapter.
     */
    private ArrayList<CheckInfoEntity> mCheckList;

    public CheckAnswerViewPageAdapter(FragmentManager fm, ArrayList<CheckInfoEntity> checkList) {
        super(fm);
        mCheckList = checkList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null, not a fragment, when the list is null, the position is at or past its end,
        // or the entry is null.
        if (null == mCheckList || position >= mCheckList.size() || mCheckList.get(position) == null) {
            return null;
        } else {
            Fragment fragment = new CheckAnswerFragment();
            Bundle args = new Bundle();
            args.putSerializable("KEY_CHECK_INFO_ENTITY", mCheckList.get(position));
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        if (mCheckList == null) {
            return 0;
        }
        return mCheckList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCheckList.get(position).questionUrl;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        // Same value as PagerAdapter.POSITION_NONE, returned for every page.
        return -2;
    }
}
