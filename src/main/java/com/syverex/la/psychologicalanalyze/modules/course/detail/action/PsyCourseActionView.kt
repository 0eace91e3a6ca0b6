/*
 * Action bar view, inflated into a ConstraintLayout, with share, collect, cache and buy controls
 * for one course. bindCourse attaches one shared click listener and hands the course fields to
 * four lazily built presenters, each given this view, which implements the four
 * PsyCourseActionCallbacks interfaces it updates text, icons and visibility through. The buy
 * button and the cache controls are shown as alternatives. A login result switches the bar to the
 * cache state.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syverex.la.framework.listener.DebouncedClickListener
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.modules.download.view.CourseListCacheActivity
import com.syverex.la.psychologicalanalyze.modules.course.detail.action.PsyCourseActionCallbacks.BuyCallbacks
import com.syverex.la.psychologicalanalyze.modules.course.detail.action.PsyCourseActionCallbacks.CacheCallbacks
import com.syverex.la.psychologicalanalyze.modules.course.detail.action.PsyCourseActionCallbacks.CollectCallbacks
import com.syverex.la.psychologicalanalyze.modules.course.detail.action.PsyCourseActionCallbacks.ShareCallbacks
import com.syverex.la.web.ShareActivity
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R

class PsyCourseActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), ShareCallbacks, CollectCallbacks, CacheCallbacks, BuyCallbacks {

    /**
     * Each presenter is built on first use; only bindCourse and clicks touch them, so none exists
     * before one of those runs.
     */
    private val mSharePresenter: CourseSharePresenter by lazy { CourseSharePresenter(this) }
    private val mCollectPresenter: CourseCollectPresenter by lazy { CourseCollectPresenter(this) }
    private val mBuyPresenter: CourseDetailPresenter by lazy { CourseDetailPresenter(this) }
    private val mCachePresenter: CourseDetailParamsPresenter by lazy { CourseDetailParamsPresenter(this) }

    init {
        inflateView()
    }

    /**
     * Toggles only the cache label and its touch area; pcaTvBuy keeps whatever visibility it had.
     */
    override fun setCacheVisible(visible: Boolean) {
        findViewById<TextView>(R.id.pcaTvCache).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.pcaVCache).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * One listener serves every control by view id; a null view or an unlisted id matches no
     * branch and does nothing.
     */
    private val clickListener = DebouncedClickListener(View.OnClickListener { v ->
        when (v?.id) {
            R.id.pcaVShare -> mSharePresenter.performShare()
            R.id.pcaVCollect -> mCollectPresenter.toggleCollect()
            R.id.pcaTvBuy -> ToastUtil.show("暂不支持购买")
            R.id.pcaVCache -> mCachePresenter.publish()
        }
    }, 1000L)

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.view_psy_course_action, this)
    }

    /**
     * Click listeners are attached only here, so the controls do nothing until this runs. A repeat
     * call reattaches the same listener and re-sends the fields to the presenters in the order
     * share, collect, cache, buy.
     */
    fun bindCourse(
            title: String?,
            courseId: String?,
            price: String?,
            commodityId: String?,
            sourceType: String?,
            goodIds: String?,
            hasFavorite: String?
    ) {
        findViewById<View>(R.id.pcaVShare).setOnClickListener(clickListener)
        findViewById<View>(R.id.pcaVCollect).setOnClickListener(clickListener)
        findViewById<View>(R.id.pcaVCache).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.pcaTvBuy).setOnClickListener(clickListener)
        mSharePresenter.setShareInfo(title, commodityId, courseId)
        mCollectPresenter.updateState(commodityId, courseId, hasFavorite)
        mCachePresenter.parseParams(commodityId, courseId, sourceType)
        mBuyPresenter.updateDetail(price, commodityId, courseId, goodIds)
    }

    /**
     * handleLoginResult reads this field through this because its parameter has the same name.
     */
    private val requestCode = 200
    fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, code 200 with RESULT_OK schedules the refresh; 200 with RESULT_CANCELED, or
        // any other code, is ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            scheduleRefresh()
        }
    }

    fun scheduleRefresh() {
        // post queues the work on the view's message queue rather than running it now; the only
        // work is showCacheState.
        post { showCacheState() }
    }

    override fun openCourseCache(sourceId: Int?, resourceType: Int?, courseName: String, videoEntrance: String) {
        // If either id is null, nothing opens.
        if (sourceId != null && resourceType != null) {
            CourseListCacheActivity.startWithCommodity(context, sourceId, resourceType, courseName, videoEntrance, "commodity")
        }
    }

    override fun trackCollectClick(goodsId: String, courseId: String) {
        AppTracker.getInstance()?.onClick(R.string.click_psy_course_detail_collect, mapOf("commodity_id" to goodsId, "course_id" to courseId))
    }

    override fun openShare(shareContent: PsychoCourseDetailShareContent, commodityId: String?, courseId: String?) {
        // Null ids are tracked as empty strings, and the event is sent before ShareActivity
        // starts.
        AppTracker.getInstance()?.onClick(R.string.click_psy_course_detail_share, mapOf("commodity_id" to (commodityId ?: ""), "course_id" to (courseId ?: "")))
        ShareActivity.start(context, shareContent.title, shareContent.siteUrl, shareContent.shareUrl, shareContent.iconUrl)
    }

    override fun updateBuyState(price: String, goodIds: String, status: String) {
        // An empty goodIds forces the cache state whatever the status. Otherwise "1" and "2" show
        // the buy button, "3" shows cache, and any other value changes nothing. Example: goodIds
        // "g1", status "1", price "9.9" puts psy_course_buy formatted with "9.9" on pcaTvBuy.
        if (TextUtils.isEmpty(goodIds)) {
            showCacheState()
        } else {
            when (status) {
                "1" -> {
                    findViewById<TextView>(R.id.pcaTvBuy).text = context.getString(R.string.psy_course_buy, price)
                    showBuyState()
                }
                "2" -> {
                    findViewById<TextView>(R.id.pcaTvBuy).text = context.getString(R.string.psy_course_not_paid)
                    showBuyState()
                }
                "3" -> {
                    showCacheState()
                }
            }
        }
    }

    /**
     * This and showBuyState give the same three views opposite visibilities, so after either call
     * only one of buy and cache shows.
     */
    private fun showCacheState() {
        findViewById<TextView>(R.id.pcaTvBuy).visibility = View.GONE
        findViewById<TextView>(R.id.pcaTvCache).visibility = View.VISIBLE
        findViewById<View>(R.id.pcaVCache).visibility = View.VISIBLE
    }

    private fun showBuyState() {
        findViewById<TextView>(R.id.pcaTvBuy).visibility = View.VISIBLE
        findViewById<TextView>(R.id.pcaTvCache).visibility = View.GONE
        findViewById<View>(R.id.pcaVCache).visibility = View.GONE
    }

    override fun showCollectState(hasFavorite: String, showToast: Boolean) {
        // Only the exact string "true" counts as collected; "false", "True" or anything else shows
        // the uncollected text and icon.
        if (TextUtils.equals("true", hasFavorite)) {
            findViewById<TextView>(R.id.pcaTvCollect).text = context.getString(R.string.psy_course_collected)
            findViewById<TextView>(R.id.pcaTvCollect).setCompoundDrawablesWithIntrinsicBounds(R.drawable.course_detail_praise_h, 0, 0, 0)
            if (showToast) {
                ToastUtil.show(null, context.getString(R.string.psy_course_collect_success), 0)
            }
        } else {
            findViewById<TextView>(R.id.pcaTvCollect).text = context.getString(R.string.psy_course_collect)
            findViewById<TextView>(R.id.pcaTvCollect).setCompoundDrawablesWithIntrinsicBounds(R.drawable.course_detail_praise_n, 0, 0, 0)
            if (showToast) {
                ToastUtil.show(null, context.getString(R.string.psy_course_collect_cancel_success), 0)
            }
        }
    }

    override fun showCollectFailure(status: String) {
        // "true" selects the cancel-failed message; any other status selects the collect-failed
        // one.
        if (TextUtils.equals("true", status)) {
            ToastUtil.show(null, context.getString(R.string.psy_course_collect_cancel_failed), 0)
        } else {
            ToastUtil.show(null, context.getString(R.string.psy_course_collect_failed), 0)
        }
    }

    private var orderListener : OrderListener? = null

    /**
     * Replaces any listener set before; only one is held.
     */
    fun setOrderListener(listener: OrderListener) {
        orderListener = listener
    }
}
