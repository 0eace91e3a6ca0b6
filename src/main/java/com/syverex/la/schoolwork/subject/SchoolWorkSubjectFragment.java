/*
 * Shows school work cards in a pull-to-refresh list and passes each user action to the injected
 * presenter, which answers through SchoolWorkView. The first load waits until the fragment is both
 * created and visible. A pull refresh disables scrolling until the presenter reports a result. The
 * position of the last clicked card is kept. When a page opened from the list returns, that one
 * item is reloaded and swapped into the list.
 */
package com.syverex.la.schoolwork.subject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

public class SchoolWorkSubjectFragment extends BaseViewFragment implements BaseCallback, SchoolWorkContract.SchoolWorkView {

  @BindView(R.id.rv_school_work)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_view)
  IRefreshView refreshView;
  @Inject
  SchoolWorkContract.SchoolWorkPresenter mPresenter;

  private SchoolWorkListAdapter adapter;
  private CustomLinearLayoutManager layoutManager;
  /**
   * Set on each card click and read by onActivityResult and updateEntity; it keeps the last value,
   * which is 0 before any click.
   */
  private int clickedPosition;

  /**
   * onCreate后需要在可见时加载数据
   */
  private boolean pendingInitialLoad;

  @Override
  public void afterViewBind(View view, Bundle savedInstanceState) {
    super.afterViewBind(view, savedInstanceState);
    setupList();
    setupEmptyView();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setUserVisibleHint can run before onCreate, when the flag is still false. Setting the flag
    // here and checking again covers both orders, and the flag keeps the load to once.
    pendingInitialLoad = true;
    loadIfVisible();
  }

  private void loadIfVisible() {
    if (pendingInitialLoad && getUserVisibleHint()) {
      pendingInitialLoad = false;
      // A full refresh with the loading indicator shown.
      mPresenter.loadSchoolWorks(true, true);
    }
  }

  @Override
  protected boolean supportEventbus() {
    return true;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // After the first load this does nothing.
    loadIfVisible();
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_school_work_subject;
  }

  /**
   * 初始化列表
   */
  private void setupList() {
    layoutManager = new CustomLinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(layoutManager);

    refreshView.setPullLoadEnabled(true);
    refreshView.setPullRefreshEnabled(true);
    refreshView.setRefreshListener(new PullRefreshListener2() {

      @Override
      public void onPullrefresh(IRefreshView iRefreshView) {
        //刷新期间先禁止滚动
        setLoadingEnabled(false);
        // Refreshes without the loading indicator; scrolling is turned back on in endLoading.
        mPresenter.loadSchoolWorks(true, false);
      }

      @Override
      public void onLoadMore(IRefreshView iRefreshView) {
        mPresenter.loadMore();
      }
    });
  }

  private void setupEmptyView() {
    getAboveControl().registerConfig("no_data", new DefaultStateConfig("").withCode(R.drawable.icon_error_data_empty).withSubtitle(getString(R.string.no_schoolwork_for_condition)));
  }

  public void updateList(List<SchoolWorkEntity> records, long currentTime, boolean refresh, boolean isFirstPage) {
    // Reading the adapter from the RecyclerView means the first call after the view is created
    // builds a new adapter, and only then is isFirstPage used.
    adapter = (SchoolWorkListAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      createAdapter(records, currentTime, isFirstPage);
    } else {
      if (refresh) {
        adapter.replaceData(records, currentTime);
      } else {
        adapter.appendData(records, currentTime);
      }
    }
  }

  private void createAdapter(List<SchoolWorkEntity> records, long currentTime, boolean isFirstPage) {
    List<SchoolWorkEntity> entities = new ArrayList<>();
    // Copies the records, so the adapter's list, which updateEntity edits in place, is separate
    // from the caller's list.
    entities.addAll(records);
    adapter = new SchoolWorkListAdapter(entities, currentTime, isFirstPage);

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Saved before anything else so that onActivityResult can refresh this card after any page
        // opened below returns.
        clickedPosition = position;
        SchoolWorkEntity entity = adapter.getItem(position);
        switch (view.getId()) {
          case R.id.iv_pop_dismiss:
            // Hides the stone intro here and tells other subscribers through the event bus.
            adapter.dismissStoneIntro();
            adapter.notifyDataSetChanged();
            EventFacade.post(new StonePopDismissEvent());
            break;
          case R.id.cl_report:
            MosesTracker.trackClick(R.string.click_schoolwork_report_or_makeup, buildClickParams(1));
            mPresenter.openReport(entity);
            break;
          case R.id.makeup_schoolwork:
            if (entity!=null) {
              MosesTracker.trackClick(R.string.click_schoolwork_report_or_makeup, buildClickParams(2));
              mPresenter.loadDetail(entity.id);
            }
            break;
          case R.id.rl_postil:
            HashMap<String, Object> params3 = new HashMap<>();
            params3.put("homework_id", entity.id);
            MosesTracker.trackClick(R.string.click_schoolwork_postil, params3);
            mPresenter.openPostil(entity);
            break;
          default:
            // Any other child view counts as a click on the card itself.
            mPresenter.onItemClick(entity);
        }
      }
    });

    mRecyclerView.setAdapter(adapter);
  }

  private HashMap<String, Object> buildClickParams(int type) {
    HashMap<String, Object> params1 = new HashMap<>();
    // Types 1, 2 and 3 get their labels; any other type gives an empty map.
    if (type == 1) {
      params1.put("name", "查看报告");
    } else if (type == 2) {
      params1.put("name", "去补作业");
    } else if (type == 3) {
      params1.put("name", "查看批注");
    }
    return params1;
  }

  @Override
  public void openEnglishPage(String url) {
    Intent intent = new Intent(getContext(), WebviewActivityForEnglish.class);
    intent.putExtra("DEFAULT_TITLE", "");
    intent.putExtra("SHOW_HEAD", false);
    intent.putExtra("AUTO_SET_TITLE", false);
    intent.putExtra("URL", url);
    intent.putExtra("NEED_TOKEN", true);
    // Request code 3 here and 2 for the web page below; onActivityResult treats both the same.
    startActivityForResult(intent, 3);
  }

  @Subscriber(tag = "SchoolWorkStonePopDismissEvent")
  public void onSchoolWorkStonePopDismissEvent(StonePopDismissEvent event) {
    // Acts only when the adapter reports the stone popup as shown and stonePopEntityId is not -1.
    if (event != null && adapter != null && adapter.stonePopShown && adapter.stonePopEntityId != -1L) {
      adapter.resetStoneState();
      adapter.notifyDataSetChanged();
    }
  }

  private void setLoadingEnabled(boolean loadingEnabled) {
    // Turns off both scrolling and the list's enabled state; it is called with false while a pull
    // refresh runs.
    layoutManager.setScrollEnabled(loadingEnabled);
    mRecyclerView.setEnabled(loadingEnabled);
  }

  @Override
  public void showSchoolWorks(List<SchoolWorkEntity> list, boolean loadAll, boolean refresh, long currentTime, boolean isFirstPage) {
    // Ends the refresh or load-more animation as a success before the data is applied.
    endLoading(true, refresh);
    updateList(list, currentTime, refresh, isFirstPage);
    // loadAll is passed straight in as the has-more flag.
    refreshView.setHasMoreData(loadAll, false);
  }

  @Override
  public void onLoadMoreFinished(boolean loadSuccess) {
    endLoading(loadSuccess, false);
  }

  @Override
  public void onRefreshFinished(boolean loadSuccess) {
    endLoading(loadSuccess, true);
  }

  private void endLoading(boolean stopNow, boolean isRefresh) {
    // stopNow is the success flag; either way, scrolling is turned back on.
    if (stopNow) {
      refreshView.finishSuccess(isRefresh);
    } else {
      refreshView.finishFailure(isRefresh);
    }
    setLoadingEnabled(true);
  }

  @Override
  public void openWebPage(String url) {
    WebviewActivity.builderForUrl(url).startForResult(this, 2);
  }

  public void loadPage(int dateFilter, boolean isSelected) {
    mPresenter.loadPage(dateFilter, isSelected);
  }

  @Override
  public void openDetail(long schoolWorkId) {
    // The id is passed as a string.
    SchoolWorkDetailActivity.launchForResult(this, String.valueOf(schoolWorkId));
  }

  /**
   * 从其他页面返回后，刷新点击的item
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // requestCode and resultCode are not checked, so any returning page reloads the clicked card.
    super.onActivityResult(requestCode, resultCode, data);
    if (adapter != null) {
      SchoolWorkEntity entity = adapter.getItem(clickedPosition);
      if (entity != null) {
        mPresenter.refreshItem(entity.id);
      }
    }
  }

  @Override
  public void updateEntity(SchoolWorkEntity entity) {
    // Replaces the card at clickedPosition in place, and a position outside the current data drops
    // the update; the adapter must already exist.
    List<SchoolWorkEntity> data = adapter.getData();
    if (data != null && clickedPosition < data.size()) {
      data.remove(clickedPosition);
      data.add(clickedPosition, entity);
      adapter.notifyDataSetChanged();
    }
  }

}
