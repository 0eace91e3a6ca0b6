/*
 * Defines the screen's MVP contract. FMListView is what the presenter drives: filter lists and
 * panels, the FM list, refresh and load-more states, and opening a detail. FMListActions lists the
 * user events the presenter handles.
 */
package com.syverex.la.fm.modules.list

import com.syverex.la.fm.entity.FMCategory
import com.syverex.la.fm.entity.FMStar
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.EmptyView
import com.valvotro.opencourse.entity.FmEntity

interface FMListContract {
    interface FMListView : LoadingView2, EmptyView {
        fun showCategories(categories: List<FMCategory>)

        fun showCategoryPanel()

        fun showStars(stars: List<FMStar>)

        fun showStarPanel()

        fun hidePanels()

        fun showFmList(fmList: List<FmEntity>)

        fun showRefreshing()

        fun showLoadingMore()

        fun onLoadFinished(success: Boolean)

        /**
         * hasMore is meant to tell the view whether another page can be requested.
         */
        fun onLoadMoreFinished(success: Boolean, hasMore: Boolean)

        fun openFmDetail(fm: FmEntity)

        fun hideFilterPanel()
    }

    interface FMListActions {
        fun onCloseFilter()

        fun onCategoryToggle()

        fun onCategorySelected(category: FMCategory)

        fun onStarToggle()

        fun onStarSelected(star: FMStar)

        fun onFilterDismiss()

        fun onRefresh()

        fun onLoadMore()

        fun onFmClick(fm: FmEntity)
    }
}
