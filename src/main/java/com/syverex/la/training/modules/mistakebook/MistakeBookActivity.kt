/*
 * Shows the mistake book home screen: a two-column grid of subjects with wrong-answer counts, a
 * weekly task tip and a help link. Each resume asks the presenter to load home data, and the
 * presenter calls back into showHome. showHome refreshes the tip, creates the adapter on first use
 * and swaps in the new list. The first time only, it waits for layout and then places a guide over
 * the tip, a subject tile and the help link.
 */
package com.syverex.la.training.modules.mistakebook

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.english.WebviewActivityForEnglish
import com.syverex.la.framework.ui.ScreenUtil
import com.syverex.la.framework.view.control.ErrorStateConstants
import com.syverex.la.lib.a.stateview.StateView
import com.syverex.la.lib.ui.button.ClickableButtonItem
import com.syverex.la.training.modules.home.TrainHomeActivity
import com.syverex.la.training.modules.mistakebook.adapter.MistakeSubjectAdapter
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract
import com.syverex.la.training.modules.mistakebook.entity.MistakeBookHomeEntity
import com.syverex.la.training.modules.mistakebook.entity.MistakeSubjectEntity
import com.syverex.la.training.modules.mistakebook.entity.Subject
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.activity_mistake_book.*
import javax.inject.Inject

class MistakeBookActivity:MstNewBaseViewActivity(), MistakeBookContract.HomeView{

    @Inject
    lateinit var presenter: MistakeBookContract.HomePresenter

    /**
     * Set once the first guide has been shown, so showHome calls after later resumes do not show
     * it again.
     */
    private var updated = false

    override fun getRootLayoutId(): Int {
        return R.layout.activity_mistake_book
    }


    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)
        // Layout-fullscreen lets content draw under the status bar, and the light-status-bar flag,
        // which needs API 23, darkens its icons; getTintColor returns transparent to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        val view = findViewById<RecyclerView>(R.id.recycleView)
        view?.run {
            layoutManager = GridLayoutManager(this@MistakeBookActivity, 2)
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.run {
                // Turning off change animations stops updated tiles from being cross-faded when
                // the list is refreshed.
                supportsChangeAnimations = false
            }
        }
        findViewById<View>(R.id.helpTip)?.setOnClickListener {
            WebviewActivityForEnglish.startHelp(this@MistakeBookActivity)
            AppTracker.getInstance()?.onClick(R.string.click_mistake_use)
        }
        // Registers the no_data state up front; the loading helper shows that key when a response
        // fails or carries no data.
        showEmptyState()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the counts after the user returns from a subject's
        // mistake list.
        presenter.loadHomeData()
    }

    override fun getTintColor(): Int {
        return R.color.transparent
    }


    private fun showGuide() {
        var config = CustomGuideFragment.Config()
        // The task tip is highlighted only when updateTaskTip left it visible; only the top edge
        // of its box is moved down by 14dp.
        if(taskTip.visibility == View.VISIBLE) {
            val rect = CustomGuideFragment.RectBoundView(taskTip,R.drawable.mistake_guide_index_1,"task_guide_tag")
            rect.top = rect.top + ScreenUtil.dipToPx(this, 14f)
            config.addView(rect)
        }
        val adapter = recycleView.adapter as? MistakeSubjectAdapter
        adapter?.let {
            val position = it.findPositionByType(Subject.Chinese.ordinal)
            // The view holder is null unless the Chinese tile is currently laid out, and in that
            // case this step is left out of the guide.
            recycleView.findViewHolderForAdapterPosition(position)?.run {
                val rect = CustomGuideFragment.RectBoundView(itemView,R.drawable.mistake_guide_index_2,"subject_guide_tag")
                config.addView(rect)
            }
        }
        // The help link is always added, so the guide has at least one region even with no tip and
        // no tile.
        config.addView(CustomGuideFragment.RectBoundView(helpTip,R.drawable.mistake_guide_index_3,"use_guide_tag",1))
        CustomGuideFragment.getOrCreate(supportFragmentManager).showGuide(config,supportFragmentManager)

    }

    private fun showEmptyState() {
        aboveControl.registerConfig("no_data",
                ErrorStateConstants.getNoDataState()
                        .withSubtitle(getString(R.string.mistake_empty_data))
                        .withButtons(object : ClickableButtonItem(resources.getString(R.string.mistake_jump_empty), 1) {
                            override fun onClick(v: View, aboveControl: StateView, data: Any?) {
                                startActivity(TrainHomeActivity.createIntent(mContext))
                            }

                        }))
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MistakeBookActivity::class.java))
        }
    }

    private fun openSubjectMistakes(entity: MistakeSubjectEntity) {
        // A count of zero or less opens the empty screen with the subject id and item type instead
        // of the web list of wrong questions; both paths log the same click with the subject id.
        if(entity.totalWrongCount<=0){
            EmptyMistakeActivity.start(this,entity.subjectId.toString(),entity.itemType)

        }else {
            WebviewActivityForEnglish.startWrongQuestions(this, entity.subjectId.toString())
        }
        AppTracker.getInstance()?.onClick(R.string.click_mistakes_course,
                mapOf("km_id" to entity.subjectId.toString()))
    }

    private fun updateTaskTip(entity: MistakeBookHomeEntity) {
        // Each task is ten right answers, so the target is taskNum*10 and left is the progress
        // within the current ten. Example: taskNum 3 and totalRightNum 23 give target 30 and left
        // 3, so the tip asks for 7 more.
        val targetScore = entity.taskNum * 10
        val left = entity.totalRightNum % 10

        // && binds tighter than ||, so the tip hides when right answers sit at a multiple of ten
        // with fewer than ten wrong ones, or when the target is reached. Example: 0 right and 12
        // wrong keeps it shown, asking for 10.
        if (left == 0 && entity.totalWrongNum<10 || entity.totalRightNum >= targetScore) {
            taskTip.visibility = View.GONE
            return
        }
        taskTip.visibility = View.VISIBLE
        // The first wording is used while fewer than ten are right, and the second once at least
        // one block of ten is done (23/10 is 2).
        val tip = if(entity.totalRightNum/10==0) {
            "本周做对" + (10 - left) + "道题就可获得宝石x" + entity.rewardDiamondNum + "，快去复习错题吧~"
        } else{
            "本周再做对"+(10 - left) + "道错题就可获得宝石x" + entity.rewardDiamondNum + "， 快去复习错题吧~"
        }
        taskTip.text = SpannableStringBuilder(tip).apply {

            // Replace the "宝石" text with the stone icon
            val start = indexOf("宝石")
            // The end index is exclusive, so the image span covers exactly the two characters of
            // the first match.
            val index = "宝石".length + start
            setSpan(ImageSpan(this@MistakeBookActivity,R.drawable.ic_blue_stone_medium),start,index, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    override fun showHome(mistakeBookHomeEntity: MistakeBookHomeEntity) {
        updateTaskTip(mistakeBookHomeEntity)
        var adapter = recycleView?.adapter as? MistakeSubjectAdapter
        // The adapter and its click listener are built only on the first result; later calls just
        // replace the data.
        if(adapter==null){
            adapter = MistakeSubjectAdapter(mutableListOf())
            adapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as? MistakeSubjectEntity)?.let {
                        // Tiles of the UnKnow type map to null and so open nothing.
                        if(it.itemType == Subject.UnKnow.ordinal){
                            null
                        }else it
                }?.let {
                    openSubjectMistakes(it)
                }

            }
            recycleView.adapter = adapter
        }

        adapter.setNewData(mistakeBookHomeEntity.subjectWrongSummaryDTOList)
        // The guide is shown only once, after the list has been laid out
        (if(updated) null else recycleView)?.doOnPreDraw {
            // The flag turns true only inside the callback, once a pre-draw actually happens.
            updated = true
            showGuide()
        }
    }


}
