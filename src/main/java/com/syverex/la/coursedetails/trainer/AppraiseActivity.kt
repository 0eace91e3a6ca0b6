/*
 * Runs a dialog-style screen where the user rates a lesson with stars, picks tags and may type a
 * comment. The companion launcher packs the title and ids into extras and starts the screen for a
 * result. After the views are bound, those extras go to the injected presenter, which calls back
 * through the AppraiseView methods to set the title, deliver the tag list and report submission
 * progress. The `tags` list backs the tag adapter, and `editVisible` decides whether a tag refresh
 * jumps to its new height or animates to it. Every exit path goes through `finishWithResult`.
 */
package com.syverex.la.coursedetails.trainer

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.Keep
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.coursedetails.trainer.AppraiseContract.AppraiseView
import com.syverex.la.coursedetails.trainer.AppraiseContract.AppraisePresenter
import com.syverex.la.coursedetails.trainer.view.FlowLayout
import com.syverex.la.coursedetails.trainer.view.KeyboardObserver
import com.syverex.la.coursedetails.trainer.view.RatingBar
import com.syverex.la.coursedetails.trainer.view.TagAdapter
import com.syverex.la.coursedetails.trainer.view.TagFlowLayout
import com.syverex.la.kernal.lf.facade.AppContext
import com.valvotro.moses.MosesTracker
import com.valvotro.opencourse.R
import javax.inject.Inject

/**
 * The activity implements each listener interface itself, so `initListeners` registers `this` for
 * clicks, text changes, star changes, tag selection and keyboard changes.
 */
class AppraiseActivity : MstNewBaseViewActivity(), TextWatcher, View.OnClickListener, AppraiseView,
    RatingBar.OnStarChangeListener, TagFlowLayout.OnSelectListener , KeyboardObserver.KeyboardListener {

    //edit是否显示了
    var editVisible = false
        /**
         * Only `showEditViews` sets this to true, and nothing sets it back. After the first tag
         * load, every later refresh in `refreshTagLayout` animates the height instead of setting
         * it directly.
         */
        private set

    override fun getTintColor(): Int {
        return R.color.transparent
    }

    override fun getRootLayoutId(): Int {
        return R.layout.appraise_dialog
    }

    /**
     * Cancelling still ends with RESULT_OK, but it carries an empty Intent with no extras.
     */
    override fun cancel() {
        finishWithResult(null)
    }

    /**
     * This must be injected before `afterViewBind` runs, because that method calls
     * `initFromBundle`. `buildTrackParams` also reads the course and lesson ids from it.
     */
    @Inject
    lateinit var presenter: AppraisePresenter

    /**
     * The same list object is handed to the TagAdapter, so `showDescription` clears and refills it
     * in place rather than replacing it. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    private val tags: MutableList<String> = mutableListOf()

    override fun setAppraiseTitle(title: String) {
        findViewById<TextView>(R.id.xuelianAppraiseTitle).run {
            text = getString(R.string.xuelian_appraise_title, title)
        }
    }

    /**
     * `super.bindView` runs first so the layout's views exist before the tint and listeners look
     * them up by id.
     */
    override fun bindView(rootView: View?) {
        super.bindView(rootView)

        initTint()
        initListeners()
    }

    /**
     * The presenter gets the extras only after the views are bound, so its callbacks, such as
     * `setAppraiseTitle`, can find their views.
     */
    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)
        presenter.initFromBundle(intent.extras)
    }

    private fun initListeners() {
        findViewById<FrameLayout>(R.id.xuelianAppraiseCancel).setOnClickListener(this)//取消
        findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).setOnClickListener(this)//提交结果
        findViewById<View>(R.id.xuelianAppraiseEmpty).setOnClickListener(this)//中间的空白区域
        findViewById<RatingBar>(R.id.xuelianAppraiseStar).setOnStarChangeListener(this)
        // The character counter starts at zero of the configured maximum, using the same format
        // string that `afterTextChanged` uses.
        findViewById<TextView>(R.id.xuelianEditDetail).text =
                String.format(resources.getString(R.string.xuelian_appraise_edit_detail), 0, resources.getInteger(R.integer.xuelian_edit_num))
        findViewById<EditText>(R.id.xuelianAppraiseContent).addTextChangedListener(this)//重点内容。
        initTagFlow()
        // The observer reports keyboard show and hide events to `onKeyboardChanged`.
        KeyboardObserver(this as Activity).setKeyboardListener(this)
    }

    /**
     * Only the cancel button sends a tracking event before closing. A tap on the empty area closes
     * silently. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.xuelianAppraiseCancel -> {
                MosesTracker.trackClick(R.string.moses_click_xuelian_cancel, buildTrackParams())
                finishWithResult(null)
            }
            R.id.xuelianAppraiseEmpty -> {
                finishWithResult(null)
            }
            R.id.xuelianAppraiseSubmit -> {
                submitAppraise()
            }
        }
    }
    /**
     * Both tracking events carry the same pair of ids, read from the presenter at the moment of
     * the click.
     */
    private fun buildTrackParams(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("course_id", presenter.getCourseId())
            put("lesson_id", presenter.getLessonId())
        }
    }

    /**
     * The base dismissal is posted to the title view with a 500 ms delay, so it runs after that
     * wait instead of immediately.
     */
    override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
        findViewById<TextView>(R.id.xuelianAppraiseTitle).postDelayed({
            super.dismissLoading(aboveIndex, isSuccess)
        }, 500L)
    }

    /**
     * The selected tags are sent as positions in `tags`, not as tag text. Calling `toList` hands
     * the presenter a new list rather than the layout's own collection.
     */
    private fun submitAppraise() {
        MosesTracker.trackClick(R.string.moses_click_xuelian_commit, buildTrackParams())

        val star = findViewById<RatingBar>(R.id.xuelianAppraiseStar).getStar()
        val content = findViewById<EditText>(R.id.xuelianAppraiseContent).text.toString()
        val selectList = findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout).getSelectedList()

        presenter.submitAppraise(star, content, selectList.toList())
    }

    /**
     * The edit area is looked up as nullable and guarded with a safe call, while the submit button
     * is not.
     */
    private fun showEditViews() {
        findViewById<FrameLayout?>(R.id.xuelianAppraiseEdit)?.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).visibility = View.VISIBLE
        editVisible = true
    }

    /**
     * 设置标签相关
     */
    private fun initTagFlow() {
            (findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout)).run {
                // Each tag inflates `R.layout.tv`, passing the flow layout as parent only for
                // layout params (`attachToRoot` is false), and shows the tag string.
                adapter = object : TagAdapter<String>(tags) {
                    override fun getView(parent: FlowLayout?, position: Int, title: String?): View {
                        val textView = layoutInflater.inflate(R.layout.tv, findViewById(R.id.xuelianAppraiseFlowLayout), false) as TextView
                        return textView.apply {
                            text = title
                        }
                    }
                }
            }

        (findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout)).setOnSelectListener(this)//负责重新设置选择结果
    }

    /**
     * 目前需要重新设置tag所需要的高度
     */
    private fun refreshTagLayout() {
        // A new tag list puts the submit button back in its unselectable "choose" state. It
        // becomes selectable again only when `onTagSelected` reports at least one selection.
        findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isClickable = false
        findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isSelected = false
        findViewById<TextView>(R.id.xuelianAppraiseSubmitText).setText(R.string.xuelian_appraise_choose)
        findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout).adapter?.notifyDataChanged()

        // The height is read inside `post` so it reflects the layout pass that follows
        // `notifyDataChanged`. Reading it synchronously could return the old height.
        findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout).post {
            val tagHeight = findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout).height
            val tagMaxHeight = resources.getDimension(R.dimen.xuelian_scroll_max_height)
            val scrollView = findViewById<ScrollView>(R.id.xuelianAppraiseScrollview)
            val layoutParams = scrollView.layoutParams
            // On the first load the scroll view's height is set directly to the tag height, capped
            // at the max dimension. For example, with a 200px cap, 120px of tags gives 120 and
            // 350px gives 200. After that the edit views are revealed.
            if (!editVisible) {//第一次打开这个页面,显示所有内容
                if (tagHeight < tagMaxHeight) //则这个时候显示所有的
                    layoutParams?.height = tagHeight
                else layoutParams?.height = tagMaxHeight.toInt()

                scrollView.requestLayout()

                showEditViews()
            } else {//已经显示出来过一次了,这个时候就需要做高度变化动画了

                if (tagHeight < tagMaxHeight) //则这个时候显示所有的
                    // On later loads the height animates over 200 ms from the current layout
                    // height (0 if there are no layout params) to the same capped target, driving
                    // the "height" property of ViewWrapper.
                    ObjectAnimator.ofInt(ViewWrapper(findViewById<ScrollView>(R.id.xuelianAppraiseScrollview)), "height", layoutParams?.height
                            ?: 0, tagHeight).setDuration(200).start()
                else ObjectAnimator.ofInt(ViewWrapper(findViewById<ScrollView>(R.id.xuelianAppraiseScrollview)), "height", layoutParams?.height
                        ?: 0, tagMaxHeight.toInt()).setDuration(200).start()
            }

        }
    }

    /**
     * A null tag list empties the tags. The scroll view is made visible before the refresh so its
     * height can be measured.
     */
    override fun showDescription(desc: String?, tags: List<String>?) {
        findViewById<TextView>(R.id.xuelianAppraiseDescription).setTextColor(resources.getColor(R.color.color_FF9600))
        findViewById<TextView>(R.id.xuelianAppraiseDescription).text = desc
        if (findViewById<ScrollView>(R.id.xuelianAppraiseScrollview).visibility != View.VISIBLE)
            findViewById<ScrollView>(R.id.xuelianAppraiseScrollview).visibility = View.VISIBLE
        this.tags.clear()
        if (tags != null) this.tags.addAll(tags)

        refreshTagLayout()//重新刷新列表,根据结果动态高度变化
    }

    /**
     * Star changes go straight to the presenter. `submitAppraise` also reads the star from the bar
     * at submit time.
     */
    override fun onStarChanged(score: Int) {
        presenter.setStar(score)
    }

    /**
     * Whether submit is enabled depends only on the tag selection. The star value and the comment
     * text do not affect it.
     */
    override fun onTagSelected(selectPosSet: MutableSet<Int>) {
        if (selectPosSet.isNotEmpty()) {//活得可点击状态
            findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isClickable = true
            findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isSelected = true
            findViewById<TextView>(R.id.xuelianAppraiseSubmitText).setText(R.string.xuelian_appraise_submit)
        } else {
            findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isClickable = false
            findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isSelected = false
            findViewById<TextView>(R.id.xuelianAppraiseSubmitText).setText(R.string.xuelian_appraise_choose)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The counter shows the current length against the same integer maximum used at setup.
     */
    override fun afterTextChanged(s: Editable?) {
        findViewById<TextView>(R.id.xuelianEditDetail).text =
                String.format(resources.getString(R.string.xuelian_appraise_edit_detail), s?.length, resources.getInteger(R.integer.xuelian_edit_num))
    }

    /**
     * All inputs are locked while the request runs: the button, the text field, tag selection and
     * the stars. The progress bar is shown.
     */
    override fun showSubmitLoading() {
        findViewById<TextView>(R.id.xuelianAppraiseSubmitText).setText(R.string.xuelian_appraise_submit_loading)
        findViewById<RelativeLayout>(R.id.xuelianAppraiseSubmit).isClickable = false
        findViewById<EditText>(R.id.xuelianAppraiseContent).isEnabled = false
        findViewById<ProgressBar>(R.id.xuelianAppraiseProgress).visibility = View.VISIBLE
        findViewById<TagFlowLayout>(R.id.xuelianAppraiseFlowLayout).setSelectEnable(false)
        findViewById<RatingBar>(R.id.xuelianAppraiseStar).setSelectEnable(false)
        findViewById<EditText>(R.id.xuelianAppraiseContent).isEnabled = false
    }

    /**
     * The caller learns the outcome from the extras: `appraise_submit_id` is true and
     * `appraise_count` holds the returned comment id.
     */
    override fun onSubmitSuccess(commentId: Int) {
        showSubmitToast(true)
        finishWithResult(Intent().apply {
            putExtra("appraise_submit_id", true)
            putExtra("appraise_count", commentId)
        })
    }

    /**
     * On failure, only the false flag is set, with no count.
     */
    override fun onSubmitError() {
        showSubmitToast(false)
        finishWithResult(Intent().apply {
            putExtra("appraise_submit_id", false)
        })
    }

    /**
     * The result code is RESULT_OK on every path, so callers tell cancel, success and error apart
     * only by the extras. A null intent becomes an empty Intent.
     */
    private fun finishWithResult(intent: Intent?) {
        this.findViewById<LinearLayout>(R.id.mainContent).setBackgroundResource(R.color.transparent)
        setResult(Activity.RESULT_OK, intent ?: Intent())
        finish()
    }

    /**
     * The back key closes the screen through the same path as cancel.
     */
    override fun onBackPressed() {
        finishWithResult(null)
    }

    /**
     * When the keyboard shows, the field grows to the max height with top gravity and extra bottom
     * padding, and the counter appears. When it hides, the field returns to the min height with
     * vertical centering, no vertical padding, and the counter hidden.
     */
    override fun onKeyboardChanged(visible: Boolean, heightMax: Int) {
        val orignPadding = resources.getDimension(R.dimen.xuelian_edit_padding_min).toInt()
        if (visible) {
            findViewById<EditText>(R.id.xuelianAppraiseContent).gravity = Gravity.TOP
            val maxPadding = resources.getDimension(R.dimen.xuelian_edit_padding_max).toInt()
            findViewById<EditText>(R.id.xuelianAppraiseContent).setPadding(orignPadding, orignPadding, orignPadding, maxPadding)
            val layoutParams = findViewById<EditText>(R.id.xuelianAppraiseContent).layoutParams
            layoutParams?.height = resources.getDimension(R.dimen.xuelian_edit_max_height).toInt()
            findViewById<EditText>(R.id.xuelianAppraiseContent).layoutParams = layoutParams
            findViewById<TextView>(R.id.xuelianEditDetail).visibility = View.VISIBLE
        } else {
            findViewById<EditText>(R.id.xuelianAppraiseContent).gravity = Gravity.CENTER_VERTICAL
            findViewById<EditText>(R.id.xuelianAppraiseContent).setPadding(orignPadding, 0, orignPadding, 0)
            val layoutParams = findViewById<EditText>(R.id.xuelianAppraiseContent).layoutParams
            layoutParams?.height = resources.getDimension(R.dimen.xuelian_edit_min_height).toInt()
            findViewById<EditText>(R.id.xuelianAppraiseContent).layoutParams = layoutParams
            findViewById<TextView>(R.id.xuelianEditDetail).visibility = View.GONE
        }
    }

    /**
     * ObjectAnimator looks up `getHeight`/`setHeight` by the name "height" at runtime, so these
     * accessors must keep their names.
     */
    @Keep
    private inner class ViewWrapper(private val rView: View) {
        var width: Int
            get() = rView.layoutParams.width
            set(width) {
                rView.layoutParams.width = width
                rView.requestLayout()
            }

        /**
         * Each animation frame writes the layout height and requests a new layout, so the change
         * shows frame by frame.
         */
        var height: Int
            get() = rView.layoutParams.height
            set(height) {
                rView.layoutParams.height = height
                rView.requestLayout()
            }
    }

    companion object launcher {
        fun startFromActivity(activity: Activity, title: String, lessonId: Long, courseId: Long, request: Int) {
            val bd = buildArgs(title, lessonId, courseId)
            Intent(activity, AppraiseActivity::class.java).apply {
                putExtras(bd)
            }.also {
                activity.startActivityForResult(it, request)
            }
        }

        /**
         * If the fragment has no activity, nothing is started. The result is delivered to the
         * fragment, not to its activity.
         */
        fun startFromFragment(fragment: Fragment, title: String, lessonId: Long, courseId: Long, request: Int) {
            val bd = buildArgs(title, lessonId, courseId)
            fragment.activity?.let {
                Intent(it, AppraiseActivity::class.java).apply {
                    putExtras(bd)
                }.also { inten ->
                    fragment.startActivityForResult(inten, request)
                }
            }
        }

        /**
         * These three keys are the extras that `afterViewBind` passes to `initFromBundle`.
         */
        private fun buildArgs(title: String, lessonId:Long, courseId: Long): Bundle {
            return Bundle().apply {
                putString("appraise_title", title)
                putLong("appraise_lesson_id", lessonId)
                putLong("appraise_course_id", courseId)
            }
        }
    }

    /**
     * The toast uses a custom inflated view with a success or failure icon and message. It is
     * built from the application context and centered on screen.
     */
    private fun showSubmitToast(isSuccess: Boolean) {
        val toastRoot = layoutInflater.inflate(R.layout.toast_upload_result_view, null)
        val message = toastRoot.findViewById<TextView>(R.id.message)
        message.text = getString(if (isSuccess) R.string.xuelian_appraise_submit_success else R.string.xuelian_appraise_submit_error)
        val icon = toastRoot.findViewById<ImageView>(R.id.icon)
        icon.setImageResource(if (isSuccess) R.drawable.right else R.drawable.cross)

        val toast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT).apply {
            view = toastRoot
            setGravity(Gravity.CENTER, 0, 0)
        }

        toast.show()
    }
}
