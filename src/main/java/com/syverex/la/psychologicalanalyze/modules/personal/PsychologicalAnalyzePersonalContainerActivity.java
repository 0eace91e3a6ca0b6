/*
 * Hosts the psychology assessment page. After views are bound, it styles the title bar, attaches a
 * two-tab pager with badge support to the tab strip, and shows a guide mask once. Unfinished
 * counts arrive through refreshViewForUnfinishedNum, are pushed into the adapter, and then the tab
 * strip is told to redraw. The back button closes the page and a tap on the mask hides it.
 */
package com.syverex.la.psychologicalanalyze.modules.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeNumEntity;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

import javax.inject.Inject;

/**
 * 心理学测评 - 实训作业 + 校内作业 入口 容器Activity
 */
@Route(path = "/training/myPsychoanalyze")
@PageIgnore
public class PsychologicalAnalyzePersonalContainerActivity extends MstNewBaseActivity
        implements PsychoAnalyzeBadgeContract.View2 {
    @BindView(R.id.title_tv)
    TextView mTvTitle;
    @BindView(R.id.header_view)
    RelativeLayout mRlTitleRoot;
    @BindView(R.id.psychology_analyze_tabPagerSlidingTabStrip)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.psychology_analyze_viewpager_container)
    ViewPager mViewPager;
    /**
     * 遮蔽蒙版，引导提示用户
     */
    @BindView(R.id.ll_psychological_analyze_mask_layer)
    LinearLayout mLlMaskLayer;

    @Inject
    PsychoAnalyzeBadgeContract.Presenter mUnfinishedNumPresenter;
    /**
     * Created in initViewPager and null until then. refreshViewForUnfinishedNum guards against
     * that null.
     */
    private PsychologicalAnalyzePagerAdapter adapter;

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        // Runs after super.afterViewBind, so the base-class setup finishes before the title, pager
        // and mask are touched.
        initViews();
    }

    private void initViews() {
        initTitle();
        initViewPager();
        showMaskLayerIfFirstTime();
    }

    private void initTitle() {
        mRlTitleRoot.setBackgroundResource(R.color.color_1977e1);
        mTvTitle.setText(R.string.page_title_psychological_analyze_schoolwork_container);
    }

    private void initViewPager() {
        adapter = new PsychologicalAnalyzePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    private void showMaskLayerIfFirstTime() {
        // The first read that yields true also stores false under the same key. The mask therefore
        // shows on that visit, and any later read that returns false hides it.
        String key = "MASK_LAYER_PSYCHOLOGICAL_ANALYZE_MAGIC";
        if (PrefsFacade.getBoolean(key, true)) {
            PrefsFacade.putBoolean(key, false);
            mLlMaskLayer.setVisibility(View.VISIBLE);
        } else {
            mLlMaskLayer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_psychological_analyze_mask_layer, R.id.title_tv_back})
    public void onClick(View view) {
        // One handler serves both bound views. It closes the activity for the back button, hides
        // the mask for the mask layer, and ignores any other id.
        switch (view.getId()) {
            case R.id.title_tv_back:
                finish();
                break;
            case R.id.ll_psychological_analyze_mask_layer:
                // 隐藏蒙版
                mLlMaskLayer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshViewForUnfinishedNum(PsychoAnalyzeBadgeNumEntity data) {
        // A count update that arrives before initViewPager has run is dropped, not kept. The
        // badges then stay at zero until the next update.
        if (adapter != null) {
            // 更新未完成的作业数
            adapter.updateBadgeCounts(data);
            // notify data
            mPagerSlidingTabStrip.notifyDataSetChangedWithoutInitVp();
        }
    }

    @Override
    public int getRootLayoutId() {
        // Layout that must contain every view id bound in the companion binding class.
        return R.layout.activity_psychological_analyze_school_work_container;
    }

    @Override
    protected int getTintColor() {
        // Same color resource as the title bar background set in initTitle.
        return R.color.color_1977e1;
    }
}
