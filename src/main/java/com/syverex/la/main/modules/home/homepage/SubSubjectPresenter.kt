/*
 * Drives one subject's course list on the home page. It loads textbook versions first, then loads
 * courses filtered by the values held in SelectModel, and pushes lists and selection state to the
 * view. Data flows refreshData → applyTextBookVersion → updateTabState → fetchCourseData →
 * applyCourseData → buildSubjectCourses → showCourseList. Level, type, check and free picks are
 * edited in temporary fields; loadMore commits them and reloads, while reloadCatalog drops them.
 * The teacher, catalog, level and type filter lists are rebuilt from the first remote course
 * result after each reset. Cached results render at once and, for a fresh load, a second fetch
 * follows.
 */
package com.syverex.la.main.modules.home.homepage

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.support.annotation.Keep
import com.syverex.la.allaboutplay.PlayLauncher
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchSubjectCourses
import com.syverex.la.main.modules.home.fetchTextBookVersions
import com.syverex.la.main.modules.login.TourLoginPromptImpl
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.entity.CatalogEntity
import com.valvotro.opencourse.entity.CourseCatalogEntity
import com.valvotro.opencourse.entity.CourseLevelEntity
import com.valvotro.opencourse.entity.CourseTypeEntity
import com.valvotro.opencourse.entity.TextBookVersionData
import com.valvotro.opencourse.entity.TextBookVersionEntity
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectCourseData
import com.valvotro.opencourse.homepagemodule.entity.ItemType
import com.valvotro.opencourse.homepagemodule.entity.SubjectCourseEntity
import java.io.Serializable
import javax.inject.Inject

class SubSubjectPresenter @Inject constructor(iView: HomepageContract2.HomepageView)
    : BasePresenter2<HomepageContract2.HomepageView>(iView), HomepageContract2.HomepagePresenter {

    /**
     * Returns HomepageContract2.defaultView through createView, not the view passed to the
     * constructor.
     */
    override fun getEmptyView(): EmptyView {
        return createView()
    }

    /**
     * Used only by switchVersion to save the chosen textbook for a signed-in user. The list
     * fetches go through the static configs on HomePageRepository instead of this instance.
     */
    @Inject
    lateinit var mainManager: HomePageRepository

    /**
     * Zero means not yet known. onCreate reads it from the extras only while it is still zero. It
     * is sent with every request and with the tracking event.
     */
    private var subjectId = 0
    /**
     * Last version data applied. refreshData reuses it instead of making a new version request.
     */
    private var textBookVersionData: TextBookVersionData? = null

    /**
     * Last course data applied. updateTabState with local=true re-renders it without a request.
     */
    private var homePageData: HomePageSubjectCourseData? = null
    /**
     * Set from elapsedRealtime only when a course fetch starts. trackPageView subtracts it to get
     * the load time.
     */
    private var courseLoadStart = 0L
    /**
     * Every course request asks for page 1 with this many items. No later page is ever requested.
     */
    private val pageSize = 200

    protected fun createView(): HomepageContract2.HomepageView {
        return HomepageContract2.defaultView
    }


    /**
     * 首页状态选择的值
     */
    @Keep
    class SelectModel : Serializable {
        /**
         * The mSelect fields are the applied filters that go into requests and tracking.
         */
        var mSelectVersionId: Int = 0
        var mSelectVersionName = ""
        var mSelectCatalogId: Int = 0
        var mSelectCatalogName = ""
        var mSelectTeacherId: Int = 0
        var mSelectTeacherName = ""
        var mSelectLevelId: Int = 0
        var mSelectTypeId: Int = 0
        var mSelectCheckId: Int = 0
        var mSelectFreeId: Int = 0

        /**
         * Pending level, type, check and free picks. loadMore copies them into the mSelect fields,
         * and reloadCatalog copies the mSelect values back over them.
         */
        var mTemporaryLevelId: Int = 0
        var mTemporaryTypeId: Int = 0
        var mTemporaryCheckId: Int = 0
        var mTemporaryFreeId: Int = 0

        /**
         * Zeroes only the mSelect fields. The temporary fields keep their values, so a later
         * loadMore copies them back into the selection.
         */
        fun clear() {
            mSelectVersionId = 0
            mSelectVersionName = ""
            mSelectCatalogId = 0
            mSelectCatalogName = ""
            mSelectTeacherId = 0
            mSelectTeacherName = ""
            mSelectLevelId = 0
            mSelectTypeId = 0
            mSelectCheckId = 0
            mSelectFreeId = 0
        }
    }

    /**
     * Replaced by the saved copy in onCreate and written out under "selectData" in
     * onSaveInstanceState.
     */
    var selectModel = SelectModel()
        private set
    /**
     * Flat list of title rows and course rows in display order. canOpenCourse indexes into it by
     * adapter position.
     */
    private val courseItems = ArrayList<SubjectCourseEntity>()
    /**
     * Filled by applyCourseData from the first remote result. An empty source list leaves a single
     * placeholder entry with id 0.
     */
    private val teacherList = ArrayList<CatalogEntity>()
    private val catalogList = ArrayList<CatalogEntity>()
    private val levelList = ArrayList<CourseLevelEntity>()
    private val typeList = ArrayList<CourseTypeEntity>()
    /**
     * Refilled from each applied TextBookVersionData. openCourseDetail indexes into it.
     */
    private val versionList = ArrayList<TextBookVersionEntity>()
    /**
     * Holds the two fixed entries built in onCreate, one for the check toggle and one for the free
     * toggle.
     */
    private val performanceList = ArrayList<CourseTypeEntity>()
    /**
     * True until a remote course result has rebuilt the filter lists. resetCourseList sets it back
     * so the next remote result rebuilds them again.
     */
    private var mFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // Starting as empty makes the loading and error views use the empty-page form until
        // courses arrive.
        isEmpty = true
        mFirstLoad = true
        // Keeps a subject id that is already set. A missing extras bundle leaves it at 0.
        if (subjectId == 0) {
            subjectId = if (extras != null) extras.getInt("KEY_MAIN_FRAGMENT_SUBJECT_ID", 0) else 0
        }
        // Builds two entries, both with courseTypeId 1. performenceId 0 is the "include check"
        // toggle and 1 is the "include free" toggle; openCourseType switches on performenceId.
        for (i in 0..1) {
            var itemCount = CourseTypeEntity()
            itemCount.courseTypeId = 1
            if (i == 0) {
                itemCount.performenceId = 0
                itemCount.courseTypeName = AppContext.getString(R.string.str_include_check)
            } else if (i == 1) {
                itemCount.performenceId = 1
                itemCount.courseTypeName = AppContext.getString(R.string.str_include_free)
            }
            performanceList.add(itemCount)
        }
        // Restores the filter state saved by onSaveInstanceState, so the first requests after
        // recreation use it.
        if (savedInstanceState != null) {
            selectModel = savedInstanceState.get("selectData") as SelectModel
        }

    }

    /**
     * Both resetFilters and saveSelection discard all selections and the shown courses. Neither
     * starts a new fetch.
     */
    override fun resetFilters() {
        resetCourseList()
    }


    override fun saveSelection() {
        resetCourseList()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putSerializable("selectData", selectModel)
        super.onSaveInstanceState(outState)
    }


    /**
     * True only when a version id other than 0 is selected.
     */
    override fun hasMoreCourses(): Boolean {
        if (selectModel.mSelectVersionId != 0) {
            return true
        }
        return false
    }

    companion object {}

    /**
     * Checks teacherList. More than one entry means there is a real choice; a lone entry may be
     * the id-0 placeholder.
     */
    override fun hasTeachingMaterial(): Boolean {
        return teacherList.size > 1
    }

    /**
     * Same test on catalogList, and isLoading below applies it to versionList.
     */
    override fun isTeachingMaterialShown(): Boolean {
        return catalogList.size > 1
    }

    override fun isLoading(): Boolean {
        return versionList.size > 1
    }

    /**
     * isVersionSelected and isCatalogSelected report whether the level and type lists are
     * non-empty.
     */
    override fun isVersionSelected(): Boolean {
        return levelList.isNotEmpty()
    }

    override fun isCatalogSelected(): Boolean {
        return typeList.isNotEmpty()
    }

    /**
     * With cached version data, the current selection is written into it first. Without that,
     * applyTextBookVersion would replace the user's version with the cached current one when no
     * chooser is needed. local=true lets cached course data re-render without a request; with no
     * version data, a fresh fetch starts.
     */
    override fun refreshData() {
        if (textBookVersionData != null) {
            textBookVersionData?.setCurrentVersionId(selectModel.mSelectVersionId)
            textBookVersionData?.setCurrentVersionName(selectModel.mSelectVersionName)
            applyTextBookVersion(textBookVersionData!!, true)
        } else {
            fetchTextBookVersions(true)
        }
    }

    /**
     * Always asks the network (local=false) with refresh=true, after marking the page empty so
     * loading shows in the empty-page form.
     */
    private fun refreshList() {
        isEmpty = true
        updateTabState(true, false)
    }

    /**
     * Title rows do nothing, and course rows open the course detail screen. The method returns
     * false in every case.
     */
    override fun canOpenCourse(activity: Activity, position: Int): Boolean {
        if (position >= 0 && position < courseItems.size) {
            if (courseItems[position].type == ItemType.Title.ordinal) {
                return false
            } else {
                PlayLauncher.launchCourseDetails(activity, courseItems[position].id.toString(), "0");
                return false
            }
        }
        return false
    }

    /**
     * Clearing resets the version too, so callers must set any new version after this call, as
     * switchVersion does.
     */
    fun resetCourseList() {
        mFirstLoad = true
        selectModel.clear()
        courseItems.clear()
        getView().showCourseList(courseItems)
    }

    /**
     * position indexes versionList, not courseItems. Picking the version already selected only
     * tells the view; any other version goes through switchVersion.
     */
    override fun openCourseDetail(activity: Activity, position: Int) {
        if (position >= 0 && position < versionList.size) {
            if (versionList[position].textbookVersionId == selectModel.mSelectVersionId) {
                getView().alreadySelectThisVersion()
            } else {
                switchVersion(activity, versionList[position].textbookVersionName,
                        versionList[position].textbookVersionId)
            }
        }
    }

    /**
     * Catalog and teacher picks apply at once and reload the list, unlike level and type, which
     * wait for loadMore.
     */
    override fun selectCatalog(itemCatalog: CatalogEntity) {
        selectModel.mSelectCatalogId = itemCatalog.id
        selectModel.mSelectCatalogName = itemCatalog.name
        getView().notifyCatalogList(catalogList, selectModel.mSelectCatalogId, selectModel.mSelectCatalogName)
        refreshList()
    }

    override fun selectTeacher(itemTeacher: CatalogEntity) {
        selectModel.mSelectTeacherId = itemTeacher.id
        selectModel.mSelectTeacherName = itemTeacher.name
        getView().notifyTeacherList(teacherList, selectModel.mSelectTeacherId, selectModel.mSelectTeacherName)
        refreshList()
    }

    /**
     * Only the temporary level changes. The pending type is reset and typeList is replaced by this
     * level's types, because a type belongs to one level.
     */
    override fun selectCourseLevel(level: CourseLevelEntity) {
        selectModel.mTemporaryLevelId = level.courseLevelId
        getView().notifyCourseLevelList(levelList, selectModel.mTemporaryLevelId)
        //level change clear type
        selectModel.mTemporaryTypeId = 0
        typeList.clear()
        if (level.courseTypeList.size > 0) {
            typeList.addAll(level.courseTypeList)
        }
        getView().notifyTypeList(typeList, selectModel.mTemporaryTypeId)
    }

    override fun selectCourseType(itemType: CourseTypeEntity) {
        selectModel.mTemporaryTypeId = itemType.courseTypeId
        getView().notifyTypeList(typeList, selectModel.mTemporaryTypeId)
    }

    /**
     * Each tap flips the matching temporary flag between 0 and 1, and analytics fire only when it
     * turns on. For example, check 0 becomes 1 and tracks the filter test; a second tap goes 1 to
     * 0 with no event.
     */
    override fun openCourseType(activity: Activity, itemType: CourseTypeEntity) {
        if (itemType.performenceId == 0) {
            selectModel.mTemporaryCheckId = if (selectModel.mTemporaryCheckId == 0) {
                AnalyticsEvents.trackFilterTest(activity)
                1
            } else {
                0
            }
        }

        if (itemType.performenceId == 1) {
            selectModel.mTemporaryFreeId = if (selectModel.mTemporaryFreeId == 0) {
                AnalyticsEvents.trackFilterPreview(activity)
                1
            } else {
                0
            }
        }
        getView().notifyCoursePerformanceList(performanceList, selectModel.mTemporaryCheckId, selectModel.mTemporaryFreeId)
    }

    /**
     * Commits the pending picks and reloads courses from the network with them.
     */
    override fun loadMore() {
        selectModel.mSelectLevelId = selectModel.mTemporaryLevelId
        selectModel.mSelectTypeId = selectModel.mTemporaryTypeId
        selectModel.mSelectCheckId = selectModel.mTemporaryCheckId
        selectModel.mSelectFreeId = selectModel.mTemporaryFreeId
        refreshList()
    }

    /**
     * Drops pending picks by restoring the committed values, then redraws the level, type and
     * performance lists.
     */
    override fun reloadCatalog() {
        selectModel.mTemporaryLevelId = selectModel.mSelectLevelId
        selectModel.mTemporaryTypeId = selectModel.mSelectTypeId
        selectModel.mTemporaryCheckId = selectModel.mSelectCheckId
        selectModel.mTemporaryFreeId = selectModel.mSelectFreeId
        getView().notifyTypeList(typeList, selectModel.mSelectTypeId)
        getView().notifyCourseLevelList(levelList, selectModel.mSelectLevelId)
        getView().notifyCoursePerformanceList(performanceList, selectModel.mSelectCheckId, selectModel.mSelectFreeId)
    }

    /**
     * Used after a version change: redraws the version, catalog and teacher pickers, hides the
     * material chooser and reloads courses.
     */
    private fun notifyAllViews() {
        getView().notifyTeachingMaterialChange(versionList, selectModel.mSelectVersionName, selectModel.mSelectVersionId)
        getView().notifyCatalogList(catalogList, selectModel.mSelectCatalogId, selectModel.mSelectCatalogName)
        getView().notifyTeacherList(teacherList, selectModel.mSelectTeacherId, selectModel.mSelectTeacherName)
        getView().showTeachingMaterial(false)
        refreshList()
    }

    /**
     * A guest's version is kept locally only. Other users save it on the server first, and the
     * selection changes only on success.
     */
    private fun switchVersion(activity: Activity, versionName: String, versionId: Int) {
        val isGuest = TourLoginPromptImpl.isGuest()
        if (isGuest) {
            AnalyticsEvents.trackHomeSetMaterialsOK(activity)
            // Must run before the version is set, because clear() zeroes the version fields.
            resetCourseList()
            selectModel.mSelectVersionId = versionId
            selectModel.mSelectVersionName = versionName
            notifyAllViews()
        } else {
            submitTask(object : BaseProgressCallback<String>() {

                override fun onBackground(): HttpResponse3<String> {
                    return mainManager.setTextBook(AccountManager.getTermIdNo(activity),
                            subjectId, versionId)
                }

                override fun onBeforeCall(aboveAction: AboveAction<String>?) {
                    super.onBeforeCall(aboveAction)
                    // false shows the loading view in its non-empty form while the choice is
                    // saved.
                    getView().showLoading("", false)
                }

                override fun showErrorScene(scene: String?, data: Any?) {
                    super.showErrorScene(scene, data)
                    getView().showErrorScene(scene, data, false)

                }

                override fun onAfterCall() {
                    super.onAfterCall()
                    getView().dismissLoading(true)
                }

                override fun onSuccess(result: HttpResponse3<String>) {
                    super.onSuccess(result)
                    isEmpty = true
                    AnalyticsEvents.trackHomeSetMaterialsOK(activity)
                    resetCourseList()
                    selectModel.mSelectVersionId = versionId
                    selectModel.mSelectVersionName = versionName
                    notifyAllViews()
                }
            })
        }

    }

    /**
     * fresh=true uses fetchRemote, and fresh=false uses fetch. Each applied result also starts a
     * course load, because applyTextBookVersion calls updateTabState with local=false.
     */
    private fun fetchTextBookVersions(fresh: Boolean) {
        val callback = object : RepositoryCallback<TextBookVersionData>() {
            override fun onSuccess2(data: TextBookVersionData?, type: Repository.ResultType?) {
                when (type) {
                    Repository.ResultType.memory, Repository.ResultType.disk -> {
                        if (data == null) {
                            getView().showErrorScene("no_data", null, isEmpty)
                        } else {
                            applyTextBookVersion(data, false)
                        }
                        // After a memory or disk result, a fresh load asks again with fresh=false,
                        // so a newer result may be applied on top.
                        if (fresh) {
                            fetchTextBookVersions(false)
                        }
                    }
                    Repository.ResultType.finalSource -> {
                        if (data == null) {
                            getView().showErrorScene("no_data", null, isEmpty)
                        } else {
                            applyTextBookVersion(data, false)
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onBeforeCall(aboveAction: AboveAction<TextBookVersionData>?) {
                super.onBeforeCall(aboveAction)
                getView().setAboveAction(aboveAction)
                getView().showLoading("", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                getView().dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                getView().showErrorScene(scene, data, isEmpty)
            }
        }
        if (fresh) {
            HomePageRepository.textBookVersionConfig.fetchTextBookVersions(AccountManager.getTermIdNo(AppContext.getContext()), subjectId)
                    .fetchRemote(callback)
        } else {
            HomePageRepository.textBookVersionConfig.fetchTextBookVersions(AccountManager.getTermIdNo(AppContext.getContext()), subjectId)
                    .fetch(callback)
        }

    }

    /**
     * When the server requires a version choice, only the chooser is shown and no courses load.
     * Otherwise the server's current version becomes the selection and courses load.
     */
    private fun applyTextBookVersion(data: TextBookVersionData, local: Boolean) {
        versionList.clear()
        versionList.addAll(data.textBookVersionList)
        if (data.isNeedTextbookVersion) {
            getView().notifyTeachingMaterialChange(versionList, selectModel.mSelectVersionName, selectModel.mSelectVersionId)
            getView().showTeachingMaterial(true)
        } else {

            selectModel.mSelectVersionId = data.currentVersionId
            selectModel.mSelectVersionName = data.currentVersionName
            getView().notifyTeachingMaterialChange(versionList, selectModel.mSelectVersionName, selectModel.mSelectVersionId)
            updateTabState(true, local)
        }
        // Stored last so refreshData can reapply it later.
        textBookVersionData = data
    }

    override fun updateTabState(refresh: Boolean, local: Boolean) {
        // The stored course data is reused only when a local refresh is asked for and data exists;
        // otherwise a request starts.
        if (local && this.homePageData != null) {
            applyCourseData(this.homePageData!!, true)
        } else {
            courseLoadStart = SystemClock.elapsedRealtime()
            fetchCourseData(refresh)
        }

    }

    private fun fetchCourseData(fresh: Boolean) {
        val callback = object : RepositoryCallback<HomePageSubjectCourseData>() {
            override fun onSuccess2(data: HomePageSubjectCourseData?, type: Repository.ResultType?) {
                // The pull-down state is completed for every result type, cached or final.
                getView().onPullDownRefreshComplete(true)
                when (type) {
                    Repository.ResultType.memory, Repository.ResultType.disk -> {

                        if (data == null) {
                            getView().showErrorScene("no_data", null, isEmpty)
                        } else {
                            // Cached data passes remote=false, so it fills the course list but
                            // never builds the filter lists. Only the final result may do that.
                            applyCourseData(data, false)
                        }
                        if (fresh) {
                            fetchCourseData(false)
                        }
                    }
                    Repository.ResultType.finalSource -> {
                        if (data == null) {
                            getView().showErrorScene("no_data", null, isEmpty)
                        } else {
                            applyCourseData(data, true)
                        }
                    }
                    else -> {

                    }
                }
                // Runs for every result, so a fresh load can report once for the cached result and
                // again for later ones. A null result reports 0 items.
                trackPageView(data?.totalCount ?: 0)          //统计

            }

            override fun onBeforeCall(aboveAction: AboveAction<HomePageSubjectCourseData>?) {
                super.onBeforeCall(aboveAction)
                getView().setAboveAction(aboveAction)
                getView().showLoading("", isEmpty)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                getView().dismissLoading(true)
            }

            // A failed request ends pull-down refresh as unsuccessful.
            override fun onError(e: Exception?) {
                super.onError(e)
                getView().onPullDownRefreshComplete(false)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                getView().showErrorScene(scene, data, isEmpty)
            }
        }
        val termId = AccountManager.getTermIdNo(AppContext.getContext())
        // Both branches pass the same filters, page 1 and pageSize. Only fetchRemote versus fetch
        // differs.
        if (fresh) HomePageRepository.homePageSubjectCourseConfig.fetchSubjectCourses(termId, subjectId, selectModel.mSelectVersionId,
                selectModel.mSelectTeacherId,
                selectModel.mSelectCatalogId, selectModel.mSelectLevelId,
                selectModel.mSelectTypeId, 1,
                pageSize, selectModel.mSelectFreeId,
                selectModel.mSelectCheckId).fetchRemote(callback) else HomePageRepository.homePageSubjectCourseConfig.fetchSubjectCourses(termId, subjectId,
                selectModel.mSelectVersionId,
                selectModel.mSelectTeacherId,
                selectModel.mSelectCatalogId,
                selectModel.mSelectLevelId,
                selectModel.mSelectTypeId,
                1, pageSize, selectModel.mSelectFreeId, selectModel.mSelectCheckId).
                fetch(callback)

    }

    /**
     * Load time is now minus courseLoadStart. "character" joins the free flag and the check flag,
     * so free on and check off gives "1,0".
     */
    private fun trackPageView(itemCount: Int) {
        val elapsedRealtime = courseLoadStart
        val map = HashMap<String, Any>()
        map["sub_id"] = AccountManager.getSiteId(AppContext.getContext())
        map["term_id"] = AccountManager.getTermId(AppContext.getContext())
        map["km_id"] = subjectId.toString()
        map["textbook"] = selectModel.mSelectVersionId.toString()
        map["knowledge_point"] = selectModel.mSelectCatalogId.toString()
        map["teacher"] = selectModel.mSelectTeacherId.toString()
        map["course_layer"] = selectModel.mSelectLevelId.toString()
        map["course_type"] = selectModel.mSelectTypeId.toString()
        map["character"] = selectModel.mSelectFreeId.toString() + "," + selectModel.mSelectCheckId
        var appTracker = AppTracker.getInstance()
        appTracker?.trackIdEvent(itemCount, SystemClock.elapsedRealtime() - elapsedRealtime, map)
    }

    private fun applyCourseData(data: HomePageSubjectCourseData, remote: Boolean) {
        // Filter lists are rebuilt only from a remote result, and only once until resetCourseList
        // sets mFirstLoad again.
        if (remote && mFirstLoad) {
            mFirstLoad = false
            teacherList.clear()
            if (data.teacherList.size > 0) {
                teacherList.addAll(data.teacherList)
            } else {
                // An empty teacher list gets one "all teachers" entry with id 0, so the picker is
                // never empty.
                teacherList.add(CatalogEntity().also { itemData ->
                    itemData.id = 0
                    itemData.name = "全部老师"
                })

            }
            getView().notifyTeacherList(teacherList, selectModel.mSelectTeacherId, selectModel.mSelectTeacherName)
            catalogList.clear()
            if (data.catalogBackList.size > 0) {
                catalogList.addAll(data.catalogBackList)
            } else
            catalogList.add(CatalogEntity().also { itemData ->
                itemData.id = 0
                itemData.name = "全部知识点"
            })
            getView().notifyCatalogList(catalogList, selectModel.mSelectCatalogId, selectModel.mSelectCatalogName)
            levelList.clear()
            if (data.courseLevelList.size > 0) {
                levelList.addAll(data.courseLevelList)
            }
            getView().notifyCourseLevelList(levelList, selectModel.mSelectLevelId)


            typeList.clear()
            // The type list starts with the first level's types. Other levels' types appear only
            // when selectCourseLevel picks them.
            if (levelList.size > 0 && levelList[0].courseTypeList.size > 0) {
                typeList.addAll(levelList[0].courseTypeList)
            }
            getView().notifyTypeList(typeList, selectModel.mSelectTypeId)
            getView().notifyCoursePerformanceList(performanceList, selectModel.mSelectCheckId, selectModel.mSelectFreeId)
        }
        // Course rows are replaced on every call. An empty result also shows the no_data scene,
        // and the empty list is still sent to the view.
        courseItems.clear()
        if (data.commodityInfoList.size > 0) {
            isEmpty = false
            courseItems.addAll(buildSubjectCourses(data.commodityInfoList))
        } else {
            isEmpty = true
            getView().showErrorScene("no_data", null, isEmpty)
        }
        getView().showCourseList(courseItems)
        // Stored so updateTabState can re-render it with local=true.
        homePageData = data
    }

    /**
     * Each catalog group becomes one Title row followed by its course rows. For example, groups
     * with 3 and 0 courses give 5 rows: title, three courses, title.
     */
    private fun buildSubjectCourses(list: ArrayList<CourseCatalogEntity>): List<SubjectCourseEntity> {
        var retList = ArrayList<SubjectCourseEntity>()
        list.forEach {
            retList.add(SubjectCourseEntity(
                    id = it.catalogBackId,
                    name = it.catalogBackname,
                    type = ItemType.Title.ordinal))
            for (courseEntity in it.commodityList) {
                retList.add(SubjectCourseEntity(courseEntity, it.catalogBackId, it.catalogBackname))
            }
        }
        return retList
    }
}
