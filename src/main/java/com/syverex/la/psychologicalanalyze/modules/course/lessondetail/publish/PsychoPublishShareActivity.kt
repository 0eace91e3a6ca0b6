/*
 * Screen where a user writes a share text for a lesson and publishes it. It shows a topic image
 * taken from the intent. It keeps a character counter and the publish button state in step with
 * the text field, and hands the text to the injected presenter when the button is tapped. The
 * presenter calls back into this activity to toggle the button and to report success, which
 * returns RESULT_OK and closes the screen.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish

import android.app.Activity
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.framework.ui.SimpleTextWatcher
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishContract.PsychoPublishPresenterApi
import com.valvotro.opencourse.R
import javax.inject.Inject

class PsychoPublishShareActivity : MstNewBaseViewActivity(), PsychoPublishContract.PsychoPublishView {
    @Inject
    lateinit var presenter: PsychoPublishPresenterApi

    @LayoutRes
    override fun getRootLayoutId(): Int {
        return R.layout.activity_psycho_publish_share
    }

    override fun afterViewBind(root: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(root, savedInstanceState)
        setTitle("")
        val ivTheme = findViewById<ImageView>(R.id.ivTheme)
        // A missing "topic_url" extra is replaced by an empty string before it reaches the image
        // loader.
        ImageFacade.display(ivTheme, intent.getStringExtra("topic_url") ?: "", ImageOptions.gridIconOptions)
        val tvTextCount = findViewById<TextView>(R.id.tvTextCount)
        // The counter starts at 0 because the field is empty when the screen opens.
        tvTextCount.text = getString(R.string.text_count_limit_understanding_share, 0)
        findViewById<EditText>(R.id.etUnderstanding).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                // The text must be non-blank and at least 10 characters. For example, 9 letters
                // keep the button off, and 10 spaces also keep it off because they are blank.
                findViewById<Button>(R.id.btnPublish).isEnabled = content.isNotBlank() && content.length >= 10
                // The counter shows the raw length, spaces included, even when that length is
                // below the enabling threshold.
                val count = s?.toString()?.length ?: 0
                findViewById<TextView>(R.id.tvTextCount).text = getString(R.string.text_count_limit_understanding_share, count)
            }
        })
        findViewById<Button>(R.id.btnPublish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The full field text is sent untrimmed.
                val content = findViewById<EditText>(R.id.etUnderstanding).text.toString()
                presenter.publish(content)
            }
        })
    }

    override fun onPublishSuccess() {
        ToastUtil.show("")
        // Hands the same launching intent back with RESULT_OK, so the caller gets its own extras
        // in the result.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Called by the presenter around a request; it overrides whatever state the text watcher last
     * set.
     */
    override fun setPublishEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btnPublish).isEnabled = enabled
    }
}
