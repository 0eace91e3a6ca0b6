/*
 * Shows a pull-to-refresh screen with three sections: an attention grid, a school-things grid and
 * a circle list. The presenter loads data and calls back through the HomeView methods. Each
 * callback builds its adapter on the first call, then reuses it and only calls
 * notifyDataSetChanged. The data passed on later calls is not handed to the adapter, so the
 * adapter only shows what is in the list it was built with. The first load runs once per bound
 * view, from setUserVisibleHint or from onResume, whichever finds the fragment both visible and
 * resumed.
 */
package com.valvotro.opencourse.community.view

import android.graphics.drawable.Drawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.main.modules.home.circle.HomeContract
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CircleData
import com.valvotro.opencourse.entity.RelationshipCircleEntity
import com.valvotro.opencourse.ui.adapter.AttentionAdapter
import com.valvotro.opencourse.ui.adapter.CircleAdapter
import com.valvotro.opencourse.ui.adapter.SchoolThingsAdapter
import com.valvotro.opencourse.ui.scrollListview.ScrollListView

import javax.inject.Inject

import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener

class CircleMvpFragment : MstNewBaseFragment(), BaseCallback, HomeContract.HomeView {

    @Inject
    internal lateinit var presenter: HomeContract.HomePresenter
    /**
     * True until the first load has run for the current view; bindView sets it back to true so a
     * rebuilt view loads again.
     */
    private var isFirstVisiable = true

    override fun showProtView() {
    }

    override fun bindView(rootView: View?) {
        // Reset on every bind, so a view built again after being destroyed gets its own first
        // load.
        isFirstVisiable = true
        super.bindView(rootView)
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both conditions are needed: a hint that arrives while the fragment is not resumed is
        // skipped here, and onResume does the load later. Clearing the flag stops the other path
        // from loading a second time.
        if(isFirstVisiable && isVisibleToUser && isResumed){
            presenter.updateState(true,true)
            isFirstVisiable = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the first visible load when the hint arrived before resume.
        if(isFirstVisiable && userVisibleHint){
            presenter.updateState(true,true)
            isFirstVisiable = false
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_circle
    }

    private fun initView(){
        // Focus goes to the school header, and each list below is set not focusable, so none of
        // the lists takes focus when the screen opens.
        view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSchoolHead).isFocusable = true
        view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSchoolHead).isFocusableInTouchMode = true
        view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSchoolHead).requestFocus()
        view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).let {
            it.isFocusable = false
            // Four columns; the attention grid below uses the same layout.
            it.layoutManager = GridLayoutManager(mContext,4)
        }
        view!!.findViewById<ScrollListView>(R.id.listviewCircle).let {
            it.isFocusable = false
            it.setOnItemClickListener { _, _, position, _ ->
                AnalyticsEvents.trackCircleFragmentCircleClick(mContext)
                // List positions count header views, so the header count is subtracted to get a
                // data index; with one header, a tap on position 3 opens index 2.
                presenter.openPage(mContext, position - view!!.findViewById<ScrollListView>(R.id.listviewCircle).headerViewsCount)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).let {
            it.isFocusable = false
            it.layoutManager = GridLayoutManager(mContext,4)
            // The position from the library listener goes to openList unchanged.
            it.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    presenter.openList(mContext, position)
                }
            })
        }
        // A pull reloads through updateState(false, false); the spinner stops only when the
        // presenter calls onPullDownRefreshComplete.
        view!!.findViewById<IRefreshView>(R.id.refreshView).setPullListener(object : PullRefreshListener{
            override fun onPullRefresh() {
                presenter.updateState(false,false)
            }

            override fun onPullRefreshFinish() {
            }
        })
    }

    /**
     * Only called while the list has no adapter, so the list passed in on the first call stays the
     * adapter's data.
     */
    private fun initCircleAdapter(circleData: ArrayList<RelationshipCircleEntity>){
        val adapter = CircleAdapter(mContext, circleData, R.layout.item_relation_ship_circle_main)
        view!!.findViewById<ScrollListView>(R.id.listviewCircle).adapter = adapter
    }

    private fun initSchoolThingAdapter(schoolThingsData: ArrayList<RelationshipCircleEntity>){
        val adapter = SchoolThingsAdapter(mContext, schoolThingsData)
        view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).adapter = adapter
        // Taps are tracked with the same analytics event as circle list taps, then go to
        // openDetail with the adapter position.
        adapter.setOnItemClickListener(object : SchoolThingsAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                AnalyticsEvents.trackCircleFragmentCircleClick(mContext)
                presenter.openDetail(mContext, position)
            }
        })
    }

    /**
     * 我的关注列表
     * 展开和收起都需要重新刷新列表
     * @param list 我的关注数据
     * @param isExpand 是否展开（查看全部关注）
     * @param isExpandView 是否显示展开 【收起】布局
     */
    override fun onAttentionShowAllClick(list: ArrayList<CircleData.InterestCircleListBean>,isExpand: Boolean,isExpandView: Boolean) {
        // The first call builds the adapter and its header.
        if (view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter == null) {
            initAttentionAdapter(list)
        }
        // If the adapter is not an AttentionAdapter, the cast gives null and every footer step
        // below is skipped.
        val mAdapter = view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter as? AttentionAdapter
        // Read before any footer is added. On the call that adds the footer, it is read again
        // after adding.
        var mFooterLayout : LinearLayout? = mAdapter?.footerLayout
        if (mFooterLayout == null) {
            // A footer is added only when one is asked for and none exists yet. After that it is
            // kept and shown or hidden, never removed.
            if (isExpandView) {
                val footView: View = LayoutInflater.from(mContext).inflate(R.layout.circle_foot_view, view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).parent as ViewGroup, false)
                footView.findViewById<TextView>(R.id.footLimitTv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The footer click only tracks the event and calls refreshRedIcon; it does
                        // not change the expand state itself.
                        AnalyticsEvents.trackCireclesAllFocus(mContext)
                        presenter.refreshRedIcon()
                    }

                })
                mAdapter?.addFooterView(footView)
                mFooterLayout = mAdapter?.footerLayout
            }
        }
        mFooterLayout?.let {
            // There are three results: with isExpandView false the footer is hidden; with isExpand
            // true it shows the collapse text and icon; otherwise it shows the view-all text and
            // icon.
            if (isExpandView) {
                it.visibility = View.VISIBLE
                if (isExpand) {
                    it.findViewById<TextView>(R.id.footLimitTv).text = "收起关注"
                    val drawable: Drawable = mContext.resources.getDrawable(R.drawable.circle_head_icon)
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to the drawable's own minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    it.findViewById<TextView>(R.id.footLimitTv).setCompoundDrawables(null, null, drawable, null)
                } else {
                    it.findViewById<TextView>(R.id.footLimitTv).text = "查看全部关注"
                    val drawable: Drawable = mContext.resources.getDrawable(R.drawable.cicle_foot_icon)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    it.findViewById<TextView>(R.id.footLimitTv).setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                it.visibility = View.GONE
            }
        }
       // Refreshes the grid so the new expand state shows.
       mAdapter?.notifyDataSetChanged()

    }

    private fun initAttentionAdapter(data: ArrayList<CircleData.InterestCircleListBean>){
        val adapter = AttentionAdapter(data)
        // The header is added only when the adapter has no header yet.
        if (adapter.headerLayoutCount <= 0) {
            // Inflated against the grid's parent so it gets layout params, but not attached,
            // because addHeaderView places it.
            val headView: View = LayoutInflater.from(mContext).inflate(R.layout.circle_head_view, view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).parent as ViewGroup, false)
            adapter.addHeaderView(headView)
        }
        view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter = adapter
    }

    override fun onPullDownRefreshComplete(isSuccess: Boolean) {
        // Ends the spinner started by a pull, passing whether the reload succeeded.
        RefreshHelper.stopRefresh(view!!.findViewById<IRefreshView>(R.id.refreshView),isSuccess)
    }

    override fun notifyAttentionChanged(data: ArrayList<CircleData.InterestCircleListBean>) {
        if (view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter == null) {
            initAttentionAdapter(data)
        }
        // Runs both on the first call and on later calls.
        view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun notifySchoolChanged(data: ArrayList<RelationshipCircleEntity>) {
        if (view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).adapter == null) {
            initSchoolThingAdapter(data)
        }
        view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).adapter?.let {
            it.notifyDataSetChanged()
        }


        // An empty list hides the grid together with its header. Any other size shows both, so the
        // section can come back after being empty.
        if (data.size == 0) {
            view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSchoolHead).visibility = View.GONE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.relativeLayoutSchoolHead).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.schoolRecyclerView).visibility = View.VISIBLE
        }
        // The tip takes type name 1 from the circle adapter. If notifyCircleChanged has not built
        // that adapter yet, the tip is set to an empty string and stays empty until the next
        // school update.
        view!!.findViewById<TextView>(R.id.schoolThingTip)?.let {
            var typeName = ""
            if (view!!.findViewById<ScrollListView>(R.id.listviewCircle) != null &&
                    view!!.findViewById<ScrollListView>(R.id.listviewCircle)?.adapter != null) {
                typeName = (view!!.findViewById<ScrollListView>(R.id.listviewCircle)?.adapter as CircleAdapter).getTypeName(1)
            }
            it.text = typeName
        }
    }

    override fun notifyCircleChanged(data: ArrayList<RelationshipCircleEntity>,typeNames: ArrayList<CircleData.TypeName>) {
        if (view!!.findViewById<ScrollListView>(R.id.listviewCircle).adapter == null) {
            initCircleAdapter(data)
        }
        val adapter = view!!.findViewById<ScrollListView>(R.id.listviewCircle).adapter as? CircleAdapter
        adapter?.let {
            // Type names are set before the refresh, so rows are drawn with the new names.
            it.initTypeName(typeNames)
            it.notifyDataSetChanged()
        }
    }

    override fun showAttentionView(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden grid takes no space.
        view!!.findViewById<RecyclerView>(R.id.attentionRecyclerView).visibility = if(isShow) View.VISIBLE else View.GONE
    }

}
