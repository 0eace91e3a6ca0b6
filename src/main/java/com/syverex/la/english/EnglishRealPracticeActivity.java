/*
 * Shows a scrolling list of real-exam test papers that an injected presenter supplies, and opens
 * the exam web page when the presenter asks for it. The adapter is built over the presenter's
 * getTestPaperList(). Pages are appended through showTestPapers, and the presenter turns load-more
 * on or off through setHasMore. Pull-to-refresh and the first load both call presenter.refresh().
 * dismissLoading ends both the pull indicator and the adapter's load-more footer with the same
 * success flag.
 */
package com.syverex.la.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.english.adapter.TrainingListMultiAdapter;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.framework.ui.RefreshHelper;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class EnglishRealPracticeActivity extends MstNewBaseViewActivity implements EnglishTrainingListContract.View2 {

  /**
   * Created in setupViews and null until then, which is why dismissLoading checks it while the
   * other view callbacks assume it exists.
   */
  private TrainingListMultiAdapter adapter;

  @BindView(R.id.english_real_practice_list)
  RecyclerView mRecyclerView;

  @BindView(R.id.english_real_practice_swipe)
  IRefreshView refreshView;

  @Inject
  EnglishTrainingListContract.Presenter presenter;

  public static void start(Context context) {
    Intent intent = new Intent(context, EnglishRealPracticeActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void afterViewBind(View target, Bundle savedInstanceState) {
    super.afterViewBind(target, savedInstanceState);
    setupViews();
    // The first load runs only after setupViews, so the adapter already exists when the presenter
    // calls showTestPapers or setHasMore.
    presenter.refresh();
  }

  private void setupViews() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position goes straight to the presenter, so the rows must keep the same
        // order as getTestPaperList().
        presenter.onItemClick(position);
      }
    });
    adapter = new TrainingListMultiAdapter(presenter.getTestPaperList());
    mRecyclerView.setAdapter(adapter);
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Load-more acts here only when loadNextPage() returns false: the footer is closed and
        // paging is turned off. When it returns true, the footer stays until dismissLoading or
        // setHasMore reports back.
        if (!hasMoreData()) {
          adapter.loadMoreComplete();
          adapter.setEnableLoadMore(false);
        }
      }
    }, mRecyclerView);
    // Paging starts off, and the presenter turns it on through setHasMore once it knows another
    // page exists.
    adapter.setEnableLoadMore(false);
    refreshView.setRefreshListener(new PullRefreshListener2() {
      @Override
      public void onPullrefresh(IRefreshView iRefreshView) {
        presenter.refresh();
      }

      @Override
      public void onLoadMore(IRefreshView iRefreshView) {
      }
    });
  }

  @Override
  public void dismissLoading(boolean isSuccess) {
    // The same flag ends the pull indicator and the footer: a failed load marks the footer as
    // failed, and a successful one closes it.
    RefreshHelper.stopRefresh(refreshView, isSuccess);
    if (adapter != null) {
      if (isSuccess) {
        adapter.loadMoreComplete();
      } else {
        adapter.loadMoreFail();
      }
    }
    super.dismissLoading(isSuccess);
  }

  private boolean hasMoreData() {
    return presenter.loadNextPage();
  }

  @Override
  public void navigateToPaper(String title, String testPaperId, String studentId) {
    WebviewActivityForEnglish.startExam(this, testPaperId, studentId, title);
  }

  @Override
  public void setHasMore(boolean hasMore) {
    adapter.setEnableLoadMore(hasMore);
  }

  @Override
  public void notifyItemChanged(int position) {
    adapter.notifyItemChanged(position);
  }

  @Override
  public void showTestPapers(List<EnglishTrainingListEntity.TestPaperListBean> testPapers) {
    // Appends the page after the rows already shown rather than replacing them, then redraws the
    // whole list.
    adapter.addData(testPapers);
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_english_real_practice;
  }

  @Override
  protected int getTitleId() {
    return R.string.english_real_practice_title;
  }
}
