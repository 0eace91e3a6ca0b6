/*
 * Shows two order pages in a ViewPager, the unfinished orders first and the finished orders
 * second, with two tab layouts above them. Tapping a tab logs an analytics event and moves the
 * pager. Each page change, whether from a tap or a swipe, clears both tabs' selected state and
 * selects the tab at the new position. The first tab is selected by hand at setup.
 */
package com.syverex.la.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.FragmentAdapter;

public class MyOrderFragment extends MstNewBaseFragment {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.rl_tab_going)
    RelativeLayout rlTabGoing;
    @BindView(R.id.rl_tab_finish)
    RelativeLayout rlTabFinish;

    @Override
    public void bindView(View container) {
        super.bindView(container);
        initTabs();
    }

    private void initTabs() {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getActivity()
                .getApplicationContext(), getChildFragmentManager(),
                new String[]{UnDoneOrderFragment.class.getName(),
                        DoneOrderFragment.class.getName()});
        mViewPager.setAdapter(fragmentAdapter);
        // ViewPager raises any limit below 1 to 1, so the neighboring page is still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The array order must match the adapter's page order, 0 for unfinished and 1 for
                // finished; a page without a matching tab would index past the array.
                RelativeLayout[] tabLayouts = {rlTabGoing, rlTabFinish};
                for (RelativeLayout layout : tabLayouts) {
                    layout.setSelected(false);
                }
                tabLayouts[position].setSelected(true);
            }

        });
        // The selected state is set directly because no page-selected callback fires for the
        // initial page.
        rlTabGoing.setSelected(true);
    }

    @OnClick({R.id.rl_tab_finish, R.id.rl_tab_going})
    public void onClick(View v) {
        // Setting the current item triggers onPageSelected, which updates the tab highlight;
        // clicking the tab of the current page leaves the pager where it is.
        switch (v.getId()) {
            case R.id.rl_tab_going:
                AnalyticsEvents.trackMyOrdersUnfinished(getActivity());
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_finish:
                AnalyticsEvents.trackMyOrdersFinished(getActivity());
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_my_order;
    }

}
