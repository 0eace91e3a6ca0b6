/*
 * Loads the subject tabs for the stored term and feeds them to a HomepageView. loadData either
 * re-sends the subjects already held or starts a repository fetch, whose callback handles the
 * loading and error states. updateSubjects rebuilds the list with a synthetic first entry. Only a
 * finalSource result writes the site id and name to AccountManager, which RecommendPagePresenter
 * reads for its own fetch, and findCurrentTabIndex maps the view's current tab name back to a
 * position in the list.
 */
package com.syverex.la.main.modules.home.homepage

import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchSubjects
import com.valvotro.opencourse.R
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectData
import com.valvotro.opencourse.homepagemodule.entity.SubjectInfoEntity
import javax.inject.Inject

class SubjectPresenter @Inject
constructor(iView: HomepageContract.HomepageView) : BasePresenter2<HomepageContract.HomepageView>(iView), HomepageContract.HomepagePresenter {

    @Inject
    lateinit var mainManager: HomePageRepository
    // Once filled, it always starts with the synthetic entry, so the page's subjects sit at index
    // 1 onward.
    private var subjects = ArrayList<SubjectInfoEntity>()

    override fun onCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onCreate(savedInstanceState, extras)
        // Marks that nothing is on screen yet. It is passed as the first-request flag to
        // showLoading and showErrorScene and is cleared by the first non-null page.
        isEmpty  = true
    }

    override fun loadData(isRefresh: Boolean, hasCache: Boolean) {
        // Cached subjects are re-sent with the tab index recomputed from the view's current tab,
        // and no request is made.
        if (hasCache && !subjects.isEmpty()) {
            view.updateTvStation()
            view.updateTvTerm()
            view.updateList(subjects, findCurrentTabIndex())
        } else {
            loadData(isRefresh)
        }
    }

    override fun getEmptyView(): EmptyView? {
        return getFallbackView()
    }

    protected fun getFallbackView(): HomepageContract.HomepageView {
        return HomepageContract.getEmptyView()
    }

    private fun loadData(isRefresh: Boolean) {
        val callback = object : RepositoryCallback<HomePageSubjectData>() {
            override fun onBeforeCall(above: AboveAction<HomePageSubjectData>?) {
                super.onBeforeCall(above)
                view.showLoading("", isEmpty)
                view.setAboveAction(above)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun onSuccess2(page: HomePageSubjectData?, type: Repository.ResultType?) {
                if (page != null) {
                    isEmpty = false;
                }
                when (type) {
                    // Cache hits update the tabs without saving the site. With isRefresh, one
                    // follow-up fetch runs through the overload without isEmpty, and because it
                    // passes false it cannot chain again.
                    Repository.ResultType.disk, Repository.ResultType.memory -> {
                        if (page != null) {
                            updateSubjects(page, false)
                        } else {
                            view.showErrorScene("no_data", null, isEmpty)
                        }
                        if (isRefresh) {
                            loadData(false)   /// 从数据库中恢复数据第一次，再取缓存，并且更新数据
                        }
                    }
                    // Only this branch passes save as true, so only the final source stores siteId
                    // and siteName.
                    Repository.ResultType.finalSource -> if (page != null) {
                        updateSubjects(page, true)
                    } else {
                        view.showErrorScene("no_data", null, isEmpty)
                    }
                    null -> {}
                }
            }


            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // Same rule as the recommend page: after content is shown, a missing network gives
                // a toast rather than the view's error scene.
                if (scene.equals("network_not_open") && !isEmpty) {
                    ToastUtil.show(AppContext.getContext(), getString(R.string.str_no_net_info))
                }else {
                    view.showErrorScene(scene, data, isEmpty)
                }
            }

        }
        if (isRefresh) {
            val cc = HomePageRepository.homeSubjectConfig
            cc.fetchSubjects(AccountManager.getTermIdNo(AppContext.getContext())).fetch(isEmpty, callback)
        } else {
            val cc = HomePageRepository.homeSubjectConfig
            cc.fetchSubjects(AccountManager.getTermIdNo(AppContext.getContext())).fetch(callback)
        }
    }

    // For example, a subjectList of three gives a four-entry list whose entry 0 has id -1 and the
    // fixed name. A new list is built each time, so the list the view received earlier is not
    // changed.
    private fun updateSubjects(page: HomePageSubjectData, save: Boolean) {
        if (save) {
            AccountManager.setSiteId(AppContext.getContext(), page.siteId.toString())
            AccountManager.setSiteName(AppContext.getContext(), page.siteName)
        }
        view.updateTvStation()
        view.updateTvTerm()
        subjects = ArrayList<SubjectInfoEntity>()
        val i = SubjectInfoEntity()
        i.id = -1
        i.name = "首页"
        subjects.add(i)
        subjects.addAll(page.subjectList)
        view.updateList(subjects, findCurrentTabIndex())
    }

    private fun findCurrentTabIndex(): Int {
        var idx = 0;
        var n = view.getCurrentTabName()
        if (n.length > 0) {
            // Picks the first entry whose name equals the tab name and returns 0 when none match,
            // so a tab that no longer exists falls back to the first entry. A name with no
            // characters gives -1 instead.
            var ri = subjects.indices.filter {
                subjects[it].name == n
            }
            if (ri.isNotEmpty()) {
                idx = ri[0]
            }
        } else {
            idx = -1  // 无效tab
        }
        return idx
    }

}
