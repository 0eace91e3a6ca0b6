/*
 * Pages one SelectBookVersionFragment per subject, passing the subject in the fragment's
 * arguments, and titles each page with the subject name. Replacing the subject list bumps a
 * generation counter that feeds the item ids. Together with POSITION_NONE, this makes the pager
 * drop old pages and build new fragments after each setSubjects.
 */
package com.syverex.la.study.modules.growmap;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import java.util.List;

public class SubjectPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{


    public SubjectPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    private List<MapSubjectEntity> subjects;

    private int generation;

    public void setSubjects(List<MapSubjectEntity> subjects) {
        this.subjects = subjects;
        generation++;
    }

    @Override
    public long getItemId(int position) {
        // The generation fills the upper 32 bits and the position the lower ones: generation 2 and
        // position 3 give 8589934595. FragmentPagerAdapter therefore looks up a new fragment tag
        // after each setSubjects.
        return ((long) generation << 32) | position;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if(subjects != null){
            MapSubjectEntity subjectEntity = subjects.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRAS_SUBJECT", subjectEntity);
            fragment = new SelectBookVersionFragment();
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        if(subjects != null && subjects.size() > position){
            title = subjects.get(position).subjectName;

        }else{
            title = super.getPageTitle(position);
        }

        return title;
    }

    @Override
    public int getCount() {
        return subjects != null ? subjects.size() : 0;

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
