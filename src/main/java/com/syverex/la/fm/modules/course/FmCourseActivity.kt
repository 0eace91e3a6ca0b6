/*
 * Activity that hosts the course category screen. It wires the header back button to the injected
 * presenter. When the presenter delivers categories, it fills the pager with one list page per
 * category and links the tab strip to it. Closing finishes the activity.
 */
package com.syverex.la.fm.modules.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.syverex.la.MstNewBaseViewActivity
import com.valvotro.moses.annotation.PageIgnore
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_fm_course.*

@PageIgnore
class FmCourseActivity:MstNewBaseViewActivity() ,View.OnClickListener , CourseContract.View2{


    @Inject
    @JvmField
    var presenter: CourseContract.Presenter? = null

    override fun getRootLayoutId(): Int {
       return R.layout.activity_fm_course
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        findViewById<ImageView>(R.id.headerBack).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.headerBack -> presenter?.onBackClicked()
        }
    }

    override fun showCategories(data: List<GrowCourseFilterResponseJsonMapper.DataBean.CourseTypeListBean>) {
        pager.adapter = CourseCategoryPagerAdapter(supportFragmentManager, data)
        // A limit of 0 is below ViewPager's minimum, which ViewPager raises to its default of 1.
        pager.offscreenPageLimit = 0
        // Tabs are linked after the adapter is set, so their titles come from getPageTitle.
        tabs.setupWithViewPager(pager)
    }

    override fun close() {
       finish()
    }
}
