/*
 * Pager adapter that creates one SubjectMapFragment per subject, by index. Titles come from the
 * stored subject list, the count is that list's size, and setSubjects and clear change the list
 * without notifying the pager.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import java.util.List;

public class SubjectPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {
    private List<MapSubjectEntity> subjects;

    public SubjectPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    public void setSubjects(List<MapSubjectEntity> subjects) {
        this.subjects = subjects;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so after notifyDataSetChanged the pager removes and
        // re-adds each page instead of keeping it in place.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is handed to the fragment, not the MapSubjectEntity.
        return SubjectMapFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or an index past its end falls back to the base title, which is null for
        // PagerAdapter.
        if (subjects != null && subjects.size() > position) {
            return subjects.get(position).subjectName;
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    /**
     * Empties the list passed to setSubjects in place, so the caller's list is emptied too, and
     * getCount drops to 0 once the pager asks again.
     */
    public void clear() {
        if (subjects != null) {
            subjects.clear();
        }
    }
}
