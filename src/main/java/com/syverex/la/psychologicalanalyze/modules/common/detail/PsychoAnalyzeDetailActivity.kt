/*
 * Routed entry point that only forwards to a web view. If the route supplies a non-empty url, it
 * opens WebviewActivity with it. In every case it finishes itself right after view binding, so it
 * never stays on the back stack.
 */
package com.syverex.la.psychologicalanalyze.modules.common.detail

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

@Route(path = "/main/psySiteDetail")
@OutRoute("psySiteDetail")
@PageIgnore
class PsychoAnalyzeDetailActivity : MstNewBaseActivity() {
    @ParamName(name = "url", outAlias = "url")
    lateinit var url: String
    
    override fun afterViewBind(view: View?, bundle: Bundle?) {
        super.afterViewBind(view, bundle)
        // Reading a lateinit property before it is assigned throws, so the isInitialized check
        // covers routes that carry no url.
        if (::url.isInitialized && !TextUtils.isEmpty(url)){
            WebviewActivity.builderForUrl(url).start(this)
        }
        finish()
    }

    override fun supportDagger(): Boolean {
        return false
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_empty
    }

}
