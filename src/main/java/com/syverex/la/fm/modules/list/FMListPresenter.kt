/*
 * Drives the FM list screen. It loads the category and star filter options, tracks which filter
 * panel is open, and pages through the FM list for the current selections. Any filter change or
 * refresh resets page to 1 and reloads, while load-more reuses page, which advances only after a
 * successful response. Rows accumulate in fmList, which is cleared on each first-page success and
 * passed whole to the view. View calls go through the nullable mvpView, so they are skipped when
 * no view exists.
 */
package com.syverex.la.fm.modules.list

import android.os.Bundle
import android.os.SystemClock
import com.syverex.la.fm.FmRepository
import com.syverex.la.fm.entity.FMCategory
import com.syverex.la.fm.entity.FMFiltersEntity
import com.syverex.la.fm.entity.FMStar
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.FmEntity
import javax.inject.Inject

/**
 * 通道ID -1认为全部
 */
class FMListPresenter @Inject
constructor(
        private val view: FMListContract.FMListView?
) : BasePresenter2<FMListContract.FMListView>(view), FMListContract.FMListActions {

    // This is field-injected, so it must be set before onViewCreate, which immediately loads
    // filters and the list.
    @Inject
    lateinit var fmManager: FmRepository

    @Retention(AnnotationRetention.RUNTIME)
    annotation class FilterVisibility

    companion object {
        const val HIDDEN = 0

        const val CATEGORY = 1

        const val STAR = 2
    }

    // Each filter list stays null until a response carries a non-empty list, and a null list is
    // what makes ensureFilters ask again.
    private var categories: List<FMCategory>? = null
    private var stars: List<FMStar>? = null
    private var selectedCategory: FMCategory? = null
    private var selectedStar: FMStar? = null
    // page holds the next 1-based page to request.
    private var page = 1
    private val fmList = mutableListOf<FmEntity>()

    // Tracks which panel is open: HIDDEN, CATEGORY or STAR.
    @FilterVisibility
    private var toggleState = HIDDEN

    val mvpView: FMListContract.FMListView?
        get() = view

    override fun getEmptyView(): EmptyView? {
        return createView()
    }

    // Starts the first page with whatever selections exist. Before any filter response has been
    // handled they are null, so both keys go out as "-1".
    override fun onViewCreate(savedInstanceState: Bundle?, extras: Bundle?) {
        super.onViewCreate(savedInstanceState, extras)
        ensureFilters()
        page = 1
        loadFmList(selectedCategory, selectedStar)
    }

    override fun onCloseFilter() {
        mvpView?.hideFilterPanel()
    }

    override fun onCategoryToggle() {
        ensureFilters()
        // From HIDDEN or STAR, this opens the category panel, switching straight over from stars.
        // A second category tap closes the panel.
        when (toggleState) {
            HIDDEN, STAR -> {
                categories?.let {
                    mvpView?.showCategories(it)
                    mvpView?.showCategoryPanel()
                }
                toggleState = CATEGORY
            }
            CATEGORY -> {
                mvpView?.hidePanels()
                toggleState = HIDDEN
            }
        }
    }

    override fun onCategorySelected(category: FMCategory) {
        updateSelectedCategory(category)
        // Resending the list lets the adapter redraw the moved isCheck highlight.
        categories?.let { mvpView?.showCategories(it) }
        mvpView?.hidePanels()
        toggleState = HIDDEN
        page = 1
        loadFmList(selectedCategory, selectedStar)
    }

    private fun updateSelectedCategory(category: FMCategory) {
        // The old flag is cleared first so only one entry stays checked. Reselecting the same
        // object leaves it checked.
        selectedCategory?.isCheck = false
        category.isCheck = true
        selectedCategory = category
    }

    override fun onStarToggle() {
        ensureFilters()
        when (toggleState) {
            HIDDEN, CATEGORY -> {
                stars?.let {
                    mvpView?.showStars(it)
                    mvpView?.showStarPanel()
                }
                toggleState = STAR
            }
            STAR -> {
                mvpView?.hidePanels()
                toggleState = HIDDEN
            }
        }
    }

    override fun onStarSelected(star: FMStar) {
        updateSelectedStar(star)
        stars?.let { mvpView?.showStars(it) }
        mvpView?.hidePanels()
        toggleState = HIDDEN
        page = 1
        loadFmList(selectedCategory, selectedStar)
    }

    private fun updateSelectedStar(star: FMStar) {
        selectedStar?.isCheck = false
        star.isCheck = true
        selectedStar = star
    }

    override fun onFilterDismiss() {
        mvpView?.hidePanels()
        toggleState = HIDDEN
    }

    override fun onRefresh() {
        page = 1
        loadFmList(selectedCategory, selectedStar)
    }

    override fun onLoadMore() {
        loadFmList(selectedCategory, selectedStar)
    }

    override fun onFmClick(fm: FmEntity) {
        mvpView?.openFmDetail(fm)
    }

    private fun ensureFilters() {
        // A reload happens when either list is still missing, for example after an empty or failed
        // response.
        if (categories == null || stars == null) {
            loadFilters()
        }
    }

    private fun loadFilters() {
        fmManager.loadFmFilters(object : BaseResultCallback<FMFiltersEntity>(this) {
            override fun onSuccess(response: HttpResponse3<FMFiltersEntity>?) {
                // The elvis operator keeps a list that is already loaded, so a later load only
                // fills whichever side is still null.
                response?.data()?.let { entity ->
                    // the first entry of each non-empty filter list starts out selected
                    categories = categories ?: entity.typeList?.takeIf { it.isNotEmpty() }?.apply { updateSelectedCategory(first()) }
                    stars = stars ?: entity.anchorList?.takeIf { it.isNotEmpty() }?.apply { updateSelectedStar(first()) }
                }
            }

            override fun onFailure(response: HttpResponse3<FMFiltersEntity>?) {

            }
        })
    }

    private fun loadFmList(category: FMCategory?, star: FMStar?) {
        // An unselected filter is sent as key "-1".
        val categoryKey = category?.key ?: "-1"
        val starKey = star?.key ?: "-1"
        // Every load is timed from the moment its request is issued.
        val startTime = SystemClock.elapsedRealtime()
        // This snapshots page for this request, because onSuccess increments the field and a
        // refresh resets it. The callbacks branch on pageNo for that reason.
        val pageNo = page
        fmManager.loadFmList(categoryKey, starKey, pageNo, 10,
                object : BaseResultCallback<PageList<FmEntity>>(this) {
                    override fun onBeforeCall(aboveAction: AboveAction<PageList<FmEntity>>?) {
                        // The second argument tells the view whether any rows are shown yet.
                        mvpView?.showLoading("", fmList.isEmpty())
                        mvpView?.setAboveAction(aboveAction)
                        if (pageNo == 1) {
                            mvpView?.showRefreshing()
                        } else {
                            mvpView?.showLoadingMore()
                        }
                    }

                    override fun onSuccess(response: HttpResponse3<PageList<FmEntity>>?) {
                        // A first page replaces the old rows. If it is empty, the "no_data" scene
                        // is raised, and because fmList was just cleared, the view is told the
                        // list is empty.
                        if (pageNo == 1) {
                            fmList.clear()
                            val size = response?.data()?.resultList?.size ?: 0
                            if (size == 0) {
                                showErrorScene("no_data", null)
                            }
                        }
                        response?.data()?.resultList?.let {
                            fmList.addAll(it)
                        }
                        mvpView?.showFmList(fmList)
                        // Because page advances only on success, a failed load-more requests the
                        // same page again.
                        page++
                        val total = try {
                            // If converting totalItems throws, the event is tracked with a total
                            // of 0.
                            response?.data()?.totalItems?.toInt() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                        // The duration reported is the milliseconds since this request was issued.
                        fmManager.trackFmEvent(categoryKey, starKey, total,
                                SystemClock.elapsedRealtime() - startTime)
                    }

                    override fun onFinishCall(result: HttpResponse3<PageList<FmEntity>>) {
                        val success = result.success()
                        mvpView?.dismissLoading(success)
                        if (pageNo == 1) {
                            mvpView?.onLoadFinished(success)
                        } else {
                            val currentTotal = try {
                                result.data()?.totalItems?.toInt()
                            } catch (e: Exception) {
                                null
                            }
                            // This compares the total with the rows held at that moment. For
                            // example, 25 total against 20 held gives true, and 25 held gives
                            // false. A failure or unreadable total gives false.
                            val hasMore = success && currentTotal != null && currentTotal > fmList.size
                            mvpView?.onLoadMoreFinished(success, hasMore)
                        }
                    }

                    override fun showErrorScene(scene: String?, data: Any?) {
                        // Error scenes reach the view together with whether the list is currently
                        // empty.
                        mvpView?.showErrorScene(scene, data, fmList.isEmpty())
                    }
                })
    }

    // getEmptyView returns whatever this gives, which is null here.
    protected fun createView(): FMListContract.FMListView? {
        return null
    }
}
