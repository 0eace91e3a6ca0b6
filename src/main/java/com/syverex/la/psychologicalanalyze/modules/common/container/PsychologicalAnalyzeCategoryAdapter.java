/*
 * Supplies one pager page per analysis category. Each page is a PsychologicalAnalyzeListFragment
 * built from its category, and the tab title is the category name. setCategories replaces the
 * internal list and tells the pager that the data changed. getCount, getItem and getPageTitle all
 * read that same list, so positions refer to the latest categories that were accepted.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListFragment;

import java.util.ArrayList;
import java.util.List;

public class PsychologicalAnalyzeCategoryAdapter extends FragmentPagerAdapter {

    /**
     * The adapter's own copy of the categories. It starts empty, so the pager shows no pages until
     * a non-empty list arrives.
     */
    private List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> categories = new ArrayList<>();

    public PsychologicalAnalyzeCategoryAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCategories(List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> items) {
        replaceCategories(items);
        notifyDataSetChanged();
    }

    private void replaceCategories(List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> items) {
        // A null or empty list is ignored and the previous categories stay in place, although
        // setCategories still calls notifyDataSetChanged.
        if (items == null || items.isEmpty()) return;
        categories.clear();
        categories.addAll(items);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position. A
        // later category change at an existing position does not rebuild its fragment.
        return PsychologicalAnalyzeListFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory category = categories.get(position);
        // A null entry gives an empty title instead of a crash.
        return category == null ? "" : category.name;
    }
}
