/*
 * Shows a star-rating dialog for a lesson and returns the outcome to the caller as the activity
 * result. start packs the lesson, commodity and course ids into the intent extras and launches for
 * a result. bindView wires up cancel, star changes and submit. The injected presenter sends the
 * score and calls back onSubmitSuccess or its error handlers. Back, cancel and success all end in
 * setResultAndFinish.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.coursedetails.trainer.view.RatingBar
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R

import javax.inject.Inject

class PsychoAppraiseActivity : MstNewBaseViewActivity(), PsychoAppraiseContract.View2 {

    @Inject
    lateinit var presenter : PsychoAppraiseContract.Presenter

    private fun setResultAndFinish(success: Boolean, data: Intent?) {
        val mainContent = findViewById<View>(R.id.mainContent) as LinearLayout
        // The root background is cleared before finishing. RESULT_OK is used only after a
        // successful submit, and a missing Intent is replaced by an empty one, so the caller never
        // receives null data from here.
        mainContent.setBackgroundResource(R.color.transparent)
        setResult(
                if (success) {
                    Activity.RESULT_OK
                } else {
                    Activity.RESULT_CANCELED
                }, if (data == null) {
            Intent()
        } else {
            data
        })

        finish()
    }

    override fun onBackPressed() {
        // Back counts as a cancel.
        setResultAndFinish(false, null)
    }

    override fun getRootLayoutId(): Int = R.layout.dialog_psycho_appraise

    override fun getTintColor(): Int = R.color.transparent

    override fun bindView(rootView: View?) {
        super.bindView(rootView)

        findViewById<View>(R.id.cancel).setOnClickListener { view ->
            setResultAndFinish(false, null)
        }

        findViewById<RatingBar>(R.id.appraiseStar).setOnStarChangeListener(object : RatingBar.OnStarChangeListener {
            override fun onStarChanged(score: Int) {
                // Scores outside 1 to 5 leave the previous description in place.
                when (score) {
                    1 -> findViewById<TextView>(R.id.appraiseDesc).text = "较差"
                    2 -> findViewById<TextView>(R.id.appraiseDesc).text = "一般"
                    3 -> findViewById<TextView>(R.id.appraiseDesc).text = "还可以~"
                    4 -> findViewById<TextView>(R.id.appraiseDesc).text = "不错!"
                    5 -> findViewById<TextView>(R.id.appraiseDesc).text = "非常棒!"
                }
            }
        })

        // The dialog opens at five stars, and the matching description is set directly alongside.
        findViewById<RatingBar>(R.id.appraiseStar).star = 5
        findViewById<TextView>(R.id.appraiseDesc).text = "非常棒!"

        // Submits whatever star count the bar holds at the moment of the tap.
        findViewById<TextView>(R.id.appraiseSubmit).setOnClickListener { view ->
            presenter.submitAppraise(findViewById<RatingBar>(R.id.appraiseStar).star)
        }
    }

    override fun onSubmitSuccess(appraiseScore: String?) {
        // The score is added to the launching Intent, so the caller gets back the original ids
        // plus APPRAISE_RESULT_SCORE when the server returned a score.
        val intent = intent
        if(appraiseScore!=null){
            intent.putExtra(PsychoAppraiseContract.APPRAISE_RESULT_SCORE,appraiseScore)
        }
        setResultAndFinish(true, intent)
    }

    override fun trackStarClick(commodityId: Long, lessonId: Long, courseId: Long, score: Int) {
        // Ids and score are sent as strings with the click_psy_lesson_detail_star event; a null
        // tracker instance skips the event.
        val params = mapOf(
                "commodity_id" to commodityId.toString(),
                "course_id" to courseId.toString(),
                "lesson_id" to lessonId.toString(),
                "star" to score.toString()
        );
        AppTracker.getInstance()?.onClick(R.string.click_psy_lesson_detail_star, params)
    }

    companion object {
        fun start(activity: Activity, lessonId: Long, commodityId: Long, courseId: Long, requestCode: Int) {
            val intent = Intent(activity, PsychoAppraiseActivity::class.java)
            // The extras keys come from PsychoAppraiseContract, where the presenter reads them
            // back.
            intent.putExtras(createArguments(lessonId, commodityId, courseId))
            activity.startActivityForResult(intent, requestCode)
        }

        private fun createArguments(lessonId: Long, commodityId: Long, courseId: Long): Bundle {
            val args = Bundle()
            args.putLong(PsychoAppraiseContract.APPRAISE_LESSON_ID_KEY, lessonId)
            args.putLong(PsychoAppraiseContract.APPRAISE_COMMODITY_ID_KEY, commodityId)
            args.putLong(PsychoAppraiseContract.APPRAISE_COURSE_ID_KEY, courseId)
            return args
        }
    }
}
