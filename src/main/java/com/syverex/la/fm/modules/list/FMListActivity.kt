/*
 * Displays a pageable list of FM programs with two dropdown filters, one for category and one for
 * star, and acts as a passive view. Clicks, pull-to-refresh and scroll-to-end events are forwarded
 * to the injected presenter. The presenter answers through the view callbacks: it opens or closes
 * a panel, fills the filters, replaces the list data and reports how loading ended. Both filters
 * share one RecyclerView and one dimmed background, and the panel shown is whichever adapter was
 * attached last.
 */
package com.syverex.la.fm.modules.list

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.fm.entity.FMCategory
import com.syverex.la.fm.entity.FMStar
import com.syverex.la.fm.entity.RestrictedBase
import com.syverex.la.fm.modules.detail.FmDetailActivity
import com.syverex.la.router.annotation.OutRoute
import com.syverex.la.training.modules.challenges.CommonLoadMoreView
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.FmEntity
import javax.inject.Inject
import kotlin.jvm.JvmField
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2

@Route(path = "/play/fmList")
@OutRoute("play/fmList")
class FMListActivity : MstNewBaseViewActivity(),
        FilterAdapter.OnFilterClickListener, FMListAdapter.OnFmClickListener, FMListContract.FMListView {

    /**
     * Field-injected and nullable, so every forwarded event silently does nothing until injection
     * has run.
     */
    @Inject
    @JvmField
    var presenter: FMListContract.FMListActions? = null

    override fun getRootLayoutId(): Int = R.layout.activity_fm_list

    /**
     * Two separate adapter instances let each filter keep its own items and checked state while
     * they take turns on the shared filterList.
     */
    private val categoryFilterAdapter by lazy { FilterAdapter(listener = this) }
    private val starFilterAdapter by lazy { FilterAdapter(listener = this) }
    private val fmListAdapter = FMListAdapter(this)

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)

        // Only the layout manager is set here; filterList gets an adapter once showCategories or
        // showStars is called.
        findViewById<RecyclerView>(R.id.filterList).apply {
            layoutManager = LinearLayoutManager(this@FMListActivity, LinearLayoutManager.VERTICAL, false)
        }
        findViewById<RecyclerView>(R.id.fmList).apply {
            adapter = fmListAdapter
        }

        findViewById<RecyclerView>(R.id.fmList).apply {
            layoutManager = LinearLayoutManager(this@FMListActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }

        findViewById<ImageView>(R.id.headerBack).setOnClickListener({ presenter?.onCloseFilter() })
        findViewById<TextView>(R.id.filterCategory).setOnClickListener({ presenter?.onCategoryToggle() })
        findViewById<TextView>(R.id.filterStar).setOnClickListener({ presenter?.onStarToggle() })
        findViewById<View>(R.id.filterBackground).setOnClickListener({ presenter?.onFilterDismiss() })

        (findViewById<View>(R.id.refreshContainer) as IRefreshView).setRefreshListener(object : PullRefreshListener2 {
            // Paging is not driven by the pull container; it comes from the list adapter's
            // load-more listener registered below.
            override fun onLoadMore(pullToRefresh: IRefreshView?) {

            }

            override fun onPullrefresh(pullToRefresh: IRefreshView?) {
                presenter?.onRefresh()
            }

        })
        fmListAdapter.setLoadMoreView(CommonLoadMoreView.create())
        fmListAdapter.setOnLoadMoreListener({ presenter?.onLoadMore() }, findViewById<RecyclerView>(R.id.fmList))
    }

    override fun showCategoryPanel() {
        findViewById<TextView>(R.id.filterCategory).isSelected = true
        findViewById<TextView>(R.id.filterStar).isSelected = false
        findViewById<RecyclerView>(R.id.filterList).visibility = View.VISIBLE
        findViewById<View>(R.id.filterBackground).visibility = View.VISIBLE
    }

    /**
     * Attaching the category adapter replaces whatever star items the shared list was showing.
     */
    override fun showCategories(categories: List<FMCategory>) {
        findViewById<RecyclerView>(R.id.filterList).apply {
            adapter = this@FMListActivity.categoryFilterAdapter.apply { setItems(categories) }
        }
        // The tab label is the value of the first checked category, or the fixed default text when
        // none is checked.
        findViewById<TextView>(R.id.filterCategory)
                .text =
                categories
                        .firstOrNull { it.isCheck }
                        ?.value
                        ?: "节目分类"
    }

    override fun showStarPanel() {
        findViewById<TextView>(R.id.filterCategory).isSelected = false
        findViewById<TextView>(R.id.filterStar).isSelected = true
        findViewById<RecyclerView>(R.id.filterList).visibility = View.VISIBLE
        findViewById<View>(R.id.filterBackground).visibility = View.VISIBLE
    }

    override fun showStars(stars: List<FMStar>) {
        findViewById<RecyclerView>(R.id.filterList).apply {
            adapter = this@FMListActivity.starFilterAdapter.apply { setItems(stars) }
        }
        findViewById<TextView>(R.id.filterStar)
                .text =
                stars
                        .firstOrNull { it.isCheck }
                        ?.value
                        ?: "主播分类"
    }

    override fun hidePanels() {
        findViewById<TextView>(R.id.filterCategory).isSelected = false
        findViewById<TextView>(R.id.filterStar).isSelected = false
        findViewById<View>(R.id.filterBackground).visibility = View.GONE
        findViewById<RecyclerView>(R.id.filterList).visibility = View.GONE
    }

    /**
     * Replaces the list contents rather than appending to them.
     */
    override fun showFmList(fmList: List<FmEntity>) {
        fmListAdapter.setNewData(fmList)
    }

    override fun showRefreshing() {
    }

    override fun onLoadFinished(isSuccess: Boolean) {
        (findViewById<View>(R.id.refreshContainer) as IRefreshView).finishRefresh(isSuccess)
    }

    /**
     * Pull-to-refresh is switched off while a page loads, so a refresh cannot start during paging;
     * onLoadMoreFinished switches it back on.
     */
    override fun showLoadingMore() {
        (findViewById<View>(R.id.refreshContainer) as IRefreshView).setPullRefreshEnabled(false)
    }

    override fun onLoadMoreFinished(isSuccess: Boolean, hasNext: Boolean) {
        (findViewById<View>(R.id.refreshContainer) as IRefreshView).setPullRefreshEnabled(true)
        // Failure is checked first, so a failed page shows the fail state even if hasNext is true.
        // For example, isSuccess=true with hasNext=false ends paging through loadMoreEnd(true).
        when {
            !isSuccess -> fmListAdapter.loadMoreFail()
            hasNext -> fmListAdapter.loadMoreComplete()
            else -> fmListAdapter.loadMoreEnd(true)
        }
    }

    /**
     * Closing the filter panel here finishes the whole screen, and the back button also routes
     * through the presenter's close action.
     */
    override fun hideFilterPanel() {
        finish()
    }

    /**
     * The id string must parse as an Int: "12" opens the detail screen for 12, while a null id or
     * text such as "abc" does nothing.
     */
    override fun openFmDetail(fm: FmEntity) {
        fm.id?.let { id ->
            val fmId = try {
                Integer.parseInt(id)
            } catch (ignore: Exception) {
                null
            }
            fmId?.let {
                startActivity(FmDetailActivity.createIntent(this, fmId = fmId))
            }
        }
    }

    /**
     * Both filter adapters report through this one callback, and the concrete type decides which
     * presenter action runs; other RestrictedBase types are ignored.
     */
    override fun onFilterClick(filter: RestrictedBase) {
        if (filter is FMCategory) {
            presenter?.onCategorySelected(filter)
        } else if (filter is FMStar) {
            presenter?.onStarSelected(filter)
        }
    }

    override fun onFmItemClick(fm: FmEntity) {
        presenter?.onFmClick(fm)
    }

}
