/*
 * Feeds one SchoolWorkSubjectFragment per subject into a ViewPager, each page titled with the
 * subject name. Each fragment's arguments carry the expired flag, the subject code and the date
 * filter. instantiateItem records live fragments by position and destroyItem clears them, so
 * updateSelectedPage can push the filter from setDateFilter to pages that already exist.
 */
package com.syverex.la.schoolwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolWorkSubjectPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<SubjectEntity> subjects;
    private List<SchoolWorkSubjectFragment> fragments;
    private boolean isExpire;
    private int dateFilter;

    public SchoolWorkSubjectPagerAdapter(FragmentManager fm, List<SubjectEntity> subjectList, boolean isExpire, int dateFilter) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        subjectList = subjectList == null ? new ArrayList<SubjectEntity>() : subjectList;
        this.fragments = new ArrayList<>();
        this.subjects = subjectList;
        this.isExpire = isExpire;
        this.dateFilter = dateFilter;
    }

    /**
     * The value is only stored: fragments that getItem builds later read it from their arguments,
     * while existing ones need updateSelectedPage.
     */
    public void setDateFilter(int dateFilter) {
        this.dateFilter = dateFilter;
    }

    /**
     * Reloads every tracked fragment with the current date filter. Only the entry at currentIndex
     * in the tracked list, indexed by page position, is told it is selected.
     */
    public void updateSelectedPage(int currentIndex) {
        for (int i = 0; i < fragments.size(); i++) {
            SchoolWorkSubjectFragment fragemnt = fragments.get(i);
            // Slots that destroyItem cleared hold null and are skipped.
            if (fragemnt != null) {
                fragemnt.loadPage(dateFilter, i == currentIndex);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position, so the
        // arguments reflect the filter as it stood at creation.
        SchoolWorkSubjectFragment fragment = new SchoolWorkSubjectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EXPIRE", isExpire);
        bundle.putString("subjectId", subjects.get(position).code);
        bundle.putInt("DATE_FILTER", dateFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SchoolWorkSubjectFragment fragemnt = (SchoolWorkSubjectFragment) super.instantiateItem(container, position);
        // Pads the list with nulls so the position can be set directly; tracking position 2 in an
        // empty list adds three nulls, then fills index 2.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragemnt);
        return fragemnt;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = fragments.indexOf(object);
        if (index >= 0) {
            fragments.set(index, null);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).name;
    }
}
