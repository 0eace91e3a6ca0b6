/*
 * Shows a two-page image guide in a ViewPager with a page indicator, and closes with RESULT_OK and
 * an exit animation when the guideTv view is tapped. afterViewBind wires the pager, the indicator
 * and the click listener, and onClick handles the close. Views are found through getCachedView,
 * which keeps findViewById results per id.
 */
package com.syverex.la.main.modules.splash

import android.app.Activity
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.syverex.la.MstNewBaseActivity
import com.valvotro.opencourse.R
import com.valvotro.opencourse.ui.adapter.ImageGuidePageAdapter
import com.viewpagerindicator.IconPageIndicator

class GuideActivity : MstNewBaseActivity(), View.OnClickListener {
    private var viewCache: HashMap<Int, View?>? = null

    override fun getRootLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun supportDagger(): Boolean {
        return false
    }

    override fun needTint(): Boolean {
        return false
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        // If the pager is missing, the indicator is not bound either, because it needs a pager to
        // follow.
        val guideViewPager = getCachedView(R.id.guideViewPager) as ViewPager?
        if (guideViewPager != null) {
            guideViewPager.setAdapter(ImageGuidePageAdapter(this, R.drawable.guide_1, R.drawable.guide_2))
            val indicator = getCachedView(R.id.indicator) as IconPageIndicator?
            indicator?.setViewPager(guideViewPager)
        }
        getCachedView(R.id.guideTv)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.guideTv -> {
                setResult(Activity.RESULT_OK)
                finish()
                // Runs after finish so this animation replaces the default one; 0 gives the
                // revealed screen no enter animation.
                overridePendingTransition(0, R.anim.intro_exit)
            }
        }
    }

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(id)
        // A null result is stored too, but this check treats it as a miss, so a missing id is
        // looked up again on every call.
        if (v == null) {
            v = findViewById(id)
            viewCache?.put(id, v)
        }
        return v
    }
}
