/*
 * Shows a bottom dialog listing lessons with their watched progress and comment state, and pauses
 * a media player while it is open. showWithPlayer records whether playback was running, pauses it
 * and shows the dialog; every close path later resumes playback only if that flag is set. The
 * inner adapter renders the constructor's list. Depending on the row's status, a row click either
 * warns that commenting is unavailable, or tracks the click, opens AppraiseActivity and closes the
 * dialog.
 */
package com.syverex.la.coursedetails.comment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment
import com.syverex.la.coursedetails.trainer.AppraiseActivity
import com.syverex.la.framework.base.BaseDialogFragment
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.util.device.DisplayUtils
import com.valvotro.moses.MosesTracker
import com.valvotro.opencourse.R
import java.util.HashMap

/**
 * The list goes straight to the adapter; courseId and commodityId are used only for click tracking
 * and the appraise launch.
 */
class CommentListDialog(private val list: List<CommentListEntity>, private val courseId:Long, private val commodityId:Long) : BaseDialogFragment() {
    private var adapter: CommentListAdapter? = null
    private var mediaPlayFragment: MediaPlayFragment? = null
    /**
     * Set only by showWithPlayer; it stays false if the dialog is shown another way, so no close
     * path resumes playback.
     */
    private var wasPlaying: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside taps don't dismiss, so the dialog closes only through the back icon, the system
        // back key or a status-0 row, and all paths resume playback.
        dialog.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.window_course_comment_list
    }

    override fun afterViewBind(rootView: View, savedInstanceState: Bundle?) {
        // This local name hides the constructor list only inside this method; the inner adapter
        // still reads the property.
        val list = rootView.findViewById<RecyclerView>(R.id.commentRcv)!!
        list?.setHasFixedSize(true)
        list?.layoutManager = LinearLayoutManager(activity)

        // The dashed divider is added only when the drawable resolves; otherwise rows show without
        // separators.
        val drawable = ContextCompat.getDrawable(rootView.context, R.drawable.ic_shape_dash_line)
        drawable?.let {
            val decoration = DividerItemDecoration(rootView.context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(drawable)
            rootView.findViewById<RecyclerView>(R.id.commentRcv).addItemDecoration(decoration)
        }

        adapter = CommentListAdapter()
        rootView.findViewById<RecyclerView>(R.id.commentRcv).adapter = adapter
        // Status -1 shows a toast, and status 0 opens the appraise screen and closes the dialog.
        // Any other status, such as 1 for a comment already written, ignores the click.
        rootView.findViewById<RecyclerView>(R.id.commentRcv).addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val ent = adapter.data.get(position) as CommentListEntity
                if(ent.status == -1){
                    ToastUtil.show(R.string.widget_toast_cannot_comment)
                }else if(ent.status == 0){
                    // The adapter parameter hides the outer field; ent is read again from the same
                    // position, giving the same row as above.
                    if(adapter is CommentListAdapter){
                        val ent = adapter?.data?.get(position) as CommentListEntity
                        val map = HashMap<String, Any>()
                        map.put("commodity_id", commodityId)
                        map.put("course_id", courseId)
                        map.put("lesson_id", ent.lessonId)
                        MosesTracker.trackClick(R.string.click_id_go_comment, map)
                        activity?.let {
                            AppraiseActivity.launcher.startFromActivity(it,ent.lessonTitle,ent.lessonId,courseId,19204)
                        }
                    }
                    // Resumes before dismiss because dismiss does not go through onCancel, which
                    // is where the back-key path resumes.
                    if(wasPlaying){
                        mediaPlayFragment?.resumePlayback()
                    }
                    dismiss()
                }
            }

        })


        rootView.findViewById<ImageView>(R.id.commentBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(wasPlaying){
                    mediaPlayFragment?.resumePlayback()
                }
                dismiss()
            }
        })
    }


    /**
     * 展示评论列表，将视频暂停，退出时再继续
     */
    fun showWithPlayer(activity: FragmentActivity, mediaPlayFragment: MediaPlayFragment) {
        // The state is read before pausing, so a player that was already paused stays paused after
        // the dialog closes.
        wasPlaying = mediaPlayFragment.playerView.isPlaying
        if(wasPlaying){
            mediaPlayFragment.pausePlayback()
        }
        this.mediaPlayFragment = mediaPlayFragment
        super.show(activity.supportFragmentManager, "CommentListDialog")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = dialog
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the layout's own shape show, and the window is
            // pinned to the bottom at full width.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.windowAnimations = R.style.CommentListDialogStyle
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is 60 percent of the screen, truncated; a 1920-pixel screen gives 1152.
            params.height = (DisplayUtils.getScreenHeight(context)*0.6f).toInt()
        }
    }

    /**
     * Runs when the system back key cancels the dialog; outside taps are turned off in
     * onCreateView, so this covers the remaining path.
     */
    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        if(wasPlaying){
            mediaPlayFragment?.resumePlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    /**
     * Inner so it can read the dialog's list; BaseQuickAdapter calls convert for each bound row.
     */
    inner class CommentListAdapter() : BaseQuickAdapter<CommentListEntity, BaseViewHolder>(R.layout.item_course_comment_list, list) {
        override fun convert(helper: BaseViewHolder?, item: CommentListEntity?) {
            bindEntity(helper, item)
        }

        protected fun bindEntity(helper: com.chad.library.adapter.base.BaseViewHolder?, entity: CommentListEntity?) {
            if(helper == null || entity == null){
                return
            }
            helper!!.itemView.findViewById<TextView>(R.id.commentDesc).text = entity?.lessonTitle
            val iv = helper!!.itemView.findViewById<ImageView>(R.id.commentProgress)
            // The percentage is truncated toward zero before each range check. 0.004 gives 0.4 and
            // the empty icon, 0.259 gives 25.9 and the quarter icon, and 0.26 gives 26 and the
            // half icon. 76 and above fall to the complete icon, as does any value that truncates
            // below zero.
            val percent = entity.percent*100
            when{
                (percent.toInt() == 0)->{
                    iv.setImageResource(R.drawable.course_detail_nothing)
                }
                ((1 <= percent.toInt()) && (25 >= percent.toInt())) -> {
                    iv.setImageResource(R.drawable.course_detail_quarter)
                }
                ((26 <= percent.toInt()) && (50 >= percent.toInt())) -> {
                    iv.setImageResource(R.drawable.course_detail_half)
                }
                ((51 <= percent.toInt()) && (75 >= percent.toInt())) -> {
                    iv.setImageResource(R.drawable.course_detail_quarters)
                }
                else -> {
                    iv.setImageResource(R.drawable.course_detail_complete)
                }
            }
            val content = helper!!.itemView.findViewById<TextView>(R.id.courseGoComment)
            // Status 0 shows a green go-comment label, and status 1 shows a gray already-commented
            // label on a clear background. Any other status, including -1, hides the label.
            when{
                (entity.status == 0)->{
                    content.visibility = View.VISIBLE
                    content.setBackgroundResource(R.drawable.bg_course_go_comment)
                    content.setTextColor(ContextCompat.getColor(content.context, R.color.green_comment_list))
                    content.setText(R.string.btn_text_go_comment)
                }
                (entity.status == 1)->{
                    content.visibility = View.VISIBLE
                    content.setBackgroundColor(ContextCompat.getColor(content.context, R.color.transparent))
                    content.setTextColor(ContextCompat.getColor(content.context, R.color.gray_comment_list))
                    content.setText(R.string.btn_text_have_commented)
                }
                else->{
                    content.visibility = View.GONE
                }
            }
        }

    }
}
