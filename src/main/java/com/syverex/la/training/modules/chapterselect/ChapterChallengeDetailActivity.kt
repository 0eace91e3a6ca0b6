/*
 * Routed activity that forwards to a web page and closes itself: once its views are bound, it
 * starts the web view activity with the url route parameter if that is non-empty, then finishes.
 * Because of this, it never stays on screen.
 */
package com.syverex.la.training.modules.chapterselect

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseActivity
import com.syverex.la.h5.WebviewActivity
import com.syverex.la.router.annotation.OutRoute
import com.syverex.la.router.annotation.ParamName
import com.valvotro.moses.annotation.PageIgnore
import com.valvotro.opencourse.R

@Route(path = "/main/chapterChallenge")
@OutRoute(value = "chapterChallenge")
@PageIgnore
class ChapterChallengeDetailActivity : MstNewBaseActivity() {


    /**
     * Returning false turns off injection here, since url comes from route parameters.
     */
    override fun supportDagger(): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_empty
    }

    /**
     * Filled from the "url" route parameter. As a lateinit, it must be set before afterViewBind
     * reads it.
     */
    @ParamName(outAlias = "url", name = "url")
    lateinit var url: String


    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        if (!TextUtils.isEmpty(url)) {
            WebviewActivity.builderForUrl(url).start(this)
        }
        // Runs in both branches, so an empty url simply closes the activity.
        finish()
    }


}
