/*
 * Shows the empty mistake book for one subject: it sets the title from the subject, registers a
 * "no_data" state with an optional jump button and displays it. The subject id and type come from
 * the Intent extras set by start and are injected under the same names. The button either asks the
 * presenter to load the subject or opens English talk training. The presenter answers through
 * showSubjectInfo, which opens chapter selection, or through showError, which opens the subject
 * route. A textbook returned with request code 1 goes back to presenter.showTextbook.
 */
package com.syverex.la.training.modules.mistakebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.english.EnglishTalkTrainingActivity
import com.syverex.la.framework.view.control.ErrorStateConstants
import com.syverex.la.global.router.RouterHelper
import com.syverex.la.lib.a.stateview.StateView
import com.syverex.la.lib.ui.button.ClickableButtonItem
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract
import com.syverex.la.training.modules.mistakebook.entity.Subject
import com.syverex.la.training.modules.textbook.SelectTextbookActivity
import com.valvotro.opencourse.R

import javax.inject.Inject
import javax.inject.Named

import kotlin.jvm.JvmField
import kotlin.text.toIntOrNull

class EmptyMistakeActivity : MstNewBaseViewActivity(),
        MistakeBookContract.SubjectView {

    companion object {

        private const val EXTRA_ID: String = "extra_mistake_subject_id"
        private const val EXTRA_TYPE: String = "extra_mistake_subject_type"

        /**
         * itemType is expected to be a Subject ordinal, which afterViewBind and retry compare
         * against.
         */
        fun start(context: Context, subjectId: String, itemType: Int) {
            val intent = Intent(context, EmptyMistakeActivity::class.java)
            intent.putExtra(EXTRA_ID, subjectId)
            intent.putExtra(EXTRA_TYPE, itemType)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: MistakeBookContract.SubjectPresenter
    /**
     * Filled by injection under the qualifier that is also the Intent extra key used in start.
     */
    @field:[Inject Named(EXTRA_ID)]
    @JvmField
    var subjectId: String = ""

    @field:[Inject Named(EXTRA_TYPE)]
    @JvmField
    var itemType: Int = Subject.UnKnow.ordinal

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)
        // Any ordinal that matches none of the five subjects, including UnKnow, gets the fallback
        // title.
        setTitle(when (itemType) {
            Subject.Math.ordinal -> "数学"
            Subject.Chinese.ordinal -> "语文"
            Subject.English.ordinal -> "英语"
            Subject.Physics.ordinal -> "物理"
            Subject.Chemistry.ordinal -> "化学"
            else -> "未知"
        })
        // The "no_data" config must be registered before the scene is shown, or the scene would
        // not find it.
        showEmptyState()
        // Calls super directly with true, which skips this class's override that forces false.
        super.showErrorScene(-1, "no_data", null, true)
    }

    /**
     * Always passes false for the dismiss-loading flag, whatever the caller asked for.
     */
    override fun showErrorScene(errorClassify: Int, scene: String?, errorInputData: Any?, isControlDismissLoading: Boolean) {
        super.showErrorScene(errorClassify, scene, errorInputData, false)
    }

    private fun showEmptyState() {
        // English gets a different button label from the other subjects.
        val buttonName: String = if (itemType == Subject.English.ordinal) {
            getString(R.string.mistake_jump_empty2)
        } else {
            getString(R.string.mistake_jump_empty)
        }
        // withButtons(null) clears the default buttons, so Chinese, which skips the block below,
        // keeps no button.
        val defaultStateConfig = ErrorStateConstants.getNoDataState().withTitle(getString(R.string.mistake_empty_data))
                .withButtons(null)
        // Chinese has no practice to jump to, so it gets no button
        if (itemType != Subject.Chinese.ordinal) {
            defaultStateConfig
        } else {
            null
        }?.apply {
            withButtons(object : ClickableButtonItem(buttonName, 1) {
                override fun onClick(v: View, aboveControl: StateView, extraParams: Any?) {
                    retry()
                }
            })
        }
        aboveControl.registerConfig("no_data", defaultStateConfig)

    }

    private fun retry() {
        // A subjectId that is not a number passes null to loadSubject; Chinese and unknown types
        // do nothing here.
        if (itemType == Subject.Math.ordinal || itemType == Subject.Physics.ordinal || itemType == Subject.Chemistry.ordinal) {
            presenter.loadSubject(subjectId.toIntOrNull())
        } else if (itemType == Subject.English.ordinal) {
            openEnglishTalk()
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_empty_mistake
    }


    override fun showSubjectInfo(subjectType: String?, subjectName: String?, termId: String?, textbookId: String?) {
        ChapterSelectActivity.startActivity(this, textbookId, subjectName, subjectType, termId)
    }

    override fun showError(subjectType: String?) {
        RouterHelper.openSubject(this, subjectType, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data is passed to the presenter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            presenter.showTextbook(SelectTextbookActivity.getTextbookFromIntent(data))
        }
    }

    private fun openEnglishTalk() {
        EnglishTalkTrainingActivity.start(this)
    }
}
