/*
 * Shows a paged list of English challenge records with pull-to-refresh and load-more, and opens a
 * record's overview page when an item is tapped. Once the views are bound, the list is set up and
 * the injected presenter is asked for the first page. Pull-to-refresh asks for the first page
 * again and load-more asks for the next one. The presenter returns each result through showPage,
 * which passes it to RefreshHelper together with the refresh view and list.
 */
package com.syverex.la.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.english.adapter.ChallengeRecordAdapter;
import com.syverex.la.english.model.entity.EnglishChallengeRecordEntity;
import com.syverex.la.framework.pullrefresh.ItemClickListener;
import com.syverex.la.framework.ui.RefreshHelper;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;

import org.jetbrains.annotations.NotNull;

public class EnglishChallengeRecordActivity extends MstNewBaseViewActivity implements EnglishChallengeRecordContract.EnglishChallengeRecordView {

  /**
   * Starts the screen with no extras; everything it shows comes from the presenter.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, EnglishChallengeRecordActivity.class));
  }

  @BindView(R.id.english_challenge_record_list)
  RecyclerView mRecyclerView;

  @BindView(R.id.english_challenge_record_refresh)
  IRefreshView refreshView;

  @Inject
  EnglishChallengeRecordContract.EnglishChallengeRecordPresenter presenter;

  @Override
  public void afterViewBind(View rootView, Bundle savedInstanceState) {
    super.afterViewBind(rootView, savedInstanceState);
    // The list must be set up before the first refresh, so the page delivered to showPage has an
    // adapter to go into.
    initList();
    presenter.refresh(true);
  }

  private void initList() {
    // Starts with no data; rows arrive later through showPage.
    ChallengeRecordAdapter adapter = new ChallengeRecordAdapter(null);
    RefreshHelper.setupRecyclerView(refreshView, mRecyclerView, adapter, true, true, new ItemClickListener() {

      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        EnglishChallengeRecordEntity entity = (EnglishChallengeRecordEntity) baseQuickAdapter.getItem(position);
        // A position with no item yields null, and the tap is ignored.
        if (entity != null) {
          openWebview(entity.getListenStudentId(), entity.getBizType());
        }
      }

      @Override
      public void onPullrefresh(IRefreshView refreshView) {
        presenter.refresh(true);
      }

      @Override
      public void onLoadMore(IRefreshView refreshView) {
        presenter.refresh(false);
      }
    });
  }

  public void openWebview(String listenStudentId, String bizType) {
    WebviewActivityForEnglish.startOverview(this, listenStudentId, bizType);
  }

  @Override
  public void showPage(@NotNull List<?> list, boolean isSuccess, boolean isFirst, boolean hasNext) {
    // Passes the presenter's page and its flags straight through, using the list and refresh view
    // that initList set up.
    RefreshHelper.refreshData(refreshView, mRecyclerView, list, isSuccess, isFirst, hasNext, false);
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_english_challenge_record;
  }

  @Override
  protected int getTitleId() {
    return R.string.english_challenge_record_title;
  }
}
