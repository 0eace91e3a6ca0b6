/*
 * Hosts a three-page ViewPager with three tab labels (hot, circle, dynamicState) that act as its
 * indicator. bindView calls initViewPager, which sets the adapter, keeps the pages alive and
 * registers a listener that restyles the labels whenever a page is selected. Tapping a label logs
 * an analytics event and jumps the pager to that label's page without animation. Both paths,
 * swiping and tapping, keep tourist-mode users off page 2 and show a login prompt instead.
 */
package com.valvotro.opencourse.ui.fragment

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.valvotro.opencourse.R
import com.valvotro.opencourse.community.view.CircleMvpFragment
import com.valvotro.opencourse.community.view.HotTopicMvpFragment
import com.valvotro.opencourse.ui.adapter.FragmentAdapter

class MostCampusMainFragment : MstNewBaseFragment(), View.OnClickListener {
    /**
     * This instance only shows the login prompt; the tourist check itself is called on the class,
     * not on this field.
     */
    private val mLoginBizHelper: LoginBizHelper = LoginBizHelper()

    /**
     * The pager is wired only after the base class has bound the root view.
     */
    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initViewPager()
    }

    /**
     * Every lookup goes through the fragment's view with !!, so this throws if the fragment has no
     * view yet.
     */
    private fun initViewPager()
    {
        (view!!.findViewById<ViewPager>(R.id.pager)).run {
            // The three page class names are passed in order; the listener and onClick below treat
            // position 0 as the hot tab, 1 as circle and 2 as dynamicState.
            adapter = FragmentAdapter(AppContext.getContext(),childFragmentManager,
                arrayOf(HotTopicMvpFragment::class.java.name, CircleMvpFragment::class.java.name, MostCampusFragment::class.java.name))
            // A limit of 2 with three pages keeps every other page within reach of the current
            // one, so no page is torn down when swiping.
            setOffscreenPageLimit(2)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                // The selected label gets 16sp text, color_ffffffff and the btn_circle_bg
                // background, and the other two get 14sp, color_b2ffffff and no background. For
                // example, selecting position 1 enlarges circle and clears hot and dynamicState.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        view!!.findViewById<TextView>(R.id.hot).setTextColor(resources.getColor(R.color.color_ffffffff))
                        view!!.findViewById<TextView>(R.id.hot).setTextSize(16f)
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.circle).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.hot).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_circle_bg))
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.dynamicState).setBackgroundDrawable(null)
                        view!!.findViewById<TextView>(R.id.circle).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.circle).setBackgroundDrawable(null)
                    } else if (position == 1) {
                        view!!.findViewById<TextView>(R.id.hot).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.circle).setTextSize(16f)
                        view!!.findViewById<TextView>(R.id.circle).setTextColor(resources.getColor(R.color.color_ffffffff))
                        view!!.findViewById<TextView>(R.id.circle).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_circle_bg))
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.dynamicState).setBackgroundDrawable(null)
                        view!!.findViewById<TextView>(R.id.hot).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.hot).setBackgroundDrawable(null)
                    } else if (position == 2) {
                        // A tourist who swipes to page 2 gets the login prompt and is sent back to
                        // page 1. The return skips the page 2 styling, so dynamicState is never
                        // highlighted.
                        if (LoginBizHelper.isTouristMode()) {
                            mLoginBizHelper?.showTourLoginPrompt(activity)
                            setCurrentItem(1)
                            return
                        }
                        view!!.findViewById<TextView>(R.id.hot).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextSize(16f)
                        view!!.findViewById<TextView>(R.id.circle).setTextSize(14f)
                        view!!.findViewById<TextView>(R.id.dynamicState).setTextColor(resources.getColor(R.color.color_ffffffff))
                        view!!.findViewById<TextView>(R.id.dynamicState).setBackgroundDrawable(resources.getDrawable(R.drawable.btn_circle_bg))
                        view!!.findViewById<TextView>(R.id.circle).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.circle).setBackgroundDrawable(null)
                        view!!.findViewById<TextView>(R.id.hot).setTextColor(resources.getColor(R.color.color_b2ffffff))
                        view!!.findViewById<TextView>(R.id.hot).setBackgroundDrawable(null)
                    }
                }
            })

            // Opens on page 0, the page for the hot label.
            currentItem = 0


            // All three labels share this fragment as their click listener, and onClick tells them
            // apart by view id.
            view!!.findViewById<TextView>(R.id.hot).setOnClickListener (this@MostCampusMainFragment)
            view!!.findViewById<TextView>(R.id.circle).setOnClickListener (this@MostCampusMainFragment)
            view!!.findViewById<TextView>(R.id.dynamicState).setOnClickListener(this@MostCampusMainFragment)
        }
    }


    /**
     * The layout must contain pager, hot, circle and dynamicState, because the lookups above
     * assume each one exists.
     */
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_most_campus_main
    }

    /**
     * Each label logs its own analytics event, then moves the pager with smoothScroll false. Any
     * other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id)
        {
            R.id.dynamicState->{
                AnalyticsEvents.trackMostCampusCircleClick(activity)
                // In tourist mode the tap only shows the prompt and the pager stays put. This
                // guard acts before any page change; the one in onPageSelected covers swipes.
                if (LoginBizHelper.isTouristMode()) {
                    mLoginBizHelper?.showTourLoginPrompt(activity)
                }
                else {
                    view!!.findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
                }
            }
            R.id.circle->{
                AnalyticsEvents.trackMainStateClick(activity)
                view!!.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
            }
            R.id.hot->{
                AnalyticsEvents.trackClassmateCircleHot(activity)
                view!!.findViewById<ViewPager>(R.id.pager).setCurrentItem(0, false)
            }
        }


    }
}
