package com.syverex.la.psychologicalanalyze.modules.course.detail

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment
import com.valvotro.opencourse.R

/**
 * Two fixed pages: the catalogue at position 0 and the intro at position 1. The update methods
 * below look their fragments up by type.
 */
class PsychoCourseDetailPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Lesson count used in the catalogue tab title. 0 means the title carries no number.
     */
    private var catalogueCount: Int = 0

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> PsychoCourseCatalogueFragment()
            1 -> PsychoCourseIntroFragment()
            else -> PsychoCourseIntroFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                // With 5 lessons the tab gets the numbered catalogue title. With zero lessons or
                // no summary it gets the plain one.
                if (catalogueCount != 0)
                    AppContext.getFormattedString(R.string.psy_course_catalogue_num, catalogueCount)
                else
                    AppContext.getString(R.string.psy_course_catalogue)
            }
            1 -> {
                AppContext.getString(R.string.psy_course_intro)
            }
            else -> {
                null
            }
        }
    }

    fun updateCatalogue(summary: PsychoCourseSummary?) {
        // A null summary or a null lesson list resets the count to 0.
        catalogueCount = summary?.lessons?.size ?: 0

        // Only a PsychoCourseCatalogueFragment held by the manager gets the summary.
        val fragment = fragmentManager.fragments?.firstOrNull { it is PsychoCourseCatalogueFragment }
        (fragment as? PsychoCourseCatalogueFragment)?.setCatalogue(summary)
    }

    fun updateBadge(badge: PsychoCourseBadge?) {
    }

    fun updateIntro(data: PsychoCourseIntroData?) {
        // Only a PsychoCourseIntroFragment held by the manager gets the intro data.
        val fragment = fragmentManager.fragments?.firstOrNull { it is PsychoCourseIntroFragment }
        (fragment as? PsychoCourseIntroFragment)?.loadIntro(data)
    }
}
