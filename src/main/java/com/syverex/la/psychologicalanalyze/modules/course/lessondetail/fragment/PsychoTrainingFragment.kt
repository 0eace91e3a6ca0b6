/*
 * Shows a lesson's after-class training audio. When lesson details arrive through
 * LessonDetailListener, it fills in the audio name and makes the audio row open AudioPlayActivity
 * with that lesson's IDs.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.player.audio.AudioPlayActivity
import com.syverex.la.psychologicalanalyze.api.LessonDetailListener
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.fragment_psycho_lesson_extend_training.*

/**
 * desc: 课后训练
 *
 */
class PsychoTrainingFragment : MstNewBaseFragment(), LessonDetailListener {

    override fun getRootLayoutId() = R.layout.fragment_psycho_lesson_extend_training

    override fun onLessonDetailLoaded(entity: PsychoLessonDetailEntity) {
        bindEntity(entity)
    }

    // A null entity leaves the label unchanged and produces a click handler that does nothing.
    // Each call replaces the previous click listener, and a null audioName shows as empty.
    private fun bindEntity(b: PsychoLessonDetailEntity?) {
        b?.apply {
            tvAudioName.text = audioName ?: ""
        }
        cl_audio.setOnClickListener {
            b?.apply {
                // Arguments are positional, with numeric IDs turned into strings. A null appImgUrl
                // or audioName is sent as "".
                AudioPlayActivity.start(
                    activity, "commodity", commodityId.toString(), appImgUrl
                        ?: "", audioName ?: "", audioResourceId.toString(), courseId.toString(), lessonId.toString(), "1")
            }
        }
    }

    // Only calls the base implementation.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
