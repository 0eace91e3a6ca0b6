/*
 * Course detail screen with a header (illustration, title, tag and an action bar) above a tabbed
 * pager. The View2 callbacks carry the data. Base info fills the header and the action bar.
 * Summary, intro and badge data go to the pager adapter, and the tab strip is refreshed after
 * summary and badge updates. The title bar starts on a blue background and turns transparent once
 * base info arrives.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.util.device.DisplayUtils
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.psychologicalanalyze.modules.course.detail.action.OrderListener
import com.syverex.la.router.annotation.OutRoute
import com.valvotro.opencourse.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_psycho_course_detail.*

@Route(path = "/psycho/psyCourseDetail")
@OutRoute("psyCourseDetail")
class PsychoCourseDetailActivity: MstNewBaseViewActivity(), PsychoCourseDetailContract.View2 {
    // This class never calls the injected presenter, so data reaches the screen only through the
    // View2 callbacks.
    @Inject lateinit var mPresenter: PsychoCourseDetailContract.Presenter

    lateinit var titleName:TextView
    lateinit var titleBack:TextView

    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)
        setupViews()
    }

    private fun setupViews() {
        initTitleBar()
        showNoDataState()
        pcdVpContainer.adapter = PsychoCourseDetailPagerAdapter(supportFragmentManager)
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        pcdVpContainer.offscreenPageLimit = 2;
        pcdPsts.setViewPager(pcdVpContainer)
        pcdPavFuns.setOrderListener(object : OrderListener {
            override fun onCanOrder() {
            }
        })
    }


    private fun showNoDataState() {
        // Registers a state config under the key no_data that pairs the offline-course text with
        // the empty-data icon.
        aboveControl.registerConfig("no_data", DefaultStateConfig(getString(R.string.psy_course_isOffline)).withCode(R.drawable.icon_error_data_empty))
    }

    private fun initTitleBar() {

        // The spacer is sized to the status bar height, so the title bar starts below the status
        // bar.
        val statusBarHeight: Int = DisplayUtils.getStatusBarHeight(this)

        pcdSpaceStatusBar.let {
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = statusBarHeight
            it.layoutParams = layoutParams
        }

        titleName = pcdViewTitle.findViewById(R.id.title_tv_title)
        titleBack = pcdViewTitle.findViewById(R.id.title_tv_back)
        pcdViewTitle.setBackgroundResource(R.color.transparent)
        titleName.text = getString(R.string.psy_course_detail)
        titleName.setTextColor(ContextCompat.getColor(this,R.color.color_ffffffff))
        titleBack.setOnClickListener {
            finish()
        }
        // Starts on main_blue; showBaseInfo and setEmpty(false) later make the bar transparent.
        applyStatusBarStyle(false)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_psycho_course_detail
    }

    override fun getTintColor(): Int {
        return R.color.transparent
    }

    override fun showBaseInfo(baseInfo: PsychoCourseBaseInfo) {
        applyStatusBarStyle(true)
        // A null image url is passed as an empty string, together with the default banner
        // drawable.
        ImageFacade.display(pcdIvIllustration, baseInfo.appImgUrl?:"",R.drawable.banner_default_icon)
        pcdTvCourseTitle.text = baseInfo.courseTitle
        pcdTvCourseTag.text = baseInfo.courseTypeCN
        pcdPavFuns.bindCourse(baseInfo.courseTitle,baseInfo.courseId,baseInfo.price,baseInfo.goodIds,baseInfo.wellCommentCount,baseInfo.orderStatus,baseInfo.hasFavorite)
    }

    override fun showSummary(summary: PsychoCourseSummary?) {
        (pcdVpContainer?.adapter as? PsychoCourseDetailPagerAdapter)?.updateCatalogue(summary)
        pcdPsts.notifyDataSetChangedWithoutInitVp()
    }

    // setEmpty(true) gives applyStatusBarStyle(false), which paints the bar main_blue;
    // setEmpty(false) makes it transparent.
    override fun setEmpty(empty: Boolean) {
        applyStatusBarStyle(!empty)
    }

    // The spacer and the title bar always get the same background, so the status bar area and the
    // title look like one strip.
    private fun applyStatusBarStyle(transparent: Boolean) {
        pcdSpaceStatusBar.apply { setBackgroundResource(if (transparent) R.color.transparent else R.color.main_blue) }
        pcdViewTitle.apply { setBackgroundResource(if (transparent) R.color.transparent else R.color.main_blue) }
    }

    override fun showDescription(introData: PsychoCourseIntroData?) {
        (pcdVpContainer?.adapter as? PsychoCourseDetailPagerAdapter)?.updateIntro(introData)

    }

    override fun showCountInfo(badge: PsychoCourseBadge?) {
        (pcdVpContainer?.adapter as? PsychoCourseDetailPagerAdapter)?.updateBadge(badge)
        pcdPsts.notifyDataSetChangedWithoutInitVp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the action bar, without filtering by request code.
        pcdPavFuns.handleLoginResult(requestCode, resultCode, data)
    }
}
