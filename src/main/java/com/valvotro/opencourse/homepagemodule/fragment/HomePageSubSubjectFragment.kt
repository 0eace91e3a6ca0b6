/*
 * Shows a subject's course list with pull-to-refresh, a slide-in panel of textbook versions and
 * three dropdown filter popups (teacher, catalog, and level/type/performance). Taps are forwarded
 * to the injected presenter. The presenter answers through the HomepageView callbacks, and each
 * callback creates its adapter on first use and then only swaps the data. bindView builds all
 * three popups before calling refreshData, so the callbacks find the list views inside the popups.
 * Opening one popup dismisses the other two. Each popup's dismiss time is recorded so the tap that
 * closed it does not reopen it straight away.
 */
package com.valvotro.opencourse.homepagemodule.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.main.modules.home.homepage.HomepageContract2.HomepagePresenter
import com.syverex.la.main.modules.home.homepage.HomepageContract2.HomepageView
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CatalogEntity
import com.valvotro.opencourse.entity.CourseLevelEntity
import com.valvotro.opencourse.entity.CourseTypeEntity
import com.valvotro.opencourse.entity.TextBookVersionEntity
import com.valvotro.opencourse.homepagemodule.adapter.SubSubjectCourseAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectCatalogAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectLevelAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectPerformenceAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectTeacherAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectTypeAdapter
import com.valvotro.opencourse.homepagemodule.adapter.SubjectVersionAdapter
import com.valvotro.opencourse.homepagemodule.animationtool.AnimationUtil
import com.valvotro.opencourse.homepagemodule.entity.SubjectCourseEntity
import com.valvotro.opencourse.ui.widget.MyGridView

import java.util.Collections
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home_page_sub_subject.*

import la.syverex.ui.pullrefresh.PullRefreshListener
import la.syverex.ui.widget.CustomPopupWindow

import org.simple.eventbus.Subscriber

class HomePageSubSubjectFragment : MstNewBaseFragment(), BaseCallback, HomepageView {
    /**
     * Wall-clock milliseconds when each popup was last dismissed. They start at 0, so the first
     * open always passes the 100 ms check in the show methods.
     */
    private var closePopCatalogDate: Long = 0
    private var closePopLevelDate: Long = 0
    private var closePopTeacherDate: Long = 0
    /**
     * Built in initView and dismissed in onDestroyView. They are nullable so each show method can
     * rebuild its popup if the reference is null.
     */
    private var mPopCatalog: PopupWindow? = null
    private var mPopLevelType: PopupWindow? = null
    private var mPopTeacher: PopupWindow? = null
    /**
     * lateinit, so injection must happen before bindView runs. Otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var subSubjectPresenter: HomepagePresenter

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_page_sub_subject
    }

    override fun rootViewRefMode(): Int {
        return 0
    }

    /**
     * retainInstance keeps this instance across configuration changes, so fields such as the
     * dismiss timestamps survive while bindView rebuilds the views.
     */
    init {
        retainInstance = true
    }

    /**
     * Order matters: views and popups are wired, then the "no_data" state is registered, and only
     * then is data requested from the presenter.
     */
    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initView()
        initAboveView()
        subSubjectPresenter.refreshData()
    }

    private fun initView() {
        // swallow touches so they don't reach the views below the version panel
        versionSelectContainer.setOnTouchListener { _, _ -> true }
        // A pull only asks the presenter to update; the spinner is stopped later in
        // onPullDownRefreshComplete.
        refreshView.setPullListener(object : PullRefreshListener {
            override fun onPullRefresh() {
                subSubjectPresenter.updateTabState(false, false)
            }

            override fun onPullRefreshFinish() {
            }
        })
        courseListView.setHasFixedSize(true)
        courseListView.layoutManager = LinearLayoutManager(activity)
        courseListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: if item 3 is first visible in a 10-item list, the back-to-top icon is
                // shown. Back at item 0, or with an empty or absent adapter, it is hidden.
                val layoutManager = courseListView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val adapter = courseListView.adapter
                val count = if (adapter == null) 0 else adapter.itemCount
                if (firstVisibleItemPosition != 0 && count > 0) {
                    showBackTopBtn(true)
                } else {
                    showBackTopBtn(false)
                }
            }
        })
        // The grid position goes to openCourseDetail only while the fragment is attached, because
        // the call needs the activity.
        versionGridView.setOnItemClickListener { _, _, position, _ ->
            activity?.apply {
                subSubjectPresenter.openCourseDetail(this, position)
            }
        }
        initPopTeacherWindow()
        initPopCatalogWindow()
        initPopLevelWindow()
        initViewClick()
    }

    /**
     * Called by the event bus for posts with this tag. The Int payload is ignored.
     */
    @Subscriber(tag = "KEY_MAIN_FRAGMENT_SET_TERM_SUCCESS")
    private fun onTermSuccess(integer: Int?) {
        subSubjectPresenter.resetFilters()
    }

    @Subscriber(tag = "SET_SITE_SUCCESS")
    private fun onSiteSuccess(integer: Int?) {
        subSubjectPresenter.saveSelection()
    }

    private fun initViewClick() {
        // All popups are closed first so none stays over the version panel. When isLoading()
        // returns false, only a toast is shown.
        versionSelect.setOnClickListener {
            mPopTeacher?.dismiss()
            mPopCatalog?.dismiss()
            mPopLevelType?.dismiss()
            when (subSubjectPresenter.isLoading()) {
                false -> ToastUtil.show(activity, R.string.str_have_no_text_version_select)
                true -> showVersionSelectView()
            }
        }
        catalogSelect.setOnClickListener {
            // Because popups dismiss on outside touch, tapping the tab of an open popup can
            // dismiss it before this click runs. The click then lands in the false branch, where
            // the 100 ms check in the show method stops a reopen.
            when (mPopCatalog?.isShowing == true) {
                true -> mPopCatalog?.dismiss()
                false -> showPopCatalogSelect(catalogSelect)
            }
        }
        teacherSelect.setOnClickListener {
            when (mPopTeacher?.isShowing == true) {
                true -> mPopTeacher?.dismiss()
                false -> showPopTeacherSelect(teacherSelect)
            }
        }
        filterSelect.setOnClickListener {
            when (mPopLevelType?.isShowing == true) {
                true -> mPopLevelType?.dismiss()
                false -> showPopLevelSelect(filterSelect)
            }
        }
        backTopIcon.setOnClickListener {
            // The icon is hidden right away; the scroll listener then keeps recomputing it as the
            // list scrolls.
            courseListView?.apply {
                smoothScrollToPosition(0)
                showBackTopBtn(false)
            }
        }
    }

    /**
     * Presenter callback: the chosen version is already current, so the user gets a toast and the
     * panel closes.
     */
    override fun alreadySelectThisVersion() {
        ToastUtil.show(activity, R.string.str_have_this_book_version)
        hideVersionSelectView()
    }

    /**
     * Popups are dismissed before super so that none stays attached after the fragment's view is
     * gone.
     */
    override fun onDestroyView() {
        mPopTeacher?.dismiss()
        mPopCatalog?.dismiss()
        mPopLevelType?.dismiss()
        super.onDestroyView()
    }

    /**
     * The teacher and catalog popups inflate the same layout and differ only in the adapter type
     * later attached to filterOrderList. Non-focusable keeps the tab bar receiving taps, and
     * outside touches dismiss the popup.
     */
    private fun initPopTeacherWindow() {
        val contentView = layoutInflater.inflate(R.layout.pop_course_filter_order, null)
        mPopTeacher = CustomPopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mPopTeacher?.apply {
            isFocusable = false
            isOutsideTouchable = true
            animationStyle = R.style.PopupWindowAnimation
            // Every dismissal path (item tap, background tap, outside touch) records the time and
            // hides the arrow.
            setOnDismissListener {
                closePopTeacherDate = Date().time
                showPopArrow(teacherSelect, false)
            }
        }
        val popListView = contentView.findViewById<ListView>(R.id.filterOrderList)
        // The as? cast means taps do nothing until notifyTeacherList has attached a
        // SubjectTeacherAdapter. The popup is dismissed before the selection reaches the
        // presenter.
        popListView.setOnItemClickListener { _, _, position, _ ->
            val adapter = popListView.adapter as? SubjectTeacherAdapter
            adapter?.run {
                AnalyticsEvents.trackHomeSetTeacher(activity)
                val teacher = this.getItem(position)
                mPopTeacher?.run {
                    this.dismiss()
                    subSubjectPresenter.selectTeacher(teacher)
                }
            }
        }
        contentView.findViewById<RelativeLayout>(R.id.filterOrderBg).setOnClickListener {
            mPopTeacher?.dismiss()
        }
    }

    /**
     * The order is: close the sibling popups, check the presenter gate, rebuild if needed, apply
     * the 100 ms check, then show the arrow and the popup.
     */
    private fun showPopTeacherSelect(v: View) {
        mPopLevelType?.dismiss()
        mPopCatalog?.dismiss()
        if (!subSubjectPresenter.hasTeachingMaterial()) {
            ToastUtil.show(activity, R.string.str_no_teacher_select)
            return
        }
        if (mPopTeacher == null) {
            initPopTeacherWindow()
        }
        // Example: an outside touch dismissed the popup at t=1000 and the tab click arrives at
        // t=1040. 40 < 100, so it returns without reopening.
        val now = Date().time
        // the popup was just closed by this same tap, so don't reopen it
        if (now - closePopTeacherDate < 100) {
            return
        }
        showPopArrow(teacherSelect, true)
        mPopTeacher?.showAsDropDown(v)
    }

    private fun initPopCatalogWindow() {
        val contentView = layoutInflater.inflate(R.layout.pop_course_filter_order, null)
        mPopCatalog = CustomPopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mPopCatalog?.apply {
            isFocusable = false
            isOutsideTouchable = true
            animationStyle = R.style.PopupWindowAnimation
            setOnDismissListener {
                closePopCatalogDate = Date().time
                showPopArrow(catalogSelect, false)
            }
        }
        val popListView = contentView.findViewById<ListView>(R.id.filterOrderList)
        popListView.setOnItemClickListener { _, _, position, _ ->
            val adapter = popListView.adapter as? SubjectCatalogAdapter
            adapter?.run {
                val catalog = this.getItem(position)
                mPopCatalog?.run {
                    dismiss()
                    subSubjectPresenter.selectCatalog(catalog)
                }
            }
        }
        contentView.findViewById<RelativeLayout>(R.id.filterOrderBg).setOnClickListener {
            mPopCatalog?.dismiss()
        }
    }

    /**
     * Same flow as showPopTeacherSelect, but gated on isTeachingMaterialShown.
     */
    private fun showPopCatalogSelect(v: View) {
        mPopTeacher?.dismiss()
        mPopLevelType?.dismiss()
        if (!subSubjectPresenter.isTeachingMaterialShown()) {
            ToastUtil.show(activity, R.string.str_no_catalog_select)
            return
        }
        if (mPopCatalog == null) {
            initPopCatalogWindow()
        }
        val now = Date().time
        // Same 100 ms reopen check as the teacher popup, using the catalog's dismiss time.
        if (now - closePopCatalogDate < 100) {
            return
        }
        showPopArrow(catalogSelect, true)
        mPopCatalog?.showAsDropDown(v)
    }

    /**
     * Hiding ignores v. Showing with a null v changes nothing.
     */
    private fun showPopArrow(v: View?, show: Boolean) {
        if (!show) {
            popWindowArrow.visibility = View.GONE
            return
        }
        if (v == null) {
            return
        }
        val left = v.left
        val offset = v.width
        val arrowWidth = popArrow.width
        val param = popArrow.layoutParams as RelativeLayout.LayoutParams
        // center the arrow under the tapped tab
        param.leftMargin = left + offset / 2 - arrowWidth / 2
        popArrow.layoutParams = param
        popWindowArrow.visibility = View.VISIBLE
    }

    /**
     * This popup has its own layout, with level, type and performance grids plus a confirm button
     * and a fill background.
     */
    private fun initPopLevelWindow() {
        val contentView = layoutInflater.inflate(R.layout.pop_course_filter_level, null)
        mPopLevelType = CustomPopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mPopLevelType?.apply {
            isFocusable = false
            isOutsideTouchable = true
            animationStyle = R.style.PopupWindowAnimation
            setOnDismissListener {
                closePopLevelDate = Date().time
                showPopArrow(filterSelect, false)
                // This runs on every close, whether by confirm, background tap or outside touch,
                // so the catalog is reloaded each time this popup goes away.
                subSubjectPresenter.reloadCatalog()
            }
        }
        val levelLayout = contentView.findViewById<LinearLayout>(R.id.level)
        // Visibility is set from presenter state at build time. notifyCourseLevelList and
        // notifyTypeList set it again on each update.
        levelLayout.visibility = if (subSubjectPresenter.isVersionSelected()) View.VISIBLE else View.GONE
        val popLevelGridView = contentView.findViewById<MyGridView>(R.id.courseLevel)
        // Level and type taps only report to the presenter; unlike the list popups, this popup
        // stays open.
        popLevelGridView.setOnItemClickListener { _, _, position, _ ->
            val adapter = popLevelGridView.adapter as? SubjectLevelAdapter
            adapter?.run {
                val selectLevel = adapter.getItem(position)
                subSubjectPresenter.selectCourseLevel(selectLevel)
            }
        }
        val typeLayout = contentView.findViewById<LinearLayout>(R.id.type)
        typeLayout.visibility = if (subSubjectPresenter.isCatalogSelected()) View.VISIBLE else View.GONE
        val levelTypeGridView = contentView.findViewById<MyGridView>(R.id.courseType)
        levelTypeGridView.setOnItemClickListener { _, _, position, _ ->
            val adapter = levelTypeGridView.adapter as? SubjectTypeAdapter
            adapter?.run {
                val courseType = this.getItem(position)
                subSubjectPresenter.selectCourseType(courseType)
            }
        }
        val performanceGridView = contentView.findViewById<MyGridView>(R.id.coursePerformance)
        // The performance tap needs the activity, so it is dropped while the fragment is detached.
        performanceGridView.setOnItemClickListener { _, _, position, _ ->
            val adapter = performanceGridView.adapter as? SubjectPerformenceAdapter
            adapter?.run {
                activity?.run {
                    val item = adapter.getItem(position)
                    subSubjectPresenter.openCourseType(this, item)
                }
            }
        }
        // loadMore runs before dismiss, so the reloadCatalog call in the dismiss listener follows
        // it.
        contentView.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            subSubjectPresenter.loadMore()
            mPopLevelType?.dismiss()
        }
        contentView.findViewById<View>(R.id.fillBg).setOnClickListener {
            mPopLevelType?.dismiss()
        }
    }

    /**
     * Same flow as the other show methods, gated on hasMoreCourses.
     */
    private fun showPopLevelSelect(v: View) {
        mPopTeacher?.dismiss()
        mPopCatalog?.dismiss()
        if (!subSubjectPresenter.hasMoreCourses()) {
            ToastUtil.show(activity, R.string.str_no_filter)
            return
        }
        if (mPopLevelType == null) {
            initPopLevelWindow()
        }
        val now: Long = Date().time
        // Same 100 ms reopen check, using the level popup's dismiss time.
        if (now - closePopLevelDate < 100) {
            return
        }
        showPopArrow(filterSelect, true)
        mPopLevelType?.showAsDropDown(v)
    }

    private fun showBackTopBtn(isShow: Boolean) {
        if (isShow) {
            backTopIcon.visibility = View.VISIBLE
        } else {
            backTopIcon.visibility = View.GONE
        }
    }

    private fun initAboveView() {
        // The empty-data state pairs the "no courses" string with the empty-data icon and is
        // registered on aboveControl under the key "no_data".
        val state = DefaultStateConfig(getString(R.string.str_homepage_subject_course_none)).withCode(R.drawable.icon_error_data_empty)
        aboveControl.registerConfig("no_data", state)
    }

    /**
     * km_id falls back to 0 when arguments are missing or lack the subject id key.
     */
    override fun extra(): HashMap<String, Any>? {
        val map = HashMap<String, Any>()
        val arguments = arguments
        val kmId = arguments?.getInt("KEY_MAIN_FRAGMENT_SUBJECT_ID", 0) ?: 0
        map["km_id"] = kmId
        return map
    }

    /**
     * An empty selected name falls back to the default version label. The adapter is created once
     * with an empty list and attached; each call then sets the selected id and hands over the new
     * list.
     */
    override fun notifyTeachingMaterialChange(list: ArrayList<TextBookVersionEntity>, mSelectVersionName: String, mSelectVersionId: Int) {
        if (TextUtils.isEmpty(mSelectVersionName)) {
            versionSelectTip.setText(R.string.str_text_book_version)
        } else {
            versionSelectTip.text = mSelectVersionName
        }
        var adapter = versionGridView.adapter as? SubjectVersionAdapter
        if (adapter == null) {
            adapter = SubjectVersionAdapter(activity, Collections.emptyList(),
                    R.layout.item_choose_textbook)
            versionGridView.adapter = adapter
        }
        adapter?.run {
            this.selectVersionId = mSelectVersionId
            setmDataList(list)
        }
    }

    /**
     * Maps the presenter's flag to the animated show or hide of the version panel.
     */
    override fun showTeachingMaterial(isShow: Boolean) {
        if (isShow) {
            showVersionSelectView()
        } else {
            hideVersionSelectView()
        }
    }

    /**
     * Ends the pull-to-refresh started in initView, passing whether the refresh succeeded.
     */
    override fun onPullDownRefreshComplete(success: Boolean) {
        RefreshHelper.stopRefresh(refreshView, success)
    }

    /**
     * Empty teacherName shows the "all teachers" label.
     */
    override fun notifyTeacherList(mTeacherList: ArrayList<CatalogEntity>, selectTeacherId: Int, teacherName: String) {
        if (TextUtils.isEmpty(teacherName)) {
            teacherSelectTip.setText(R.string.str_all_teacher)
        } else {
            teacherSelectTip.text = teacherName
        }
        // The adapter lives on the ListView inside the teacher popup. If mPopTeacher is null, the
        // lookup and the attach are both skipped, and the new adapter is not shown.
        var adapter = mPopTeacher?.contentView?.findViewById<ListView>(R.id.filterOrderList)?.adapter as? SubjectTeacherAdapter
        if (adapter == null) {
            adapter = SubjectTeacherAdapter(activity, Collections.emptyList(), R.layout.item_filter_new)
            mPopTeacher?.contentView?.findViewById<ListView>(R.id.filterOrderList)?.adapter = adapter
        }
        adapter.run {
            this.selectTeacherId = selectTeacherId
            setmDataList(mTeacherList)
        }
    }

    override fun notifyCatalogList(mCatalogList: ArrayList<CatalogEntity>, mSelectCatalogId: Int, mSelectCatalogName: String) {
        if (TextUtils.isEmpty(mSelectCatalogName)) {
            catalogSelectTip.setText(R.string.str_all_catalogback)
        } else {
            catalogSelectTip.text = mSelectCatalogName
        }
        // Same lookup-or-create pattern as the teacher list, on the catalog popup's own
        // filterOrderList.
        var adapter = mPopCatalog?.contentView?.findViewById<ListView>(R.id.filterOrderList)?.adapter as? SubjectCatalogAdapter
        if (adapter == null) {
            adapter = SubjectCatalogAdapter(activity, Collections.emptyList(), R.layout.item_filter_new)
            mPopCatalog?.contentView?.findViewById<ListView>(R.id.filterOrderList)?.adapter = adapter
        }
        adapter?.run {
            this.selectCatalogId = mSelectCatalogId
            setmDataList(mCatalogList)
        }
    }

    override fun notifyCourseLevelList(mLevelList: ArrayList<CourseLevelEntity>, temporaryLevelId: Int) {
        // The level section's visibility is re-read from the presenter each time the list changes.
        mPopLevelType?.contentView?.findViewById<LinearLayout>(R.id.level)?.visibility = if (subSubjectPresenter.isVersionSelected()) View.VISIBLE else View.GONE
        var adapter = mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.courseLevel)?.adapter as? SubjectLevelAdapter
        if (adapter == null) {
            adapter = SubjectLevelAdapter(activity, Collections.emptyList(), R.layout.item_course_level)
            mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.courseLevel)?.adapter = adapter
        }
        adapter?.run {
            this.temporaryLevelId = temporaryLevelId
            setmDataList(mLevelList)
        }
    }

    override fun notifyTypeList(mTypeList: ArrayList<CourseTypeEntity>, currentTemporaryType: Int) {
        // The type section is shown only while isCatalogSelected() is true, checked again on every
        // update.
        mPopLevelType?.contentView?.findViewById<LinearLayout>(R.id.type)?.visibility = if (subSubjectPresenter.isCatalogSelected()) View.VISIBLE else View.GONE
        var adapter = mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.courseType)?.adapter as? SubjectTypeAdapter
        if (adapter == null) {
            adapter = SubjectTypeAdapter(activity, Collections.emptyList(), R.layout.item_course_level)
            mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.courseType)?.adapter = adapter
        }
        adapter?.run {
            this.currentTemporaryType = currentTemporaryType
            setmDataList(mTypeList)
        }
    }

    override fun notifyCoursePerformanceList(list: ArrayList<CourseTypeEntity>, temporaryCheckId: Int, temporaryFreeId: Int) {
        // The performance grid has no visibility toggle; the presenter passes two selected ids
        // along with the list.
        var adapter = mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.coursePerformance)?.adapter as? SubjectPerformenceAdapter
        if (adapter == null) {
            adapter = SubjectPerformenceAdapter(activity, Collections.emptyList(), R.layout.item_course_level)
            mPopLevelType?.contentView?.findViewById<MyGridView>(R.id.coursePerformance)?.adapter = adapter
        }
        adapter?.run {
            this.temporaryCheckId = temporaryCheckId
            this.temporaryFreeId = temporaryFreeId
            setmDataList(list)
        }
    }

    private fun hideVersionSelectView() {
        // Any running animation is cleared before the slide-out animation is attached, then the
        // panel is set to GONE.
        versionSelectContainer.clearAnimation()
        versionSelectContainer.animation = AnimationUtil.moveToViewBottom()
        versionSelectContainer.visibility = View.GONE
    }

    private fun showVersionSelectView() {
        // Same as hideVersionSelectView, but with the slide-in animation and VISIBLE.
        versionSelectContainer.clearAnimation()
        versionSelectContainer.animation = AnimationUtil.moveToViewLocation()
        versionSelectContainer.visibility = View.VISIBLE
    }

    /**
     * The adapter and its click listener are created once. Later calls only replace the data. A
     * click passes the row position to canOpenCourse while the activity exists.
     */
    override fun showCourseList(mCourseList: ArrayList<SubjectCourseEntity>) {
        var adapter = courseListView.adapter as? SubSubjectCourseAdapter
        if (adapter == null) {
            adapter = SubSubjectCourseAdapter(emptyList())
            adapter.setOnItemClickListener { _, _, position ->
                activity?.run {
                    subSubjectPresenter.canOpenCourse(this, position)
                }
            }
            courseListView.adapter = adapter
        }
        adapter?.run {
            // setNewData takes the new list and notifyDataSetChanged then asks the RecyclerView to
            // redraw every row.
            setNewData(mCourseList)
            notifyDataSetChanged()
        }
    }
}
