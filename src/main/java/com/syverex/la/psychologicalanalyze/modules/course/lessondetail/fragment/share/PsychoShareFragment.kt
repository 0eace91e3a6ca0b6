/*
 * Shows the paged list of share comments for a lesson, with an optional topic image header and an
 * inline reply panel. The first load is deferred until the fragment is both visible to the user
 * and resumed, whichever of the two callbacks comes last. List clicks go to the injected
 * presenter, which passes results back through setData, showPage and refreshList, and drives the
 * reply panel through showReplyPanel and hideReplyPanel. replyPosition is the state shared by the
 * panel: showReplyPanel sets it, the send button and the delayed scroll read it, and
 * hideReplyPanel resets it to -1. The host activity must be PsychoLessonDetailActivity, because
 * several methods cast to it.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.framework.pullrefresh.ItemClickListener
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.framework.ui.SimpleTextWatcher
import com.syverex.la.framework.view.control.ButtonConstants
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.lib.ui.button.DefaultButtonItem
import com.syverex.la.psychologicalanalyze.api.LessonDetailListener
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.adapter.PsychoCommentAdapter
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.ShareReply
import com.valvotro.opencourse.R
import com.valvotro.opencourse.mostcampus.SystemUtils
import kotlinx.android.synthetic.main.fragment_psycho_share.*
import la.syverex.ui.pullrefresh.IRefreshView
import javax.inject.Inject

/**
 * 课程分享列表
 */
class PsychoShareFragment : MstNewBaseFragment(), LessonDetailListener, PsychoShareContract.ShareView{

    /**
     * Set to false after the first loadData(true), so later visibility or resume changes do not
     * reload.
     */
    private var initialLoadPending = true

    @Inject
    lateinit var presenter: PsychoShareContract.SharePresenter

    override fun getRootLayoutId(): Int = R.layout.fragment_psycho_share

    /**
     * Adapter position of the comment being replied to, or -1 while no reply panel is open.
     */
    private var replyPosition = -1

    /**
     * On a pager the visibility hint can arrive before or after onResume; both methods check both
     * conditions so the first load happens once, at whichever call completes the pair.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (initialLoadPending && isVisibleToUser && isResumed) {
            presenter.loadData(true)
            initialLoadPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (initialLoadPending && userVisibleHint && isResumed) {
            presenter.loadData(true)
            initialLoadPending = false
        }
    }

    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initAboveControl()

        val commentAdapter = PsychoCommentAdapter(mutableListOf()) //评论列表adapter
        // Taps on the praise icon or praise text praise the row; a tap on the discuss text opens a
        // reply to it.
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when {
                view.id == R.id.iv_praise || view.id == R.id.tv_praise -> presenter.praise(position)
                view.id == R.id.tv_discuss -> presenter.openReply(position)
            }
        }
        RefreshHelper.setupRecyclerView(refreshView, recycleView, commentAdapter, false, true,
                object : ItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        val item = adapter?.getItem(position)
                        // Only ShareReply rows open a reply on a whole-row tap; other item types
                        // ignore it.
                        if (item is ShareReply) {
                            presenter.openReply(position)
                        }
                    }

                    override fun onPullrefresh(pullToRefresh: IRefreshView?) {
                        presenter.loadData(true)
                    }

                    override fun onLoadMore(pullToRefresh: IRefreshView?) {
                        presenter.loadData(false)
                    }

                })

        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops or starts settling, the list is handed again to the
                // activity's scroll callback, so it can coordinate its own scrolling with this
                // list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    var scrollCallback = (activity as PsychoLessonDetailActivity).scrollCallback
                    scrollCallback?.attachView(recycleView)
                }
            }

        })

        btnSend.setOnClickListener {
            // Sending is ignored while no panel is open, since the position would be -1.
            if (replyPosition >= 0) {
                presenter.sendReply(replyPosition, inputReply.text.toString())
            }
        }
        inputReply.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the input holds at least one character.
                btnSend.isEnabled = inputReply.text.toString().isNotEmpty()
            }
        })
    }

    fun setBottomPadding(bottom: Int) {
        aboveViewContainer.setPadding(0, 0, 0, bottom)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshView.setPullRefreshEnabled(enabled)
    }

    /**
     * offset is the activity scroll callback's count, or 0 when there is no callback; it is
     * subtracted from the scroll distance in scrollToReply.
     */
    override fun showReplyPanel(name: String, position: Int) {
        var offset = (activity as PsychoLessonDetailActivity).scrollCallback?.getCount() ?: 0
        (activity as PsychoLessonDetailActivity).scrollCallback?.setExpanded(true)
        panelReply.visibility = View.VISIBLE
        inputReply.hint = "回复 $name:"
        replyPosition = position
        scrollToReply(position, offset)
    }

    /**
     * Opens the keyboard, then after 300 ms scrolls the list so that the bottom of the replied-to
     * row sits just above the reply panel.
     */
    private fun scrollToReply(position: Int, offset: Int) {
        val manager = recycleView.layoutManager as? LinearLayoutManager
        val headerCount = (recycleView.adapter as? PsychoCommentAdapter)?.headerLayoutCount ?: 0
        // Layout-manager children are indexed from the first visible row, so the child index is
        // the position minus the first visible position plus the header count; a row that is not
        // on screen gives null and nothing happens.
        val view = manager?.getChildAt(position - (manager?.findFirstVisibleItemPosition() ?: 0) + headerCount)
        if (view != null) {
            val itemScreenY = getScreenY(view)
            val itemHeight = view.height
            //弹出软键盘
            SystemUtils.showKeyBoard(inputReply)
            //展示回复EditText后滑动列表使上一次的操作列表展示在评论框上方
            inputReply.postDelayed({
                run {
                    // The panel may have been hidden during the 300 ms delay; then neither the
                    // listener nor the scroll is applied.
                    if (replyPosition < 0) return@run
                    inputReply.addOnLayoutChangeListener(layoutChangeListener)
                    val panelScreenY = getScreenY(panelReply)
                    // Distance is row bottom minus panel top minus offset: a row bottom at 900,
                    // panel top at 700 and offset 50 scroll the list up by 150.
                    recycleView.smoothScrollBy(0, itemScreenY + itemHeight - panelScreenY - offset)
                }
            }, 300)
        }
    }

    private fun getScreenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Hides the panel once the keyboard appears to have gone, checked 100 ms after each layout
     * change of the input.
     */
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            inputReply.postDelayed({
                val sH = SystemUtils.getScreenHeight(activity)
                // True when the input's top lies in the bottom third of the screen: with a height
                // of 1920, an input at 1800 leaves 120, which is at most 640, so the panel hides;
                // an input at 1000 leaves 920 and it stays.
                if (sH - getScreenY(inputReply) <= sH / 3) {
                    hideReplyPanel()
                }
            }, 100)
        }
    }

    /**
     * Reverses showReplyPanel: collapses the activity header, removes the layout listener so it
     * stops firing, hides the panel, resets the position and text, and closes the keyboard.
     */
    override fun hideReplyPanel() {
        (activity as PsychoLessonDetailActivity).scrollCallback?.setExpanded(false)
        inputReply.removeOnLayoutChangeListener(layoutChangeListener)
        panelReply.visibility = View.INVISIBLE
        replyPosition = -1
        inputReply.setText("")
        SystemUtils.hideSoftInput(inputReply)
    }

    /**
     * Registers the empty-state and error-state views for four scene names, each with a retry
     * button.
     */
    fun initAboveControl() {
        getAboveControl().registerConfig(
                "no_data", DefaultStateConfig(
                AppContext.getString(R.string.psycho_no_data))
                .withSubtitle(AppContext.getString(R.string.psycho_no_data_sub))
                .withButtons(ButtonConstants.retryButton))
        getAboveControl().registerConfig(
                "network_not_open", DefaultStateConfig(
                AppContext.getString(R.string.lf_above_show_network_error))
                .withButtons(ButtonConstants.retryButton))
        getAboveControl().registerConfig(
                "network_error", DefaultStateConfig(
                AppContext.getString(R.string.lf_above_show_network_error))
                .withButtons(ButtonConstants.retryButton))
        // The unknown-error scene uses its own retry button item built with the retry text and id
        // 1 instead of the shared retry button.
        getAboveControl().registerConfig(
                "unknow", DefaultStateConfig(
                AppContext.getString(R.string.lf_above_unkonw_error))
                .withButtons(DefaultButtonItem(
                        AppContext.getString(R.string.psycho_retry),
                        1)))
    }

    /**
     * Called with the loaded lesson detail; a null topic counts as blank. A blank topic removes
     * any header, and a non-blank one adds a single image header only if none exists yet.
     */
    override fun onLessonDetailLoaded(entity: PsychoLessonDetailEntity) {
        val adapter = recycleView.adapter as? PsychoCommentAdapter
        adapter?.let {
            val share = entity.appShareTopic ?: ""
            if (share.isBlank()) {
                if (adapter.headerLayoutCount > 0) {
                    adapter.removeAllHeaderView()
                }
            } else {
                if (adapter.headerLayoutCount <= 0) {
                    val v = layoutInflater.inflate(R.layout.head_paycho_topic2, null)
                    ImageFacade.display(v.findViewById<ImageView>(R.id.topic), share, ImageOptions.gridIconOptions)
                    adapter.setHeaderView(v)
                }
            }
        }
    }

    /**
     * Passes the page to RefreshHelper, which updates the refresh view and list for a first or
     * next page, success or failure, and whether more pages follow.
     */
    override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {
        RefreshHelper.refreshData(refreshView, recycleView, data, isSuccess, isFirst, hasNext, false)
    }

    /**
     * Replaces the whole adapter list; nothing happens if the adapter is not a
     * PsychoCommentAdapter.
     */
    override fun setData(data: List<MultiItemEntity>) {
        (recycleView.adapter as? PsychoCommentAdapter)?.setNewData(data)
    }

    /**
     * Redraws every row; the position argument is not used to limit the update.
     */
    override fun refreshList(position: Int) {
        val adapter = recycleView.adapter as? PsychoCommentAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
