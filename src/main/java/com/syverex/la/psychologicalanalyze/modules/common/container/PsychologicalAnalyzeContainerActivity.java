/*
 * Shows the analysis categories as swipeable tabs. After the views are bound, it sets the title
 * text, attaches a PsychologicalAnalyzeCategoryAdapter to the ViewPager and links the tab strip to
 * that pager. The presenter is injected through the members injector. showCategories pushes a list
 * into the adapter and refreshes the tab strip, and the back title view finishes the activity.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

import java.util.List;

import javax.inject.Inject;

public class PsychologicalAnalyzeContainerActivity extends MstNewBaseViewActivity implements PsychologicalAnalyzeContainerContract.View2 {

    @Inject
    PsychologicalAnalyzeContainerContract.Presenter mPresenter;

    @BindView(R.id.title_tv_back)
    TextView mTvTitleBack;
    @BindView(R.id.title_tv_name)
    TextView mTvTitle;
    @BindView(R.id.psychology_analyze_tabPagerSlidingTabStrip)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.psychology_analyze_viewpager_container)
    ViewPager mViewPager;

    /**
     * Created in initViewPager. showCategories assumes it exists, so the views must be set up
     * before categories arrive.
     */
    private PsychologicalAnalyzeCategoryAdapter categoryAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_psychological_analyze_category;
    }

    @Override
    public void afterViewBind(View contentView, Bundle savedInstanceState) {
        // The superclass runs first, and only then are the views configured.
        super.afterViewBind(contentView, savedInstanceState);
        initViews();
    }

    private void initViews(){
        initTitle();
        initViewPager();
    }

    private void initTitle(){
        mTvTitle.setText(R.string.page_title_psychological_analyze);
    }

    private void initViewPager(){
        // The adapter is attached before the tab strip is linked, so the strip is tied to a pager
        // that already has an adapter.
        categoryAdapter = new PsychologicalAnalyzeCategoryAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(categoryAdapter);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    /**
     * Starts the screen with an intent that has no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PsychologicalAnalyzeContainerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCategories(List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> items) {
        categoryAdapter.setCategories(items);
        // The tab strip is refreshed after the adapter, so it reads the new page count and titles.
        mPagerSlidingTabStrip.notifyDataSetChanged();
        // Example: one category hides the strip. Zero, null, or two or more keep it visible,
        // although a null or empty list leaves the adapter's earlier pages unchanged.
        if (items != null && 1 == items.size()) {
            mPagerSlidingTabStrip.setVisibility(View.GONE);
        } else {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_tv_back})
    public void onClick(View view) {
        // Only the back view is wired to this handler, and it closes the screen.
        if(view.getId() == R.id.title_tv_back){
            finish();
        }
    }
}
