/*
 * Shows a course intro as a web page. afterViewBind registers the "no_data" state and configures
 * the WebView. The host then calls loadIntro, which goes through the presenter and comes back
 * either to showIntro or to the error scene. When the page reports full progress, loading is
 * dismissed and the presenter is reset, so a repeat loadIntro with a description does not load the
 * page again.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro

import android.os.Bundle
import android.view.View
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.lib.a.stateview.DefaultStateConfig
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseIntroData
import com.valvotro.opencourse.R
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_psycho_course_intro.*

class PsychoCourseIntroFragment : MstNewBaseFragment(), IntroContract.IntroView {
    @Inject
    lateinit var mPresenter: IntroContract.Presenter

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_psycho_course_intro
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        // Registers the state the presenter asks for by the "no_data" key when the description is
        // empty.
        initEmptyView()
        initWebView()
    }

    private fun initWebView() {
        pciWv.visibility = View.VISIBLE
        pciWv.settings?.apply {
            cacheMode = WebSettings.LOAD_DEFAULT;
            domStorageEnabled = true;
            builtInZoomControls = false;
            loadsImagesAutomatically = true
            //佛性自适应屏幕
            useWideViewPort = true;
            loadWithOverviewMode = true;
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptEnabled = true
        }


        pciWv.setVerticalScrollbarOverlay(false);
        pciWv.setHorizontalScrollbarOverlay(false);
        pciWv.isVerticalScrollBarEnabled = false;
        pciWv.isHorizontalScrollBarEnabled = false;
        // Links clicked in the page load in this same WebView.
        pciWv.webViewClient = IntroWebViewClient()

        pciWv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, newProgress: Int) {
                super.onProgressChanged(p0, newProgress)
                // Every report of 100 or more dismisses loading and resets the presenter, not only
                // the first one.
                if (newProgress >= 100) {
                    dismissLoading(true)
                    mPresenter.reset()
                }
            }
        }
    }

    private fun initEmptyView() {
        aboveControl
            .registerConfig(
                "no_data", DefaultStateConfig(
                    getString(R.string.psy_course_intro_empty)
                ).withCode(R.drawable.icon_error_data_empty)
            )
    }

    fun loadIntro(introData: PsychoCourseIntroData?) {
        mPresenter.loadIntro(introData)
    }

    override fun showIntro(introData: PsychoCourseIntroData?) {
        // The description is handed to loadUrl as a URL, not rendered as HTML text.
        pciWv.loadUrl(introData?.description)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
