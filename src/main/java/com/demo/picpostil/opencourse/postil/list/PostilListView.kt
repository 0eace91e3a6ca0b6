/*
 * Shows a list of postil entries in one RecyclerView and switches it between a collapsed title bar
 * and an expanded list. There is one pair of layouts on the left (psL views) and one on the right
 * (psP views). setData filters and loads the entries, updateMode picks a mode from list size and
 * orientation, and applyMode shows the matching views. The mode string is shared state: each show
 * helper rewrites it, and click handlers, scrollToPostil and onConfigurationChanged change state
 * only through those helpers. When delete is enabled, a long press toggles a mark in the adapter
 * and attaches scroll and touch listeners that clear it again.
 */
package com.demo.picpostil.opencourse.postil.list

import android.content.Context
import android.content.res.Configuration
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Space
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.framework.ui.ActivityUtils
import com.valvotro.opencourse.R

/**
 * Accepts a null list and an empty list alike; both end in the hidden default mode.
 */
class PostilListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * L modes are chosen when ActivityUtils.isLandscape is true and P modes otherwise. FUN shows
     * the title bar with the "open" text, POSTIL shows the list, and DEFAULT hides everything.
     */
    companion object {
        private const val MODE_DEFAULT = "default"
        private const val MODE_P_FUN = "p_fun"
        private const val MODE_P_POSTIL = "p_postil"
        private const val MODE_L_POSTIL = "l_postil"
        private const val MODE_L_FUN = "l_fun"
    }

    /**
     * Read only by updateAdapter, which installs or removes the item click listeners to match it.
     */
    private var deleteAble = false
    /**
     * Besides updateMode and resetState, every set...Visible(true) call overwrites this, while
     * hide calls leave it unchanged.
     */
    private var mode = MODE_DEFAULT

    /**
     * Filtered copy of the adapter data, kept in the same order; its size feeds every count text,
     * and delete removes the same index from both lists.
     */
    private val postils = mutableListOf<PostilEntity>()
    private var eventListener: PostilCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_postil_list, this)


    }

    /**
     * The adapter is only created here, on first attach. setData called before attach fills
     * postils but has no adapter to pass the entries to.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initClickEvent()
        initPostilList()
        updateAdapter()
    }

    /**
     * Replaces the entries first, because updateMode decides between DEFAULT and a FUN mode from
     * postils being empty.
     */
    fun setData(list: List<PostilEntity>?) {
        addPostilsList(list)
        updateMode()
    }


    /**
     * A non-empty list always starts collapsed (a FUN mode), even if it was expanded before this
     * call.
     */
    fun updateMode() {
        if (postils.isEmpty()) {
            mode = MODE_DEFAULT
        } else {
            if (ActivityUtils.isLandscape(context)) {
                mode = MODE_L_FUN
            } else {
                mode = MODE_P_FUN
            }
        }
        applyMode()
    }

    /**
     * Expands the list if it is collapsed, then scrolls the entry whose labelCode matches to the
     * top. The scroll waits 200 ms only when this call has just switched from collapsed to
     * expanded; otherwise it is posted with no delay.
     */
    fun scrollToPostil(labelCode: String) {
        if (postils.isEmpty()) {
            // Returns without changing mode or notifying the listener.
            visibility = View.GONE
            return
        }
        var needDelay = true
        when (mode) {
            MODE_P_FUN -> {
                setRightFunVisible(false)
                setRightPostilVisible(true)
                // Same arguments applyMode sends for MODE_P_POSTIL. Click handlers pass true as
                // the second argument, while programmatic changes like this one pass false.
                eventListener?.onDeleteModeChanged(true, false)
            }
            MODE_P_POSTIL -> {
                needDelay = false
            }
            MODE_L_FUN -> {
                setLeftFunVisible(false)
                setLeftPostilVisible(true)
                eventListener?.onDeleteModeChanged(false, false)
            }
            MODE_L_POSTIL -> {
                needDelay = false
            }
            MODE_DEFAULT -> {
                needDelay = false
            }
        }
        // Stays -1 when nothing matches, and the posted runnable then does nothing. Because
        // forEachIndexed keeps overwriting, a duplicated labelCode resolves to its last index.
        var scrollPos = -1
        val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        adapterP?.data?.forEachIndexed { index, postil ->
            if (TextUtils.equals(postil.labelCode, labelCode)) {
                scrollPos = index
            }
        }
        // The RecyclerView is looked up again inside the runnable. An offset of 0 aligns the
        // item's top with the list's top.
        postDelayed({
            if (scrollPos != -1) {
                val m = findViewById<RecyclerView>(R.id.psLRvMsgList).layoutManager as? LinearLayoutManager
                m?.scrollToPositionWithOffset(scrollPos, 0)
            }
        }, if (needDelay) 200L else 0L)

    }

    /**
     * Applies at once if the adapter exists; otherwise it takes effect when onAttachedToWindow
     * calls updateAdapter.
     */
    fun setDeleteAble(has: Boolean) {
        this.deleteAble = has
        updateAdapter()
    }

    /**
     * Returns a new list built from the adapter data, so it reflects deletions. It is empty before
     * the adapter has been created.
     */
    fun getPostils(): List<PostilEntity> {
        val ret = mutableListOf<PostilEntity>()
        val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        adapterP?.apply {
            ret.addAll(data)
        }

        return ret
    }

    /**
     * True while the list is expanded on either side.
     */
    fun isPostilMode(): Boolean {
        return MODE_P_POSTIL == mode || MODE_L_POSTIL == mode
    }


    fun setEventHandleListener(listener: PostilCallback?) {
        eventListener = listener
    }

    /**
     * Creates the adapter and layout manager only once, so a detach and reattach keeps the loaded
     * data.
     */
    private fun initPostilList() {
        val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        if (adapterP == null) {
            val pAdapter = PostilAdapter()
            findViewById<RecyclerView>(R.id.psLRvMsgList).adapter = pAdapter
            findViewById<RecyclerView>(R.id.psLRvMsgList).layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Expanding always reports through onDeleteModeChanged and collapsing through
     * onItemDeleteToggled. The first argument is false for the psL views and true for the psP
     * views, matching applyMode. Because this runs on every attach, each setOnClickListener
     * replaces the previous handler.
     */
    private fun initClickEvent() {
        findViewById<View>(R.id.psLTvMsgFunTitleCloseBg).setOnClickListener {
            showPostilList()
            eventListener?.onDeleteModeChanged(false, true)
        }
        findViewById<View>(R.id.psLSpaceMsgFunBg).setOnClickListener {
            collapseList()
            eventListener?.onItemDeleteToggled(false, true)
        }

        findViewById<Space>(R.id.psLSpaceRight).setOnClickListener {
            collapseList()
            eventListener?.onItemDeleteToggled(false, true)

        }

        findViewById<TextView>(R.id.psPTvMsgFunTitleColse).setOnClickListener {
            showPostilLayout()
            eventListener?.onDeleteModeChanged(true, true)

        }

        findViewById<TextView>(R.id.psPTvMsgFunTitle).setOnClickListener {
            showFunLayout()
            eventListener?.onItemDeleteToggled(true, true)
        }

        findViewById<Space>(R.id.psPSpaceTop).setOnClickListener {
            showFunLayout()
            eventListener?.onItemDeleteToggled(true, true)
        }
    }

    /**
     * Hiding does not touch mode, so mode ends as MODE_L_POSTIL from the show call.
     */
    private fun showPostilList() {
        setLeftPostilVisible(true)
        setLeftFunVisible(false)
    }

    /**
     * Leaves mode at MODE_L_FUN and clears any delete mark before collapsing.
     */
    private fun collapseList() {
        setLeftPostilVisible(false)
        setLeftFunVisible(true)
        unSelectAllItem(-1)
    }

    private fun showPostilLayout() {
        setRightPostilVisible(true)
        setRightFunVisible(false)
    }

    /**
     * Portrait counterpart of collapseList, ending in MODE_P_FUN.
     */
    private fun showFunLayout() {
        setRightPostilVisible(false)
        setRightFunVisible(true)
        unSelectAllItem(-1)
    }

    /**
     * Keeps only entries whose labelCode parses to an Int greater than 0. For example, "12" is
     * kept, while "0", "-3", "abc", a null labelCode and "99999999999" (Int overflow throws
     * NumberFormatException) are all dropped.
     */
    private fun addPostilsList(list: List<PostilEntity>?) {
        postils.clear()
        if (!list.isNullOrEmpty()) {
            val temp = mutableListOf<PostilEntity>()
            list.forEach { postil ->
                //去除一些labelCode非数字的脏数据
                var valid = false
                try {
                    // With a null labelCode the safe call skips toInt, so valid stays false.
                    postil.labelCode?.toInt()?.apply {
                        if (this > 0) {
                            valid = true
                        }
                    }
                } catch (e: NumberFormatException) {
                    valid = false
                }
                if (valid) {
                    temp.add(postil)
                }
            }
            postils.addAll(temp)
            val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
            // Only reached for a non-empty input; postils and the adapter receive separate list
            // objects holding the same entries.
            adapterP?.setNewData(temp)
        }
    }

    /**
     * Called when the last entry is deleted. It hides only the part matching the current mode,
     * then hides the whole view without notifying the listener.
     */
    private fun resetState() {
        when (mode) {
            MODE_P_FUN -> setRightFunVisible(false)
            MODE_P_POSTIL -> setRightPostilVisible(false)
            MODE_L_FUN -> setLeftFunVisible(false)
            MODE_L_POSTIL -> setLeftPostilVisible(false)
        }
        mode = MODE_DEFAULT
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }

    }


    /**
     * Attached only while an item is marked. A single scroll step whose dy exceeds the touch slop
     * clears the mark; for example, with a slop of 16 px, dy 20 clears it and dy 10 does not. A
     * negative dy never clears it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //划动距离
            val scrollDistence = ViewConfiguration.get(context).scaledTouchSlop
            if (dy > scrollDistence) {
                unSelectAllItem(-1)
            }
        }

    }

    /**
     * Attached together with scrollListener. A press on empty list space, where no child lies
     * under the finger, clears the mark.
     */
    private val touchItemListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_DOWN) {
                val child = rv.findChildViewUnder(e.x, e.y)

                when (child) {
                    null -> {
                        unSelectAllItem(-1)
                    }
                }
            }
            // Returning false never steals the gesture, so children still get their clicks.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

    }


    /**
     * Installed only when deleteAble is true.
     */
    private val chidClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            val postilAdapter = adapter as? PostilAdapter
            when (view.id) {
                R.id.ilpRoot -> {
                    unSelectAllItem(-1)
                }
                R.id.ilpContent -> {
                    unSelectAllItem(-1)
                }
                R.id.ilpDelete -> {
                    postilAdapter?.apply {
                        // The labelCode is read before remove, while the item is still at this
                        // position.
                        eventListener?.onSelectionChanged(getItem(position)?.labelCode)
                        remove(position)
                    }
                    // Relies on postils matching the adapter's order index for index.
                    postils.removeAt(position)
                    if (postils.isEmpty()) {
                        resetState()
                    } else {
                        // The list is non-empty, so only the count texts change and the mode stays
                        // as it is.
                        updateTitleNum()
                    }
                }
            }
        }


    }
    /**
     * Returning true consumes the long press, so no child click follows it.
     */
    private val chidLongClickListener = object : BaseQuickAdapter.OnItemChildLongClickListener {
        override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
            selectItem(position)
            return true
        }

    }

    /**
     * A null adapter (before the first attach) makes both branches do nothing.
     */
    private fun updateAdapter() {
        val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        if (deleteAble) {
            adapterP?.apply {
                onItemChildLongClickListener = chidLongClickListener
                onItemChildClickListener = chidClickListener
            }
        } else {
            adapterP?.apply {
                onItemChildLongClickListener = null
                onItemChildClickListener = null
            }
        }

    }

    /**
     * toggleDeleteAt returns the new mark state. Null (no adapter) counts as false, so the
     * clearing listeners are attached only while the result is true.
     */
    private fun selectItem(position: Int) {
        val adapter = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        val selected: Boolean? = adapter?.toggleDeleteAt(position)
        toggleScrollListener(selected ?: false)
    }

    private fun toggleScrollListener(add: Boolean) {
        if (add) {
            findViewById<RecyclerView>(R.id.psLRvMsgList).addOnScrollListener(scrollListener)
            findViewById<RecyclerView>(R.id.psLRvMsgList).addOnItemTouchListener(touchItemListener)

        } else {
            findViewById<RecyclerView>(R.id.psLRvMsgList).removeOnScrollListener(scrollListener)
            findViewById<RecyclerView>(R.id.psLRvMsgList).removeOnItemTouchListener(touchItemListener)

        }
    }

    /**
     * Every call in this class passes -1. The return value is ignored, and the scroll and touch
     * listeners are always detached.
     */
    private fun unSelectAllItem(position: Int) {
        val adapterP = findViewById<RecyclerView>(R.id.psLRvMsgList).adapter as? PostilAdapter
        adapterP?.toggleDeleteAt(position)
        toggleScrollListener(false)
    }

    /**
     * 按当前模式切换布局并通知监听
     */
    private fun applyMode() {
        // Each branch hides the other three parts and shows its own. The show helper sets mode
        // back to the value already chosen. DEFAULT notifies nobody.
        when (mode) {
            MODE_P_POSTIL -> {
                setLeftPostilVisible(false)
                setLeftFunVisible(false)
                setRightFunVisible(false)
                setRightPostilVisible(true)

                visibility = View.VISIBLE
                eventListener?.onDeleteModeChanged(true, false)

            }
            MODE_L_FUN -> {
                setLeftPostilVisible(false)
                setLeftFunVisible(true)
                setRightFunVisible(false)
                setRightPostilVisible(false)

                visibility = View.VISIBLE
                eventListener?.onItemDeleteToggled(false, false)
            }
            MODE_P_FUN -> {
                setLeftPostilVisible(false)
                setLeftFunVisible(false)
                setRightFunVisible(true)
                setRightPostilVisible(false)

                visibility = View.VISIBLE

                eventListener?.onItemDeleteToggled(true, false)
            }
            MODE_L_POSTIL -> {
                setLeftPostilVisible(true)
                setLeftFunVisible(false)
                setRightFunVisible(false)
                setRightPostilVisible(false)

                visibility = View.VISIBLE

                eventListener?.onDeleteModeChanged(false, false)
            }
            MODE_DEFAULT -> {
                setLeftPostilVisible(false)
                setLeftFunVisible(false)
                setRightFunVisible(false)
                setRightPostilVisible(false)
                visibility = View.GONE
            }
        }
    }

    /**
     * Showing sets MODE_L_FUN, and hiding leaves mode alone. The count is rewritten on every call,
     * so 3 entries give "(3)".
     */
    private fun setLeftFunVisible(has: Boolean) {
        if (has) mode = MODE_L_FUN
        val visible = if (has) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<View>(R.id.psLTvMsgFunTitleCloseBg).visibility = visible
        findViewById<TextView>(R.id.psLTvMsgFunTitleClose).text = context.getString(R.string.postil_list_open)
        findViewById<TextView>(R.id.psLTvMsgFunTitleClose).visibility = visible


        findViewById<TextView>(R.id.psLTvMsgFunTitleNumColse).text = "(" + postils.size + ")"
        findViewById<TextView>(R.id.psLTvMsgFunTitleNumColse).visibility = visible
    }

    /**
     * The left and right lists share the one RecyclerView psLRvMsgList. Showing pins its four
     * edges to psLMsgList. Hiding does not change the RecyclerView's own visibility or
     * constraints; it only moves when the other side is shown.
     */
    private fun setLeftPostilVisible(has: Boolean) {
        val visible = if (has) {
            mode = MODE_L_POSTIL
            findViewById<RecyclerView>(R.id.psLRvMsgList).visibility = View.VISIBLE
            val l = findViewById<RecyclerView>(R.id.psLRvMsgList).layoutParams as? ConstraintLayout.LayoutParams
            if (l != null) {
                l.leftToLeft = R.id.psLMsgList
                l.topToTop = R.id.psLMsgList
                l.rightToRight = R.id.psLMsgList
                l.bottomToBottom = R.id.psLMsgList
                // Reassigning layoutParams requests a new layout, so the new constraints take
                // effect.
                findViewById<RecyclerView>(R.id.psLRvMsgList).layoutParams = l
            }
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<Space>(R.id.psLSpaceRight).visibility = visible
        findViewById<View>(R.id.psLVMsgBg).visibility = visible
        findViewById<View>(R.id.psLMsgList).visibility = visible
        findViewById<View>(R.id.psLVMsgFunLine).visibility = visible
        findViewById<Space>(R.id.psLSpaceMsgFunLeft).visibility = visible
        findViewById<TextView>(R.id.psLTvMsgFunTitle).text = context.getString(R.string.postil_list_close)
        findViewById<TextView>(R.id.psLTvMsgFunTitle).visibility = visible


        findViewById<TextView>(R.id.psLTvMsgFunTitleNum).text = "(" + postils.size + ")"
        findViewById<TextView>(R.id.psLTvMsgFunTitleNum).visibility = visible
        findViewById<Space>(R.id.psLSpaceMsgFunRight).visibility = visible
        findViewById<View>(R.id.psLSpaceMsgFunBg).visibility = visible
    }

    /**
     * Showing sets MODE_P_FUN. The one title view holds both the "open" text and the count, for
     * example "…(3)".
     */
    private fun setRightFunVisible(has: Boolean) {
        if (has) mode = MODE_P_FUN
        val visible = if (has) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<TextView>(R.id.psPTvMsgFunTitleColse).text = context.getString(R.string.postil_list_open) + "(" + postils.size + ")"
        findViewById<TextView>(R.id.psPTvMsgFunTitleColse).visibility = visible
    }

    /**
     * Same as setLeftPostilVisible but anchors the shared RecyclerView to psPMsgList and sets
     * MODE_P_POSTIL.
     */
    private fun setRightPostilVisible(has: Boolean) {
        val visible = if (has) {
            mode = MODE_P_POSTIL
            findViewById<RecyclerView>(R.id.psLRvMsgList).visibility = View.VISIBLE
            val l = findViewById<RecyclerView>(R.id.psLRvMsgList).layoutParams as? ConstraintLayout.LayoutParams
            if (l != null) {
                l.leftToLeft = R.id.psPMsgList
                l.topToTop = R.id.psPMsgList
                l.rightToRight = R.id.psPMsgList
                l.bottomToBottom = R.id.psPMsgList
                findViewById<RecyclerView>(R.id.psLRvMsgList).layoutParams = l
            }
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<Space>(R.id.psPSpaceTop).visibility = visible
        findViewById<View>(R.id.psPVMsgBg).visibility = visible

        findViewById<TextView>(R.id.psPTvMsgFunTitle).text = context.getString(R.string.postil_list_close) + "(" + postils.size + ")"
        findViewById<TextView>(R.id.psPTvMsgFunTitle).visibility = visible
        findViewById<View>(R.id.psPVMsgFunLine).visibility = visible
        findViewById<View>(R.id.psPMsgList).visibility = visible
    }


    /**
     * Refreshes the counts on both sides, whichever is visible; a delete from 5 to 4 entries makes
     * every count read 4.
     */
    private fun updateTitleNum() {
        findViewById<TextView>(R.id.psPTvMsgFunTitle).text = context.getString(R.string.postil_list_close) + "(" + postils.size + ")"
        findViewById<TextView>(R.id.psPTvMsgFunTitleColse).text = context.getString(R.string.postil_list_open) + "(" + postils.size + ")"

        findViewById<TextView>(R.id.psLTvMsgFunTitleNum).text = "(" + postils.size + ")"
        findViewById<TextView>(R.id.psLTvMsgFunTitleNumColse).text = "(" + postils.size + ")"
    }

    /**
     * Moves the current state to the side that matches the new orientation and keeps it expanded
     * or collapsed, without notifying the listener. Hiding first, then showing, leaves mode at the
     * shown side's value; for example, MODE_P_POSTIL turned landscape ends as MODE_L_POSTIL. A
     * mode that already matches the orientation, or an empty list, is left as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (postils.isNotEmpty()) {
            val isLandscape = ActivityUtils.isLandscape(context)
            when (mode) {
                MODE_P_POSTIL -> {
                    if (isLandscape) {
                        setRightPostilVisible(false)
                        setLeftPostilVisible(true)
                    }
                }
                MODE_L_FUN -> {
                    if (!isLandscape) {
                        setLeftFunVisible(false)
                        setRightFunVisible(true)
                    }
                }
                MODE_P_FUN -> {
                    if (isLandscape) {
                        setRightFunVisible(false)
                        setLeftFunVisible(true)
                    }
                }
                MODE_L_POSTIL -> {
                    if (!isLandscape) {
                        setLeftPostilVisible(false)
                        setRightPostilVisible(true)
                    }
                }
                MODE_DEFAULT -> {

                }
            }
        }

    }
}
