/*
 * Shows recommended courses in a two-column grid, either as the ranking page or the special topic
 * page, chosen by an int extra set in OpenCourseRankActivity. bindView sets the title, grid and
 * empty state, then asks the injected presenter to load. The presenter answers through
 * notifyDataSetChanged and onPullDownRefreshComplete. The presenter's course list is shared: the
 * adapter starts from it and the span lookup reads it by position. Pull-down reloads through the
 * presenter, while load-more does nothing.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.framework.view.control.ButtonConstants;
import com.syverex.la.study.modules.course.presenter.RecommendContract;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RecommendCourse;
import com.valvotro.opencourse.homepagemodule.adapter.HomePageSubMainAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;

/**
 * 课程排行榜
 */

public class CourseRankActivity extends MstNewBaseViewActivity implements RecommendContract.RecommendView {

  @BindView(R.id.srl_course_rank)
  IRefreshView mLoadRefresh;

  @BindView(R.id.rv_course_rank)
  RecyclerView mRlvCourse;

  private HomePageSubMainAdapter mAdapter;

  @Inject
  RecommendContract.RecommendPresenter presenter;

  /**
   * Puts the page type under KEY_COURSE_PAGE_TYPE; initView reads 1 as the ranking page and 2 as
   * the special topic page, and defaults to 1.
   */
  public static void OpenCourseRankActivity(Context context,int pageType) {
    Intent intent = new Intent(context, CourseRankActivity.class);
    intent.putExtra("KEY_COURSE_PAGE_TYPE",pageType);
    context.startActivity(intent);
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_course_rank;
  }

  @Override
  public void bindView(View rootView) {
    super.bindView(rootView);
    // initView runs before loadData so the presenter has its load type before loading and the
    // adapter exists when results arrive.
    initView();
    initAboveView();
    presenter.loadData();
  }

  private void initView() {
    // 1: 排行榜, 2: 专题
    int type = getIntent().getIntExtra("KEY_COURSE_PAGE_TYPE", 1);
    // Any type other than 1 or 2 leaves the title unset, but that value is still passed to
    // setLoadType.
    if (type == 1) {
      setTitle(R.string.str_course_rank);
    } else if (type == 2) {
      setTitle(R.string.str_course_special);
    }
    presenter.setLoadType(type);

    // The span lookup reads presenter.getCourseList by position, so the adapter must show items
    // in that same order.
    mAdapter = new HomePageSubMainAdapter(this,presenter.getCourseList());
    // Two spans per row: a span size of 1 puts two items side by side, while 2 fills the row.
    GridLayoutManager mgr = new GridLayoutManager(this, 2);
    mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // 类型 5 和 6 占半行，其余占整行
        if (presenter.getCourseList().get(position).getItemType() == 5
                || presenter.getCourseList().get(position).getItemType() == 6) {
          return 1;
        }
        return 2;
      }
    });
    mRlvCourse.setLayoutManager(mgr);
    mRlvCourse.setAdapter(mAdapter);

    mLoadRefresh.setRefreshListener(new PullRefreshListener2() {
      @Override
      public void onLoadMore(IRefreshView refreshview) {
      }

      @Override
      public void onPullrefresh(IRefreshView refreshView) {
        presenter.loadData();
      }
    });

  }

  private void initAboveView() {
    // Empty state shows the no-course text with the empty-data icon and a retry button, registered
    // under the key no_data.
    DefaultStateConfig defaultStateConfig =(new DefaultStateConfig(AppContext.getString(R.string.str_no_course)))
            .withCode(R.drawable.icon_error_data_empty).withButtons(new ButtonItem[]{ButtonConstants.retryButton});
    getAboveControl().registerConfig("no_data", defaultStateConfig);
  }

  @Override
  public void notifyDataSetChanged(@NotNull ArrayList<RecommendCourse> courses) {
    // Results that arrive while the adapter is still null are dropped.
    if (mAdapter != null) {
      // Swaps in the new list and redraws the whole grid.
      mAdapter.setmCourseList(courses);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPullDownRefreshComplete(boolean b) {
    // Passes the presenter's flag straight to the refresh view to end the refresh.
    mLoadRefresh.finishRefresh(b);
  }
}
