/*
 * Hosts the home page: a header with term, station and search buttons above a ViewPager of subject
 * tabs whose pages come from the injected presenter. bindView wires the clicks and asks the
 * presenter for the first load, and the presenter answers through updateList, updateTvTerm and
 * updateTvStation. Event-bus messages for a new site, a new term or a login all call
 * resetViewPage, which records the current tab title, calls setNoneShow(true) on the adapter and
 * reloads. preSelectPageTitle is that recorded title, and getCurrentTabName returns it.
 */
package com.valvotro.opencourse.homepagemodule.fragment

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.main.modules.home.homepage.HomepageContract
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.syverex.la.mix.SearchActivity
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.homepagemodule.activity.HomePageChooseTermActivity
import com.valvotro.opencourse.homepagemodule.adapter.MyChildViewPagerAdapter
import com.valvotro.opencourse.homepagemodule.entity.SubjectInfoEntity
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip
import com.valvotro.opencourse.ui.activity.SelectStationActivity
import org.simple.eventbus.Subscriber
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class HomePageFragment : MstNewBaseFragment(), BaseCallback, HomepageContract.HomepageView {

    /**
     * Must be injected before bindView runs, because bindView calls loadData on it at once;
     * reading it earlier throws because it is lateinit.
     */
    @Inject lateinit var homePagePresenter: HomepageContract.HomepagePresenter

    private val mLoginBizHelper = LoginBizHelper()

    /** The fragment's view; requireView() is not in the support Fragment (28.0.0) used here. */
    private fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view yet")

    /**
     * Title of the tab that was selected when the pager was last reset. It stays empty if the
     * adapter had no pages then, and updateList clears it when it moves to a different tab.
     */
    private var preSelectPageTitle:String = ""

    override fun needMoses(): Boolean {
        return false
    }

    override fun rootViewRefMode(): Int {
        return 0
    }

    /**
     * initView runs before loadData so the header listeners are set before the presenter's first
     * callbacks arrive. requireView throws if the fragment has no view at that point.
     */
    override fun bindView(rootView: View?) {
        super.bindView(rootView)
        initView()
        homePagePresenter.loadData(true, true)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_page
    }

    private fun initView() {
        getAboveControl()
        (requireView().findViewById<TextView>(R.id.term)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsEvents.trackHomeGradeClick(activity)
                activity?.let {
                    it.startActivity(Intent(this@HomePageFragment.activity, HomePageChooseTermActivity::class.java))
                    it.overridePendingTransition(R.anim.activity_open_from_bottom, 0)
                }
            }
        })

        (requireView().findViewById<TextView>(R.id.station)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsEvents.trackHomeSubstationClick(activity)
                // In tourist mode the station picker is never opened; the login prompt is shown
                // instead.
                val isTourist = LoginBizHelper.isTouristMode()
                if(isTourist){
                    mLoginBizHelper.showTourLoginPrompt(this@HomePageFragment.activity)
                } else {
                    activity?.let {
                        AppTracker.getInstance()?.let { appTracker ->
                            val hashMap = hashMapOf<String, Any>()
                            // The same site id is sent to the tracker here and passed to the
                            // picker as the key_site_id extra below.
                            hashMap["sub_id"] = AccountManager.getSiteId(this@HomePageFragment.activity)
                            appTracker.onClick("5.500", hashMap)
                        }

                        val intent = Intent(this@HomePageFragment.activity, SelectStationActivity::class.java)
                        intent.putExtra("key_site_id", AccountManager.getSiteId(this@HomePageFragment.activity));
                        intent.putExtra("key_site_name", AccountManager.getSiteName(this@HomePageFragment.activity));
                        it.startActivity(intent);
                        it.overridePendingTransition(R.anim.activity_open_from_bottom, 0);
                    };
                }
            }
        })

        (requireView().findViewById<TextView>(R.id.search)).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                AnalyticsEvents.trackHomeSearchClick(activity)
                startActivity(Intent(this@HomePageFragment.activity, SearchActivity::class.java));
            }
        })
    }

    /**
     * Runs when the SET_SITE_SUCCESS tag is posted; the Int payload is ignored.
     */
    @Subscriber(tag = "SET_SITE_SUCCESS")
    private fun onSiteSuccess(integer: Int?) {
        resetViewPage();
    }


    /**
     * If the adapter has not been created yet, the safe cast yields null and only the reload runs.
     * The title is read only when count > 0, so an empty adapter leaves the previous title in
     * place.
     */
    private fun resetViewPage() {
        val viewPager = requireView().findViewById<ViewPager>(R.id.homePage)
        (viewPager.adapter as? MyChildViewPagerAdapter)?.let { pagerAdapter ->
            if (pagerAdapter.count > 0) {
                preSelectPageTitle = pagerAdapter.getPageTitle(requireView().findViewById<ViewPager>(R.id.homePage).currentItem).toString()
            }
            pagerAdapter.setNoneShow(true)
        }
        homePagePresenter.loadData(false, false)
    }

    @Subscriber(tag = "KEY_MAIN_FRAGMENT_SET_TERM_SUCCESS")
    private fun onTermSuccess(integer: Int?) {
        AnalyticsEvents.trackHomeGradeOK(activity)
        resetViewPage()
    }

    override fun updateTvTerm() {
        (requireView().findViewById<TextView>(R.id.term)).setText(AccountManager.getTermName(activity));
    }

    override fun updateTvStation() {
        (requireView().findViewById<TextView>(R.id.station)).setText(AccountManager.getSiteName(activity))
    }

    /**
     * Gives the term_id and sub_id values from AccountManager.
     */
    override fun extra(): HashMap<String, Any>? {
        val hashMap = hashMapOf<String, Any>()
        hashMap["term_id"] = AccountManager.getTermId(activity)
        hashMap["sub_id"] = AccountManager.getSiteId(activity)
        return hashMap
    }

    /**
     * The LOGIN_OK message text is ignored; any login rebuilds the pager the same way.
     */
    @Subscriber(tag = "LOGIN_OK")
    fun onLoginSuccess(msg: String) {
        resetViewPage()
    }

    override fun getCurrentTabName(): String {
        return preSelectPageTitle
    }

    /**
     * The adapter and tab strip are created and bound only on the first call; later calls reuse
     * them and only swap the subject list. For example, if the pager shows page 0 and targetIndex
     * is 2, the stored title is cleared and the pager jumps to page 2 without animation. A
     * negative targetIndex, or one equal to the current page, leaves both the selection and the
     * stored title as they are.
     */
    override fun updateList(list: ArrayList<SubjectInfoEntity>, targetIndex: Int) {
        val viewPager = requireView().findViewById<ViewPager>(R.id.homePage)
        var pagerAdapter = viewPager.adapter as? MyChildViewPagerAdapter
        if (pagerAdapter == null) {
            pagerAdapter = MyChildViewPagerAdapter(childFragmentManager)
            requireView().findViewById<ViewPager>(R.id.homePage)?.adapter = pagerAdapter
            requireView().findViewById<PagerSlidingTabStrip>(R.id.subjectTab).setViewPager(requireView().findViewById<ViewPager>(R.id.homePage))
        }

        pagerAdapter.setmSubjectList(list)
        pagerAdapter.notifyDataSetChanged()

        // The tab strip was bound to the pager when the adapter was created, so only its tabs are
        // refreshed here.
        requireView().findViewById<PagerSlidingTabStrip>(R.id.subjectTab).notifyDataSetChangedWithoutInitVp()
        //select index
        if (targetIndex >= 0) {
            val currentItem = requireView().findViewById<ViewPager>(R.id.homePage).currentItem
            if (currentItem != targetIndex) {
                preSelectPageTitle = ""
                requireView().findViewById<ViewPager>(R.id.homePage).setCurrentItem(targetIndex, false)
            }
        }
    }
}
