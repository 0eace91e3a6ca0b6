/*
 * Lets the user pick a school term and then, when subjects are being edited, a textbook version
 * per subject. The activity only displays what the injected presenter sends. afterViewBind starts
 * the flow with initSelection, and the presenter answers through showTermsAndSubjects, showTerms,
 * showNoTerm or showNoSubjects. Term clicks go to presenter.selectTerm, and the confirm button
 * goes to presenter.loadSubjects. When showTerms arrives, the terms are returned as the activity
 * result with RESULT_OK and the screen closes.
 */
package com.syverex.la.study.modules.growmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateLayout;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;
import com.syverex.la.study.modules.growmap.other.CustomGridLayouManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectBookVersionActivity extends MstNewBaseViewActivity implements  View.OnClickListener, SelectTermContract.View2 {

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.psts_indicator)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.termRecyclerView)
    RecyclerView termRecyclerView;
    /**
     * Not bound to a view; it is created in afterViewBind and given subjects later.
     */
    SubjectPagerAdapter pagerAdapter;
    @BindView(R.id.sep)
    View sep;
    @BindView(R.id.bookTitleView)
    View bookTitleView;

    @Inject
    SelectTermContract.Presenter presenter;
    TermAdapter termAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_book_version;
    }

    /**
     * Wraps only container, so loading, empty and error states replace that area rather than the
     * whole screen.
     */
    @Override
    protected StateLayout initControl(ViewGroup rootView) {
        return new StateLayout(container);
    }


    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        //viewpager 绑定initAdapter
        viewpager.setAdapter(pagerAdapter);
        //tab和viewpager关联
        pagerSlidingTabStrip.setViewPager(viewpager);

        // Registers an empty-data state under the key "no_data", with a message and icon, on the
        // state layout.
        getAboveControl()
                .registerConfig(
                        "no_data",
                        new DefaultStateConfig("没有任何科目信息")
                                .withCode(R.drawable.icon_error_data_empty));


        // Three columns with scrolling turned off, so the term grid does not scroll by itself.
        CustomGridLayouManager layoutManager = new CustomGridLayouManager(this, 3);
        layoutManager.setScrollEnabled(false);
        termRecyclerView.setLayoutManager(layoutManager);
        termAdapter = new TermAdapter(getLayoutInflater());
        termRecyclerView.setAdapter(termAdapter);
        termAdapter.setOnTermClickListener(new TermAdapter.OnTermClickListener<MapTermEntity>() {
            @Override
            public void onTermClick(MapTermEntity term) {
                presenter.selectTerm(term);
            }
        });

        // onClick acts only when the clicked view's id is title_tv_fun.
        funView.setText("确定");
        funView.setVisibility(View.VISIBLE);
        funView.setOnClickListener( this);

        // Kept last so that termAdapter and pagerAdapter already exist when the presenter calls
        // back.
        presenter.initSelection();
    }


    /**
     * isSubjectEdit false shows only the term grid and hides back. true also shows the book title,
     * subject tabs and book pager. forceSubjectIndex -1 leaves the pager where it is; for example,
     * 2 jumps to the third subject.
     */
    @Override
    public void showTermsAndSubjects(List<MapTermEntity> terms, List<MapSubjectEntity> subjects, boolean isSubjectEdit, int forceSubjectIndex) {
        termAdapter.setTerms(terms);
        termAdapter.notifyDataSetChanged();
        if (!isSubjectEdit) {
            setTitle(R.string.title_select_term);
            // Hiding backView also blocks the back key, see onBackPressed.
            backView.setVisibility(View.GONE);
            sep.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            bookTitleView.setVisibility(View.GONE);
        } else {
            setTitle(R.string.title_select_book_version);
            backView.setVisibility(View.VISIBLE);
            sep.setVisibility(View.VISIBLE);
            bookTitleView.setVisibility(View.VISIBLE);

            //科目设定
            if (subjects != null && !subjects.isEmpty()) {
                pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                pagerAdapter.setSubjects(subjects);
                pagerAdapter.notifyDataSetChanged();
                // The tab strip needs its own refresh after the pager adapter's subjects change.
                pagerSlidingTabStrip.notifyDataSetChanged();
                if (forceSubjectIndex != -1) {
                    viewpager.setCurrentItem(forceSubjectIndex);
                }
            } else {
                // An empty or null subject list hides both tabs and pager, even in edit mode.
                pagerSlidingTabStrip.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_tv_fun) {
            presenter.loadSubjects();
        }
    }


    @Override
    public void showTerms(ArrayList<MapTermEntity> terms) {
        Intent intent = new Intent();
        // The caller reads the chosen terms from the result intent under EXTRA_RETURN_RESULT.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, terms);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showNoTerm() {
        ToastUtil.show("你还未选择学段哦~");
    }

    @Override
    public void showNoSubjects() {
        ToastUtil.show("请选择教材版本");
    }

    /**
     * Back is ignored while backView is hidden, which happens in term-only mode. A null backView
     * still lets the screen close.
     */
    @Override
    public void onBackPressed() {
        if (backView == null || backView.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }
}
