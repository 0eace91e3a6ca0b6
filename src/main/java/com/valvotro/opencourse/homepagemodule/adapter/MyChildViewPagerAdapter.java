/*
 * Supplies one fragment per subject to a ViewPager. Entries with id -1 get a
 * HomePageSubMainFragment and all others a HomePageSubSubjectFragment, and each fragment receives
 * the subject id as an argument. setmSubjectList stores the previous list's size in countDown.
 * While setNoneShow(true) is set, getItemPosition reports POSITION_NONE and uses up one count per
 * call, so existing pages are rebuilt after a list swap.
 */
package com.valvotro.opencourse.homepagemodule.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.valvotro.opencourse.homepagemodule.entity.SubjectInfoEntity;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;

import java.util.ArrayList;

public class MyChildViewPagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<SubjectInfoEntity> mSubjectList;
    private boolean isNoneShow = false;
    private int countDown = 0;

    public MyChildViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setmSubjectList(ArrayList<SubjectInfoEntity> mSubjectList) {
        if (this.mSubjectList != null && this.mSubjectList.size() > 0) {
            // countDown is set only when an old non-empty list existed, so the first assignment
            // leaves it at 0; replacing a 5-item list gives 5.
            countDown = this.mSubjectList.size();
        }
        this.mSubjectList = mSubjectList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Returns null for a null list, an out-of-range position or a null entry.
        if (mSubjectList != null && position < mSubjectList.size() && mSubjectList.get(position) != null) {
            if (mSubjectList.get(position).id == -1) {
                fragment = new HomePageSubMainFragment();
            } else {
                fragment = new HomePageSubSubjectFragment();
            }
            Bundle args = new Bundle();
            args.putInt("KEY_MAIN_FRAGMENT_SUBJECT_ID", mSubjectList.get(position).id);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mSubjectList == null ? 0 : mSubjectList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Has no null check and throws if no list has been set.
        return mSubjectList.get(position).name;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void setNoneShow(boolean isNoneShow) {
        this.isNoneShow = isNoneShow;
    }

    @Override
    public int getItemPosition(Object object) {
        // With countDown 2 and isNoneShow true, two calls return POSITION_NONE, and the third
        // clears the flag and defers to super.
        if (countDown <= 0) {
            isNoneShow = false;
        } else {
            --countDown;
        }
        return isNoneShow ? POSITION_NONE : super.getItemPosition(object);
    }
}
