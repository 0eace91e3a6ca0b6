/*
 * Supplies the two tabs of the psychology page: training work at position 0 and school work at
 * every other position. It also gives each tab an unfinished-item badge count. The counts start at
 * zero and change only through updateBadgeCounts. The tab strip reads them back through
 * getPageBadgeCount.
 */
package com.syverex.la.psychologicalanalyze.modules.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeNumEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;
import com.valvotro.opencourse.ui.MstApplication;

/**
 * 心理学测验 - 实训作业 + 校内作业 PagerAdapter
 */
public class PsychologicalAnalyzePagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IBadgeTabProvider {
    private int schoolWorkBadgeCount = 0;
    private int trainingBadgeCount = 0;

    public PsychologicalAnalyzePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the school-work list. With getCount fixed at
        // 2, that means position 1.
        if (position == 0) {
            return PsychoAnalyzeTrainingWorkListFragment.newInstance();
        }
        return PsychologicalAnalyzeSchoolWorkListFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same split as getItem. Position 0 gets the training title and any other
        // position gets the school-work title, with both strings read from application resources.
        return position == 0 ? MstApplication.getInstance().getString(
                R.string.tab_title_psychological_analyze_training)
                : MstApplication.getInstance().getString(
                        R.string.tab_title_psychological_analyze_schoolwork);
    }

    @Override
    public Integer getPageBadgeCount(int position) {
        switch (position) {
            case 0:
                return trainingBadgeCount;
            case 1:
                return schoolWorkBadgeCount;
            // A position outside 0 and 1 gets a badge of 0 instead of failing.
            default:
                return 0;
        }
    }

    public void updateBadgeCounts(PsychoAnalyzeBadgeNumEntity entity) {
        // A null entity leaves both counts unchanged. The test count feeds tab 1 (school work) and
        // the training count feeds tab 0.
        if (entity != null) {
            schoolWorkBadgeCount = entity.getUnStartPsyTestCount();
            trainingBadgeCount = entity.getUnStartPsyTrainingCount();
        }
    }
}
