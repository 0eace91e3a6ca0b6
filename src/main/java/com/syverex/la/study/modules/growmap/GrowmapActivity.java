/*
 * Shows a term's subjects as swipeable pages under a tab strip and forwards user actions to an
 * injected presenter that holds the term data. On creation it builds the pager and asks the
 * presenter for terms unless a saved term list exists. The presenter calls back showTerms to open
 * a picker screen for a result, and showSelectedTerm to fill the pager, while page swipes report
 * the chosen subject back to it. Pages get their book info through getSubjectInfo, which also goes
 * through the presenter. A tip view is inflated lazily from a stub, and while it shows, the back
 * key dismisses it through the presenter instead of closing the screen.
 */
package com.syverex.la.study.modules.growmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.study.constants.GrowMapLog;
import com.syverex.la.study.modules.growmap.bean.SubjectBookInfo;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GrowmapActivity extends MstNewBaseViewActivity implements GrowmapContract.GrowmapView, SubjectInfoProvider {
    /**
     * Shared log instance, assigned in the static block at the end of the class.
     */
    private static Logger logger;
    /**
     * Null until showAboveTip first inflates the stub; after that it stays set and is only shown
     * or hidden.
     */
    View aboveTipView;
    @BindView(R.id.aboveTipViewStub)
    ViewStub aboveTipViewStub;
    @BindView(R.id.psts_indicator)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.rl_indicator)
    View indicatorContainer;
    @Inject
    GrowmapContract.GrowmapPresenter presenter;
    /**
     * Created in afterViewBind; the view callbacks below assume that has already run.
     */
    SubjectPagerAdapter2 pagerAdapter;
    @BindView(R.id.tv_select_station)
    TextView selectStationView;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.wait_other_view)
    View waitOtherView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_grow_map;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_grow_map;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        this.pagerAdapter = new SubjectPagerAdapter2(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.indicator.setViewPager(this.viewPager);
        // Each selected page index goes to the presenter as the subject position. A selection made
        // by setCurrentItem in showSelectedTerm also arrives here when it changes the page.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                GrowmapActivity.this.presenter.selectSubject(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Terms are loaded on a fresh start, and on a re-creation whose saved state holds no term
        // list (saved before the list came); a saved list is restored by the presenter instead.
        if (savedInstanceState == null || savedInstanceState.getSerializable("STATE_TERMS") == null) {
            this.presenter.loadTerms();
            logger.debug("loadTermData", new Object[0]);
        }
    }

    @Override
    public void showSelectedTerm(MapTermEntity item, boolean waitOther, int subjectDefaultPos) {
        this.selectStationView.setVisibility(View.VISIBLE);
        this.selectStationView.setText(item.termName);
        List<MapSubjectEntity> subjectList = item.subjectDTOs;
        if (subjectList == null || subjectList.isEmpty()) {
            this.pagerAdapter.clear();
        } else {
            this.pagerAdapter.setSubjects(subjectList);
        }
        this.waitOtherView.setVisibility(waitOther ? View.VISIBLE : View.GONE);
        this.pagerAdapter.notifyDataSetChanged();
        this.indicator.notifyDataSetChanged();
        this.indicatorContainer.setVisibility(View.VISIBLE);
        if (subjectDefaultPos != -1) {
            this.viewPager.setCurrentItem(subjectDefaultPos);
        }
        logger.debug("showSelectTerm", new Object[0]);
    }

    @Override
    public void showTerms(ArrayList<MapTermEntity> mapTermEntities, boolean selectSubject) {
        Intent intent = new Intent(this, SelectBookVersionActivity.class);
        intent.putExtra("EXTRAS_INFO", mapTermEntities);
        intent.putExtra("EXTRAS_SHOW_SUBJECT", selectSubject);
        startActivityForResult(intent, 1);
    }

    /**
     * The first call inflates the stub and attaches the dismiss click. The inflated view is
     * already visible, so the early return skips setVisibility; later calls only show it again.
     */
    public void showAboveTip() {
        if (this.aboveTipView == null) {
            this.aboveTipView = this.aboveTipViewStub.inflate();
            this.aboveTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GrowmapActivity.this.presenter.dismissTip();
                }
            });
            return;
        }
        this.aboveTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen unless the tip is showing; in that case the presenter is asked to
        // dismiss the tip instead.
        if (this.aboveTipView == null || this.aboveTipView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            this.presenter.dismissTip();
        }
    }

    @Override
    public void hideTip() {
        if (this.aboveTipView != null) {
            this.aboveTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public SubjectBookInfo getSubjectInfo(int position) {
        return this.presenter.getSubjectInfo(position);
    }

    @OnClick({2131364573})
    public void onClick() {
        this.presenter.restoreTerms();
    }

    static {
        // Runs at class load, so logger is set before any instance method writes to it.
        logger = GrowMapLog.logger;
    }
}
