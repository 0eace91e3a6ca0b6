/*
 * Shows one quiz question with up to four lettered answer buttons and a view-answer option, sends
 * the chosen answer to an injected presenter and reacts to the presenter's callbacks. The caller
 * sets quiz before the view is bound, so afterViewBind can fill the buttons from it through
 * showQuiz. Checking an option sends the answer through sendAnswer to the presenter, which replies
 * through onSubmitting, onResult, onInteraction or onFinish. Each path ends in dismissAndCallback,
 * which removes this fragment and invokes dismissCallback, so the owner learns the quiz is over.
 */
package com.syverex.la.allaboutplay.trainer

import android.content.res.Configuration
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import butterknife.OnCheckedChanged

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.env.EnvManager
import com.syverex.la.framework.ui.ActivityUtils
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.valvotro.opencourse.R

import javax.inject.Inject

import la.syverex.ui.dialog.MessageDialogFragment

class QuizViewFragment : MstNewBaseFragment(), TrainerContract.ResultView {
    companion object {}

    /**
     * Must be assigned before the view is bound, and is read again by every presenter callback.
     */
    lateinit var quiz: Quiz
    var answerCallback: ((Int) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    private var submitDialog: MessageDialogFragment? = null

    @Inject
    lateinit var presenter: TrainerContract.InteractionListener

    var interactionId: String = ""
    /**
     * Taken when the fragment instance is created, not when the view appears, so elapsed answer
     * time counts from construction.
     */
    private val startTime = System.currentTimeMillis()

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        // Without this check, a fragment shown before quiz was assigned would crash on first
        // access; instead the buttons stay unfilled and only an error is logged.
        if (this::quiz.isInitialized) {
            showQuiz(quiz)
        } else {
            Log.e("QuizView", "quiz is uninitialized")
        }
    }

    @OnCheckedChanged(R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD, R.id.viewAnswer)
    fun onOptionChecked(view: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        // Only the four lettered buttons are in this list, so picking viewAnswer unchecks and
        // disables all of them.
        getAnswerButtons().filter { it.id != view.id }
                .forEach {
                    it.isChecked = false
                    it.isEnabled = false
                }
        // Choosing a real option also locks viewAnswer, so one selection per quiz is possible.
        // When viewAnswer itself was picked it stays enabled.
        if (view.id != R.id.viewAnswer) this.view!!.findViewById<RadioButton>(R.id.viewAnswer).isEnabled = false
        val answer = when (view.id) {
            R.id.answerA -> "A"
            R.id.answerB -> "B"
            R.id.answerC -> "C"
            R.id.answerD -> "D"
            R.id.viewAnswer -> "-1"
            else -> "-1"
        }
        // Milliseconds since startTime, narrowed to Int for the presenter.
        val elapsed = (System.currentTimeMillis() - startTime).toInt()
        sendAnswer(answer, elapsed)
    }

    private fun sendAnswer(answer: String, time: Int) {
        // An empty interactionId suppresses the send entirely. The presenter receives the quiz id,
        // not interactionId.
        if (interactionId.isNotEmpty()) {
            presenter.onAnswer(quiz.id.toString(), answer, time)
        }
    }

    fun showQuiz(quiz: Quiz) {
        Log.d("Trainer", "show quiz: $quiz")
        view!!.findViewById<TextView>(R.id.tagAnswerQuestion).setText(if (quiz.pointType == 1) R.string.trainer_pls_pick else R.string.trainer_pls_answer)
        var i = 0
        // Buttons take options by position: with three options, answerA to answerC show the option
        // keys and answerD is hidden.
        getAnswerButtons().forEach {
            val option = quiz.options?.getOrNull(i++)
            it.visibility = if (option != null) View.VISIBLE else View.GONE
            it.text = option?.key
            it.isChecked = false
        }
        view!!.findViewById<RadioButton>(R.id.viewAnswer).isChecked = false

        if (quiz.pointType == 2) {
            view!!.findViewById<RadioButton>(R.id.viewAnswer).visibility = View.GONE
            // Each option becomes a "key.value" string, for example "A.text", and the list goes to
            // the web view as JSON.
            val optionsArrayList = (quiz.options ?: emptyList()).map {
                "${it.key}.${it.value}"
            }


            childFragmentManager.beginTransaction()
                    .replace(R.id.quizContent,TraWebViewFragment().apply {
                        arguments = Bundle().apply {
                            putString("url","${EnvManager.getEnv().webHost}/static/studyexercise/question/index.html")
                            putString("content",quiz.quizQuestion)
                            putString("options", JsonFacade.toJson(optionsArrayList))

                        }
                    }).commit()


        }
    }

    private fun getAnswerButtons(): Array<RadioButton> {
        return arrayOf<RadioButton>(view!!.findViewById(R.id.answerA), view!!.findViewById(R.id.answerB), view!!.findViewById(R.id.answerC), view!!.findViewById(R.id.answerD))
    }

    override fun onSubmitting() {
        Toast.makeText(mContext, R.string.trainer_toast_submitting_answer, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    override fun onResult(result: AnswerResult, allowViewAnswer: Boolean) {
        quiz.isDone = 1
        val viewAnswerMode = quiz.pointType == 1
        val delay = if (viewAnswerMode) 3500L else 500L
        // The dismissal is scheduled before the result is drawn, so feedback stays visible for 3.5
        // s when pointType is 1, or 0.5 s otherwise.
        view!!.findViewById<ConstraintLayout>(R.id.quizView).postDelayed({ dismissAndCallback() }, delay)
        // For pointType 2 only a success toast is shown. answerCallback and the answer
        // highlighting are skipped.
        if (quiz.pointType == 2) {
            Toast.makeText(mContext, R.string.trainer_toast_submit_success, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return
        }
        answerCallback?.invoke(result.remains)

        // The correct button is found by comparing its label, set from the option key in showQuiz,
        // with rightAnswer. A null rightAnswer matches nothing.
        var rightButton = getAnswerButtons().firstOrNull { result.rightAnswer != null && it.text == result.rightAnswer }
        if (rightButton != null) {
            if (viewAnswerMode) {
                rightButton.setBackgroundResource(R.drawable.ic_checkmark_green)
                rightButton.text = null
            } else
                rightButton.setBackgroundResource(R.drawable.bg_circle_green)
        }
        if (result.correct == 0) {
            // The wrong pick is the button that is still checked, because onOptionChecked
            // unchecked all the others.
            getAnswerButtons().firstOrNull { it.isChecked }?.apply {
                setBackgroundResource(R.drawable.ic_cross_red)
                text = null
            }
            showResultToast(allowViewAnswer)
        } else if (result.correct == 1) {
            // A status of 1 on a correct answer shows the gem reward with result.num. Any other
            // status shows the plain right-answer toast.
            if (result.status == 1) {
                showGemToast(result.num)
            } else {
                val view = LayoutInflater.from(mContext).inflate(R.layout.view_trainer_answer_result, null).apply {
                    findViewById<ImageView>(R.id.beeIcon).setImageResource(R.drawable.ic_bee_smile)
                    findViewById<TextView>(R.id.text1).setText(R.string.trainer_toast_right_answer)
                    findViewById<TextView>(R.id.text2).setText(R.string.trainer_toast_right_answer_hint)
                }
                createToast(view).show()
            }
        }
    }

    private fun showResultToast(allowViewAnswer: Boolean) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_trainer_answer_result, null).apply {
            findViewById<TextView>(R.id.text1).setText(if (allowViewAnswer) R.string.trainer_toast_view_answer else R.string.trainer_toast_wrong_answer)
        }
        createToast(view).show()
    }

    private fun createToast(view: View) = Toast(mContext).apply {
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT
        this.view = view
    }

    private fun dismissAndCallback() {
        // If fragmentManager is null the removal is skipped, but dismissCallback still runs.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
        dismissCallback?.invoke()
    }

    private fun showGemToast(num: Int) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_trainer_right_answer, null).apply {
            val gemNumText = findViewById<TextView>(R.id.content)
            gemNumText.text = String.format(mContext.getString(R.string.trainer_formatter_gem_gained), num)
        }
        createToast(view).show()
    }

    override fun onInteraction(interactionId: String, answer: String, time: Int) {
        // Acts as a toggle: a repeat call while the error dialog is attached closes it. Otherwise
        // it builds the dialog that offers skip or retry.
        submitDialog.let {
            if (it != null && it.isAdded) {
                it.dismissAllowingStateLoss()
                submitDialog = null
            } else {
                submitDialog = MessageDialogFragment.newBuilder()
                        .buttons(R.string.trainer_dialog_btn_skip, R.string.trainer_dialog_btn_retry)
                        .contentText(mContext.getString(R.string.trainer_dialog_submit_error))
                        .contentTextGravity(Gravity.CENTER)
                        .buttonStyles("default", "info")
                        .cancelable(false)
                        .build().apply {
                            setButtonListener(object : MessageDialogFragment.ButtonClickListener {
                                override fun onButtonClick(dialog: MessageDialogFragment, buttonId: Int, choice: Int) {
                                    // choice 0 is the skip button, anything else retries
                                    if (choice == 0) {
                                        // Marking the quiz skipped before dismissing lets the
                                        // owner see the quiz was left unanswered.
                                        quiz.skip = true
                                        dismissAndCallback()
                                    } else sendAnswer(answer, time)
                                    dismissAllowingStateLoss()
                                    submitDialog = null
                                }
                            })
                            show(fragmentManager, "QuizSubmitDialog")
                        }
            }
        }
    }

    override fun onFinish() {
        // Marks the quiz done and closes it after 0.5 s without any result feedback.
        quiz.isDone = 1
        view!!.findViewById<ConstraintLayout>(R.id.quizView).postDelayed({ dismissAndCallback() }, 500L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Leaving landscape closes the quiz at once through the same dismissal path.
        if (!ActivityUtils.isLandscape(newConfig)) dismissAndCallback()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_quiz_view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
