/*
 * Shows a pull-to-refresh list of hot topics whose header is either a banner carousel or a
 * no-banner layout. bindView wires the list and asks the presenter for data, and the presenter
 * answers through notifyTopic, notifyBanner and onPullDownRefreshComplete. notifyTopic must run
 * first, because it creates the adapter and the header that notifyBanner works on. The header
 * container's tag, TAG_HEAD or TAG_NO_HEAD, is the shared state that tells notifyBanner which
 * header is installed, so it swaps layouts only when needed. Item and banner clicks record a view
 * through the presenter and then open a detail activity.
 */
package com.valvotro.opencourse.community.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.main.modules.home.circle.HotTopicContract
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.HotTopicEntity
import com.valvotro.opencourse.homepagemodule.cbbanner.CBViewHolderCreator
import com.valvotro.opencourse.homepagemodule.cbbanner.Holder
import com.valvotro.opencourse.homepagemodule.cbbanner.OnItemClickListener
import com.valvotro.opencourse.http.ApiRequester
import com.valvotro.opencourse.ui.activity.CircleListActivity
import com.valvotro.opencourse.ui.activity.PostDetailActivity
import com.valvotro.opencourse.ui.adapter.HotTopicFragmentAdapter
import com.valvotro.opencourse.homepagemodule.cbbanner.ConvenientBanner
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_hot.*
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener2
import org.simple.eventbus.Subscriber

class HotTopicMvpFragment : MstNewBaseFragment(), BaseCallback, HotTopicContract.HotTopicView {

    @Inject
    internal lateinit var presenter: HotTopicContract.HotTopicPresenter

    /**
     * Carousel page holder. createView must run before UpdateUI, because createView is what fills
     * the two view fields that UpdateUI writes to.
     */
    private inner class LocalImageHolderView : Holder<HotTopicEntity.BannerListBean> {
        private var mTvHeadName:TextView? = null
        private var imageView: ImageView? = null

        override fun createView(context: Context): View {
            val view = View.inflate(context, R.layout.hot_topic_banner, null)
            mTvHeadName = view.findViewById<View>(R.id.tv_hot_head_name) as TextView?
            imageView = view.findViewById<View>(R.id.hot_topic_iv) as ImageView?
            return view
        }

        /**
         * The image URL is ApiRequester.imageHost followed by imagePath. An empty path or title
         * skips that update, so the view keeps whatever it showed before.
         */
        override fun UpdateUI(context: Context, position: Int, data: HotTopicEntity.BannerListBean) {
            imageView?.let{
                if(!TextUtils.isEmpty(data.imagePath) && it !=null){
                    ImageFacade.display(it, ApiRequester.imageHost + data.imagePath, ImageOptions.gridIconOptions)
                }
            }
            if(!TextUtils.isEmpty(data.title)){
                mTvHeadName?.setText(data.title)
            }
        }
    }

    companion object {
        /**
         * These tags are set on the adapter's header container, and notifyBanner reads them to
         * decide whether the installed header must be replaced.
         */
        const val TAG_HEAD = "tag_head"
        const val TAG_NO_HEAD = "tag_no_head"
        /**
         * These match the literal banner types 5 (circle) and 3 (topic) that the banner click
         * handler compares against.
         */
        const val BANNER_CIRCLE = 5
        const val BANNER_TOPIC = 3
    }


    /**
     * Listeners and the layout manager are set up before the first load, so they are in place when
     * the presenter calls back.
     */
    override fun bindView(rview: View?) {
        super.bindView(rview)
        initView()
        presenter.loadTopics(true, true)
    }

    private fun initView() {
        // A pull reloads with both flags false. Load-more is empty, so reaching the end of the
        // list fetches nothing.
        refreshView.setRefreshListener(object : PullRefreshListener2 {
            override fun onPullrefresh(pullToRefresh: IRefreshView) {
                presenter.loadTopics(false, false)
            }

            override fun onLoadMore(pullToRefresh: IRefreshView) {

            }

        })
        recycleView.layoutManager = LinearLayoutManager(mContext)
        // The page view is recorded with type "1" and the item's id, but the detail screen
        // receives the item's topicId, converted to a string.
        recycleView.addOnItemTouchListener(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as HotTopicEntity.TopicListBean
                presenter.recordTopicPv("1", item.id.toString())
                var intent = Intent(mContext, PostDetailActivity::class.java)
                intent.putExtra("topicId", item.topicId.toString())
                mContext .startActivity(intent)
            }
        })
    }


    /**
     * Reloads the topics when a "LOGIN_OK" event is posted on the event bus; the message text is
     * ignored.
     */
    @Subscriber(tag = "LOGIN_OK")
    fun onLoginSuccess(msg: String) {
        presenter.loadTopics(true, false)
    }

    override fun getRootLayoutId(): Int {
      return  R.layout.fragment_hot
    }

    /**
     * Stops the pull-to-refresh indicator and passes the presenter's success flag on to
     * RefreshHelper.
     */
    override fun onPullDownRefreshComplete(isSuc: Boolean) {
        RefreshHelper.stopRefresh(refreshView, isSuc)
    }

    /**
     * The adapter is built only on the first call, and it keeps that first list. Later calls only
     * notifyDataSetChanged, so their topicEntity argument is not read, and changes show only if
     * they were made to the first list.
     */
    override fun notifyTopic(topicEntity: ArrayList<HotTopicEntity.TopicListBean>) {
        if (recycleView.adapter == null) {
            val adapter = HotTopicFragmentAdapter(topicEntity)
            // recycleView's parent is passed for layout params only; attachToRoot is false, so the
            // header is attached by the adapter.
            adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.hot_head_view, recycleView.parent as ViewGroup, false))
            adapter.headerLayout.tag = TAG_HEAD
            recycleView.adapter = adapter
        }
        recycleView.getAdapter()?.notifyDataSetChanged()
    }


    /**
     * Does nothing until notifyTopic has installed a HotTopicFragmentAdapter, because the safe
     * cast yields null.
     */
    override fun notifyBanner(bannerList: ArrayList<HotTopicEntity.BannerListBean>) {
        val hotTopicFragmentAdapter = recycleView.getAdapter() as? HotTopicFragmentAdapter

        hotTopicFragmentAdapter?.also{
            // An empty list needs the no-banner header. A TAG_HEAD header is replaced and a
            // missing one is added, while a header already tagged TAG_NO_HEAD is left as it is.
            if(bannerList.size<=0){
                if (it.headerLayoutCount > 0 && it.headerLayout.tag == TAG_HEAD) {
                    val noHeader = LayoutInflater.from(mContext).inflate(R.layout.hot_head_view_no_banner, recycleView.parent as ViewGroup, false)
                    it.headerLayout.tag = TAG_NO_HEAD
                    it.removeAllHeaderView()
                    it.addHeaderView(noHeader)
                } else if (it.headerLayoutCount <= 0) {
                    val noHeader = LayoutInflater.from(mContext).inflate(R.layout.hot_head_view_no_banner, recycleView.parent as ViewGroup, false)
                    it.headerLayout.tag = TAG_NO_HEAD
                    it.addHeaderView(noHeader)
                }
            }else{

                // A non-empty list needs the banner header. The same tag check swaps in the banner
                // layout only when the no-banner one is installed or no header exists.
                if (it.headerLayoutCount > 0 && it.headerLayout.tag == TAG_NO_HEAD) {
                    val header = LayoutInflater.from(mContext).inflate(R.layout.hot_head_view, recycleView.parent as ViewGroup, false)
                    it.removeAllHeaderView()
                    it.addHeaderView(header)
                    it.headerLayout.tag = TAG_HEAD
                } else if (it.headerLayoutCount <= 0) {
                    it.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.hot_head_view, recycleView.parent as ViewGroup, false))
                    it.headerLayout.tag = TAG_HEAD
                }
                // The banner is looked up inside whichever header the branches above installed,
                // and its pages are rebuilt from this call's list each time.
                val convenientBanner = it.headerLayout.findViewById<View>(R.id.convenientBanner) as ConvenientBanner<HotTopicEntity.BannerListBean>
                convenientBanner.setPages(object :CBViewHolderCreator<LocalImageHolderView>{
                    override fun createHolder(): LocalImageHolderView {
                       return LocalImageHolderView()
                    }
                },bannerList)
                convenientBanner!!.setPageIndicator(intArrayOf(R.drawable.course_recommend_point_n, R.drawable.course_recommend_point_s))
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                convenientBanner!!.setOnItemClickListener(object: OnItemClickListener{
                    override fun onItemClick(position: Int) {
                        // position indexes the bannerList captured by this call, so it matches the
                        // pages just set.
                        val banner = bannerList.get(position)
                        presenter.recordTopicPv("2","" + banner.id.toString())
                        // Type 3 opens the post detail with businessId as topicId, and type 5
                        // opens the circle list with circleId and CIRCLE_TYPE. Any other type only
                        // records the view, using type "2".
                        if(banner.type == 3){//话题type 为3
                            var intent = Intent(mContext,PostDetailActivity::class.java)
                            intent.putExtra("topicId",banner.businessId.toString())
                            mContext.startActivity(intent)
                        }else if(banner.type == 5){//圈子type 为5
                            var bundle = Bundle()
                            bundle.putString("circleId",banner.businessId.toString())
                            bundle.putInt("CIRCLE_TYPE", banner.circleType)
                            var intent = Intent(mContext,CircleListActivity::class.java)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    }

                })
                convenientBanner.setVisibility(View.VISIBLE)
                //开始自动翻页
                convenientBanner.startTurning(3000)
                if(bannerList.size==1){
                    convenientBanner.stopTurning()
                }
            }
        }
    }
}
