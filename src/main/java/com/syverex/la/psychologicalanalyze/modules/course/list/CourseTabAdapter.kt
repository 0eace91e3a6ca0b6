/*
 * Pager adapter that creates one course list fragment per category. It passes the category id as
 * the "typeCode" int argument and uses the category name as the tab title.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragment

class CourseTabAdapter(fm: FragmentManager, private val courseTabList: List<PsyTrainingTypeEntity>) : FragmentPagerAdapter(fm) {
    /**
     * Builds a new fragment on each call; FragmentPagerAdapter calls this only when the fragment
     * manager holds no fragment yet for that position.
     */
    override fun getItem(position: Int): Fragment? {
        return PsychoCourseListFragment().apply {
            arguments = Bundle().apply {
                putInt("typeCode", courseTabList[position].id)
            }
        }
    }

    override fun getCount(): Int {
        return courseTabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null name gives an empty tab title.
        return courseTabList[position].name ?: ""
    }
}
