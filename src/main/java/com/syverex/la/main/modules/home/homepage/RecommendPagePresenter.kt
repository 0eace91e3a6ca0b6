/*
 * Builds the recommend page. It fetches home page data for the stored term and site, flattens it
 * into one list of typed RecommendCourse rows and hands that list to the view. loadData either
 * reuses the stored page and list or starts a repository fetch, whose callback drives the loading,
 * error and finish states on the view. queryTaskStatus runs separately and patches the task row in
 * the same list, so both paths share courses, taskAccess and the inherited isEmpty flag. isEmpty
 * starts true in onCreate and turns false on the first non-null page.
 */
package com.syverex.la.main.modules.home.homepage

import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.english.util.RecordPlayHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.task.pool.Grouped
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchHomePage
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.valvotro.opencourse.R
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.entity.RecommendCourse
import com.valvotro.opencourse.entity.TaskAccessEntity
import com.valvotro.opencourse.homepagemodule.entity.HomePageData
import javax.inject.Inject

class RecommendPagePresenter @Inject constructor(iView: RecommendContract.RecommendView) : BasePresenter2<RecommendContract.RecommendView>(iView), RecommendContract.RecommendPresenter {
    /**
     * Last task-access result from queryTaskStatus. buildCourseList copies it onto the type 9 row
     * for logged-in users, so a rebuilt list keeps a status that was already fetched.
     */
    private var taskAccess: TaskAccessEntity? = null

    /**
     * Used here only for the task entrance query; page data comes from
     * HomePageRepository.homePageConfig instead.
     */
    @Inject
    internal lateinit var mainManager: HomePageRepository
    /**
     * Set only when applyPageData rebuilds the list, and read by loadData to serve a cached page.
     */
    private var pageData: HomePageData?=null
    /**
     * The list shown by the view. getCourses hands out this same object and queryTaskStatus edits
     * its entries in place. Because applyPageData replaces it with a new list, a caller holding an
     * older list won't see rows rebuilt later.
     */
    private var courses = ArrayList<RecommendCourse>()
    override fun getEmptyView(): EmptyView? {
        return getEmptyViewDefault()
    }

    protected fun getEmptyViewDefault(): RecommendContract.RecommendView {
        return RecommendContract.getEmptyView()
    }

    /**
     * With hasCache set and a page stored, the page is reapplied without any request. Otherwise a
     * fetch starts, which includes the first call, when pageData is still null.
     */
    override fun loadData(isRefresh: Boolean, hasCache: Boolean) {
         val pd = pageData
        if (hasCache && pd!=null) {
            applyPageData(pd, hasCache)
        } else {
            loadData(isRefresh)
        }
    }

    override fun getCourses(): ArrayList<RecommendCourse> {
        return courses
    }

    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // Marks that nothing is on screen yet. The callbacks pass this as the first-request flag
        // to showLoading and showErrorScene, and the task row copies it into isTaskLoading.
        isEmpty = true
    }

    /**
     * Tourist mode sends no request, because its task row already gets an empty TaskAccessEntity
     * in buildCourseList.
     */
    override fun queryTaskStatus() {
       if (!LoginBizHelper.isTouristMode()) {
           val call = object : BaseProgressCallback<TaskAccessEntity>() {
               override fun onBackground(): HttpResponse3<TaskAccessEntity> {
                   return mainManager.queryEntranceState()
               }


               override fun onSuccess(data: HttpResponse3<TaskAccessEntity>?) {
                   super.onSuccess(data)
                   // Patches only the first row that already has task data or is of type 9.
                   // taskAccess is updated only when such a row exists, so a query that finishes
                   // before any list is built leaves taskAccess unchanged.
                   for (crs in courses) {
                       if (crs.mTaskAccessEntity != null || crs.itemType == 9) {
                           taskAccess = data?.data()
                           crs.mTaskAccessEntity = taskAccess
                           // Copies isEmpty rather than clearing the flag, so the row still shows
                           // loading if no page has arrived yet.
                           crs.isTaskLoading = isEmpty
                           break
                       }
                   }
                   view.notifyTaskStatusChanged()

               }

               override fun onFailure(data: HttpResponse3<TaskAccessEntity>?) {
                   // On failure the same row just stops loading, and its existing task data is
                   // kept.
                   for (crs in courses) {
                       if (crs.mTaskAccessEntity != null || crs.itemType == 9) {
                           crs.isTaskLoading = false
                           break
                       }
                   }
                   view.notifyTaskStatusChanged()
               }
           }
           TaskFacade.request("queryEntranceState", Grouped.DEFAULT.groupName(), call, call)
       }
    }

    private fun loadData(isRefresh: Boolean) {
        // Both ids are read from AccountManager at call time. SubjectPresenter writes the site id
        // there when its subject fetch returns a final result.
        val siteId = AccountManager.getSiteId(AppContext.getContext())

        val termId = AccountManager.getTermIdNo(AppContext.getContext())

        val callback = object : RepositoryCallback<HomePageData>(){
            override fun onBeforeCall(above: AboveAction<HomePageData>?) {
                super.onBeforeCall(above)
                view.showLoading("", isEmpty)
                view.setAboveAction(above)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            // loadDataFinish(true) is sent for every success, even when page is null and an error
            // scene follows.
            override fun onSuccess2(page: HomePageData?, type: Repository.ResultType?) {
                if (page != null) {
                    isEmpty = false;
                }
                view.loadDataFinish(true)
                when (type) {
                    // A disk or memory hit is shown at once. When isRefresh is set, a second fetch
                    // follows through fetch(callback) with isRefresh false, so the chain stops
                    // after one extra request.
                    Repository.ResultType.disk, Repository.ResultType.memory -> {
                        if (page != null) {
                            applyPageData(page, false)
                        } else {
                            view.showErrorScene("no_data", null, isEmpty)
                        }
                        if (isRefresh) {
                            loadData(false)   /// 从数据库中恢复数据第一次，再取缓存，并且更新数据
                        }
                    }
                    // The finalSource result rebuilds the list. A null page shows the no_data
                    // scene, with isEmpty passed as the first-request flag.
                    Repository.ResultType.finalSource -> if (page != null) {
                        applyPageData(page, false)
                    } else {
                        view.showErrorScene("no_data", null, isEmpty)
                    }
                    null -> {}
                }
            }
            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // Once content is shown, a missing network only raises a toast instead of calling
                // the view's error scene. Any other scene, or this scene before any content, goes
                // to the view.
                if (scene.equals("network_not_open") && !isEmpty) {
                    ToastUtil.show(AppContext.getContext(), getString(R.string.str_no_net_info))
                } else {
                    view.showErrorScene(scene, data, isEmpty)
                }
            }


            override fun onError(e: Exception?) {
                super.onError(e)
                view.loadDataFinish(false)
            }


        }
        // Refresh calls pass isEmpty into fetch, while the follow-up call after a cache hit uses
        // the overload without it.
        if (isRefresh) {
            val cc = HomePageRepository.homePageConfig
            cc.fetchHomePage(termId, siteId).fetch(isEmpty, callback)
        } else {
            val cc = HomePageRepository.homePageConfig
            cc.fetchHomePage(termId, siteId).fetch(callback)
        }

    }

    /**
     * Reuses the current list only when hasCache is set and the list is non-empty; otherwise it
     * rebuilds the list and stores page. The fetch callbacks always pass false, so every fetch
     * result rebuilds.
     */
    private fun applyPageData(page: HomePageData, hasCache: Boolean) {
        if (hasCache && courses.isNotEmpty()) {
            view.updatePageData(page, courses, hasCache)
        } else {
            courses = buildCourseList(page)
            view.updatePageData(page, courses, hasCache)
            pageData = page;
        }

    }

    /**
     * Row types set here are 0, 1, 9 and 8 at the top, then 7 for dividers, 4 for headers, and 5
     * and 6 for alternating course rows. For example, two banners, recording support, one section
     * of three courses and two recommendations give 4 + (1 + 1 + 3) + (1 + 1 + 2) = 13 rows, since
     * any number of banners yields a single type 0 row.
     */
    private fun buildCourseList(page: HomePageData): ArrayList<RecommendCourse> {
        var courses = ArrayList<RecommendCourse>()
        if (page.bannerList.size > 0) {
            // 0 banner
            var bannerCourse = RecommendCourse()
            bannerCourse.itemType = 0
            courses.add(bannerCourse)
        }
        // 1 听说
        var listenAndSpeekCourse = RecommendCourse()
        listenAndSpeekCourse.itemType = 1
        listenAndSpeekCourse.englishListenAndSpeakEntity = page.englishListenAndSpeak
        courses.add(listenAndSpeekCourse)

        // 2 新学习
        val isTourist = LoginBizHelper.isTouristMode()
        var newStudyCourse = RecommendCourse()
        newStudyCourse.itemType = 9
        // Tourists get a row that is not loading and holds an empty TaskAccessEntity, because
        // queryTaskStatus skips them. Others get the cached taskAccess, which may still be null,
        // with loading tied to isEmpty.
        if (isTourist) {
            newStudyCourse.isTaskLoading = false
            newStudyCourse.mTaskAccessEntity = TaskAccessEntity()
        } else {
            newStudyCourse.mTaskAccessEntity = taskAccess
            newStudyCourse.isTaskLoading = isEmpty
        }
        courses.add(newStudyCourse)
        // 3 检查录音支持
        if (RecordPlayHelper.isSupported()) {
            var recordCourse = RecommendCourse()
            // The type 8 row shares the same englishListenAndSpeak entity as the type 1 row.
            recordCourse.englishListenAndSpeakEntity = page.englishListenAndSpeak
            recordCourse.itemType = 8
            courses.add(recordCourse)
        }
        // 4 分类
        if (page.sightInfo.size > 0) {
            for (i in 0 until page.sightInfo.size) {
                // A section with no courses adds nothing, not even a divider or a header.
                if (page.sightInfo[i].courseList.size > 0) {
                    var sep = createDivider()
                    courses.add(sep)

                    var catalogCourse = RecommendCourse()
                    catalogCourse.itemType = 4
                    catalogCourse.name = page.sightInfo[i].title
                    courses.add(catalogCourse)

                    // The page's own course objects are tagged in place and added, so the list and
                    // page share them. Parity restarts at zero in each section, so indexes 0, 1, 2
                    // get types 5, 6, 5.
                    for (ii in 0 until page.sightInfo[i].courseList.size) {
                        page.sightInfo[i].courseList[ii].courseSightType = 4
                        page.sightInfo[i].courseList[ii].courseSightName = page.sightInfo[i].title
                        if (ii % 2 == 0) {
                            page.sightInfo[i].courseList[ii].itemType = 5

                        } else {
                            page.sightInfo[i].courseList[ii].itemType = 6

                        }
                        courses.add(page.sightInfo[i].courseList[ii])
                    }
                }
            }
        }
        // 更多为你推荐
        if (page.recommend.size > 0) {
            var sep = createDivider()
            courses.add(sep)

            var catalogCourse = RecommendCourse()
            catalogCourse.itemType = 4
            // This header's name is a fixed literal, whereas section headers take their titles
            // from the page.
            catalogCourse.name = "为你推荐"
            courses.add(catalogCourse)

            for (i in 0..page.recommend.size - 1) {
                // Recommended items get courseSightType 1, while section courses get 4. Both
                // alternate types 5 and 6 starting from index 0.
                page.recommend[i].courseSightType = 1
                if (i % 2 == 0) {
                    page.recommend[i].itemType = 5

                } else {
                    page.recommend[i].itemType = 6

                }
                courses.add(page.recommend[i])
            }
        }
        return courses
    }

    /**
     * Divider rows carry only itemType 7.
     */
    private fun createDivider(): RecommendCourse {
        var sep = RecommendCourse()
        sep.itemType = 7
        return sep
    }

}
