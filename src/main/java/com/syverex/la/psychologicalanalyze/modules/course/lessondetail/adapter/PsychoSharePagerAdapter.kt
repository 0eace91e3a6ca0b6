/*
 * Supplies the lesson detail pager. Position 0 is a PsychoTrainingFragment and any other position
 * a PsychoShareFragment, while getCount reports a single page. The share tab title carries
 * shareCount, a public counter read each time titles are requested.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoTrainingFragment
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment

class PsychoSharePagerAdapter(private var fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    var shareCount = 0

    /**
     * 获取Fragment
     * @param pager ViewPager
     * @param position Fragment位置
     * @return Fragment
     */
    fun getFragment(pager: ViewGroup, position: Int): Fragment? {
        // instantiateItem returns the fragment the state adapter already holds for this position,
        // or creates one through getItem; a result that is not a Fragment yields null.
        val result = instantiateItem(pager, position)
        return if (result is Fragment) {
            result
        } else {
            null
        }
    }

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            return PsychoTrainingFragment()
        }
        return PsychoShareFragment()
    }

    override fun getCount(): Int = 1

    override fun getPageTitle(position: Int): CharSequence? {
        val discipline = StringBuilder("心得分享")
        // A count from 1 to 99 is appended, so 12 gives "心得分享(12)"; above 99 gives "(99+)"; zero
        // or a negative value leaves the bare title.
        if (1 <= shareCount && 99 >= shareCount) {
            discipline.append("(").append(shareCount).append(")")
        } else if (shareCount > 0) {
            discipline.append("(99+)")
        }
        return if (position == 0) "拓展训练" else discipline.toString()
    }
}
