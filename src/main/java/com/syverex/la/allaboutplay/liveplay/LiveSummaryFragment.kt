/*
 * Shows a summary after a live lesson: viewing statistics, quiz results and up to four recommended
 * commodities that can be bought or added to a study list. Once the views are bound, afterViewBind
 * wires the click handlers and builds the grid over recommendList. It then asks the injected
 * presenter to load the summary for the "lesson_id" argument, and the presenter answers through
 * showLiveSummary or showSummaryError. A buy click records boughtCommodityId before calling
 * createOrder, so the payment result events tagged PAY_SUCCESS and PAY_CANCEL can later find the
 * matching items and update their boughtStatus.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Intent
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.FragmentManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindColor
import butterknife.BindView
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.util.text.StringUtils2
import com.syverex.la.mix.PaymentCenterActivity
import com.syverex.la.personal.LearnActivity
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CreateOrderEntity
import com.valvotro.opencourse.entity.LiveRecommendEntity
import com.valvotro.opencourse.entity.LiveSummarizeData
import com.valvotro.opencourse.ui.adapter.LiveSummarizeRecommendAdapter
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.include_live_summarize.*
import org.simple.eventbus.Subscriber

/**
 * Implements the live-play view callbacks; views are bound by ButterKnife and the presenter is
 * injected by Dagger before afterViewBind runs.
 */
class LiveSummaryFragment : MstNewBaseFragment(), LivePlayContract2.LivePlayView, HasSupportFragmentInjector {

    @BindView(R.id.live_summarize_content_ll)
    lateinit var mContentView: View
    @BindView(R.id.live_summarize_error_rl)
    lateinit var errorView: View
    @BindView(R.id.live_summarize_study_time_tv)
    lateinit var studyTimeTv: TextView
    @BindView(R.id.live_summarize_study_talk_tv)
    lateinit var talkAmountTv: TextView
    @BindView(R.id.live_summarize_study_ask_tv)
    lateinit var askAmountTv: TextView
    @BindView(R.id.live_summarize_question_ranking_tv)
    lateinit var rankingTv: TextView
    @BindView(R.id.live_summarize_question_right_percent_tv)
    lateinit var rightPercentTv: TextView
    @BindView(R.id.live_summarize_question_right_amount_tv)
    lateinit var rightAmountTv: TextView
    @BindView(R.id.live_summarize_question_wrong_amount_tv)
    lateinit var wrongAmountTv: TextView
    @BindView(R.id.live_summarize_study_amount_tv)
    lateinit var studyAmountTv: TextView
    @BindView(R.id.live_summarize_question_rl)
    lateinit var questionLayout: View
    @BindView(R.id.live_summarize_question_right_percent_pb)
    lateinit var percentPb: ProgressBar
    @BindView(R.id.live_summarize_recommend_rl)
    lateinit var recommendLayout: View
    @BindView(R.id.live_summarize_recommend_rcy)
    lateinit var rcy: RecyclerView
    @BindView(R.id.live_summarize_recommend_add_tv)
    lateinit var addAll: View
    @BindView(R.id.live_summarize_recommend_to_study_list_tv)
    lateinit var studyListTv: View
    @BindView(R.id.live_summarize_recommend_title_tv)
    lateinit var systemOrTeacherTitleTv: TextView

    @BindView(R.id.live_summarize_try_again_bt)
    lateinit var tryAgainBt: Button

    /**
     * Created in setupRecyclerView over recommendList and notified whenever that list or its items
     * change.
     */
    private lateinit var recommendAdapter: LiveSummarizeRecommendAdapter

    /**
     * Data shown in the grid; mutated in place by bindRecommendations and the payment subscribers
     * rather than replaced.
     */
    private val recommendList = mutableListOf<LiveRecommendEntity>()

    /**
     * Commodity of the most recent buy click, used to match payment events; reset to 0 only on
     * cancel.
     */
    private var boughtCommodityId = 0

    /**
     * Set only by showLiveSummary; the add handlers read it, and they can only act once a summary
     * has filled recommendList.
     */
    private lateinit var summarize: LiveSummarizeData

    @Inject
    lateinit var mPresenter: LivePlayContract2.LivePlayPresenter

    /**
     * Highlight colour applied to ranges of the statistics strings.
     */
    @BindColor(R.color.color_fc213b)
    @JvmField var mRedColor = 0

    /**
     * Cleared in onDestroyView so the fragment does not keep a reference to a destroyed view
     * hierarchy.
     */
    private var rootView: View? = null

    override fun getRootLayoutId(): Int = R.layout.include_live_summarize

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        this.rootView = rootView
        super.afterViewBind(rootView, savedInstanceState)

        bindExpandCollapse()

        studyListTv.setOnClickListener {
            LearnActivity.start(mContext)
        }

        addAll.setOnClickListener {
            // Nothing is loaded yet, so this early return also keeps summarize from being read
            // before showLiveSummary set it.
            if (recommendList.size == 0) return@setOnClickListener

            val ids = mutableListOf<Int>()
            val rcIds = mutableListOf<Int>()

            // Skips untitled items and those already in the list (isInList == 1); e.g. items A (in
            // list), B, C (untitled) send only B's commodityId and rcId.
            recommendList.indices
                    .filterNot { TextUtils.isEmpty(recommendList[it].title) || recommendList[it].isInList == 1 }
                    .forEach {
                        ids.add(recommendList[it].commodityId)
                        rcIds.add(recommendList[it].rcId)
                    }

            // Every titled item is already in the list, so the user is told instead of sending an
            // empty request.
            if (ids.size == 0) {
                ToastUtil.show(mContext, R.string.str_already_add_to_list)
                return@setOnClickListener
            }

            // Recommendation ids are only sent for teacher-set recommendations
            if (summarize.isTeacherSet == 0) {
                rcIds.clear()
            }
            mPresenter.addToStudyList(ids, rcIds)
        }

        setupRecyclerView()

        // A missing argument is sent as an empty lesson id rather than skipping the load.
        mPresenter.loadLiveSummary(arguments?.getString("lesson_id") ?: "")
    }

    /**
     * The close and expand controls mirror each other: close hides the summary scroll view and
     * backBone and shows expandSummarize, and expand reverses all three.
     */
    private fun bindExpandCollapse() {
        live_summarize_close_tv.setOnClickListener {
            val summarizeView = live_summarize_sv
            summarizeView.visibility = View.GONE
            val backBoneView = backBone
            backBoneView.visibility = View.GONE
            val expandLayout = expandSummarize
            expandLayout.visibility = View.VISIBLE
        }
        expandSummarize.setOnClickListener {
            val summarizeView = live_summarize_sv
            summarizeView.visibility = View.VISIBLE
            val backBoneView = backBone
            backBoneView.visibility = View.VISIBLE
            val expandLayout = expandSummarize
            expandLayout.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {

        rcy.setHasFixedSize(true)
        // Two columns, which is why bindRecommendations pads odd counts with one extra item.
        rcy.layoutManager = GridLayoutManager(mContext, 2)
        recommendAdapter = LiveSummarizeRecommendAdapter(recommendList)
        rcy.adapter = recommendAdapter

        recommendAdapter.setOnclickListener(object : LiveSummarizeRecommendAdapter.OnclickListener {
            override fun onBuyClick(position: Int) {
                // Recorded before the order request so the later PAY_SUCCESS or PAY_CANCEL event
                // can find this item.
                boughtCommodityId = recommendList[position].commodityId
                // An item the adapter cannot return is sent as an empty commodity id.
                mPresenter.createOrder(recommendAdapter.getItem(position)?.commodityId?.toString() ?: "", "1")
            }

            override fun onAddClick(position: Int) {
                val ids = mutableListOf<Int>()
                val rcIds = mutableListOf<Int>()
                // A missing item falls back to id 0 in both lists; rcIds is emptied below for
                // system recommendations, as in the add-all handler.
                ids.add(recommendAdapter.getItem(position)?.commodityId ?: 0)
                rcIds.add(recommendAdapter.getItem(position)?.rcId ?: 0)
                if (summarize.isTeacherSet == 0) {
                    rcIds.clear()
                }
                mPresenter.addToStudyList(ids, rcIds)
            }
        })
    }

    fun showIn(fragmentManager: FragmentManager, @IdRes containerId: Int) {
        // Guards against adding the same fragment instance a second time; commit schedules the
        // transaction rather than running it immediately.
        if (isAdded) return
        fragmentManager.beginTransaction()?.add(containerId, this, null)?.commit()
    }

    /**
     * Fills the statistics rows, the recommendations and the quiz block, then swaps the error view
     * for the content view.
     */
    override fun showLiveSummary(summary: LiveSummarizeData) {

        summarize = summary

        val watchDetail = summary.watchDetail
        var str = mContext.getString(R.string.str_live_summarize_study_amount).format(watchDetail.watchTimes.toString(), watchDetail.teacherName)
        studyAmountTv.text = StringUtils2.colorRange(str, mRedColor, 1, str.indexOf(""))

        // A zero count shows a fixed message instead of a formatted "0"; the talk and ask rows
        // below follow the same rule.
        if (watchDetail.watchDuration == 0) {
            studyTimeTv.text = mContext.getString(R.string.str_live_study_time_so_short)
        } else {
            str = mContext.getString(R.string.str_live_summarize_study_time).format(watchDetail.watchDuration.toString())
            studyTimeTv.text = StringUtils2.colorRange(str, mRedColor, str.indexOf("") + 1, str.indexOf(""))
        }

        if (watchDetail.interactTimes == 0) {
            talkAmountTv.text = mContext.getString(R.string.str_live_no_talk)
        } else {
            str = mContext.getString(R.string.str_live_summarize_talk_amount).format(watchDetail.interactTimes.toString())
            talkAmountTv.text = StringUtils2.colorRange(str, mRedColor, str.indexOf("") + 1, str.indexOf(""))
        }

        if (watchDetail.quizTimes == 0) {
            askAmountTv.text = mContext.getString(R.string.str_live_no_ask)
        } else {
            str = mContext.getString(R.string.str_live_summarize_ask_amount).format(watchDetail.quizTimes.toString())
            askAmountTv.text = StringUtils2.colorRange(str, mRedColor, str.indexOf("") + 1, str.indexOf(""))
        }

        bindRecommendations(summary)

        val answerDetail = summary.answerDetail
        // The quiz block is shown only when hasAnswer is exactly 1; percentage feeds both the text
        // and the progress bar value.
        if (answerDetail.hasAnswer == 1) {
            rankingTv.text = answerDetail.rank
            rightPercentTv.text = mContext.getString(R.string.liveplay_formatter_right_stats2, answerDetail.percentage)
            percentPb.progress = answerDetail.percentage
            rightAmountTv.text = mContext.getString(R.string.str_live_summarize_right_amount).format(answerDetail.correctTimes)
            wrongAmountTv.text = mContext.getString(R.string.str_live_summarize_wrong_amount).format(answerDetail.incorrectTimes)

            questionLayout.visibility = View.VISIBLE
        } else {
            questionLayout.visibility = View.GONE
        }

        // Undoes what showSummaryError did, so a successful retry shows the content again.
        mContentView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    private fun bindRecommendations(data: LiveSummarizeData) {
        // Declared var because taking a sub-list replaces the reference below.
        var list: MutableList<LiveRecommendEntity>? = data.inventoryList

        if (list == null || list.size == 0) {
            recommendLayout.visibility = View.GONE
            return
        }

        // At most four items; odd counts are padded with an empty item to fill the two-column grid
        when {
            // E.g. 6 items keep the first 4, and 3 items get one blank entry for 4 cells; 2 and 4
            // stay as they are. The add appends to the summary's own inventoryList, not to a copy.
            list.size > 4 -> list = list.subList(0, 4)
            list.size == 1 || list.size == 3 -> list.add(LiveRecommendEntity())
        }

        // Replaces the previous contents, so a reload does not duplicate items.
        recommendList.clear()
        recommendList.addAll(list)
        recommendAdapter.notifyDataSetChanged()

        // isTeacherSet 0 selects the system title; any other value selects the teacher title.
        if (data.isTeacherSet == 0) {
            systemOrTeacherTitleTv.setText(R.string.str_system_recommend)
        } else {
            systemOrTeacherTitleTv.setText(R.string.str_teacher_recommend)
        }
    }

    override fun showSummaryError() {

        // The retry listener is reassigned on every error and reloads with the same lesson id.
        tryAgainBt.setOnClickListener {
            mPresenter.loadLiveSummary(arguments?.getString("lesson_id") ?: "")
        }
        mContentView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun showOrderCreated(commodityID: String, order: CreateOrderEntity) {
        // For orderStatus 3 only a toast is shown; any other status opens the payment screen with
        // the order details as extras.
        if (order.orderStatus == 3) {
            ToastUtil.show(context, "")
        } else {
            val intent = Intent(context, PaymentCenterActivity::class.java)
            intent.putExtra("orderType", 1)
            intent.putExtra("orderNo", order.orderNo)
            intent.putExtra("commodityName", order.commodityName)
            intent.putExtra("totalPrice", order.totalPrice)
            intent.putExtra("totalCount", order.totalCount)
            startActivity(intent)
        }
    }

    /**
     * Marks every item with the recorded commodity id as boughtStatus 2; boughtCommodityId is
     * kept, unlike on cancel.
     */
    @Subscriber(tag = "PAY_SUCCESS")
    fun showBoughtSucceed(payload: Int) {
        (0 until recommendList.size)
                .filter { boughtCommodityId == recommendList[it].commodityId }
                .forEach { recommendList[it].boughtStatus = 2 }
        recommendAdapter.notifyDataSetChanged()
    }

    /**
     * Returns matching items to boughtStatus 1 and clears the recorded id, so later payment events
     * match nothing until the next buy click.
     */
    @Subscriber(tag = "PAY_CANCEL")
    fun showCancelPurchase(payload: Int) {
        (0 until recommendList.size)
                .filter { boughtCommodityId == recommendList[it].commodityId }
                .forEach { recommendList[it].boughtStatus = 1 }
        boughtCommodityId = 0
        recommendAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    companion object factory {
        /**
         * Stores the lesson id under "lesson_id", the key read by afterViewBind and the retry
         * button.
         */
        fun newInstance(lessonID: String): LiveSummaryFragment {
            val fragment = LiveSummaryFragment()
            val args = Bundle()
            args.putString("lesson_id", lessonID)
            fragment.arguments = args
            return fragment
        }
    }
}
