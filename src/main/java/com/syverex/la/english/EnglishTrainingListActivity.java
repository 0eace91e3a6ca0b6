/*
 * Shows a pull-to-refresh list of training papers and acts as the view for a last-listen-grade
 * presenter. afterViewBind wires the RecyclerView, adapter and refresh control together.
 * Pull-to-refresh and load-more ask the presenter for the first or the next page, and pages come
 * back through showPage. onResume reloads from the start every time the screen returns, and
 * showLastListenGrade patches a single row in place. Tapping a row opens the training web page for
 * that paper through WebviewActivityForEnglish.startTrain.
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
import com.syverex.la.english.adapter.TrainingListAdapter;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.english.model.entity.LastListenGradeEntity;
import com.syverex.la.framework.pullrefresh.ItemClickListener;
import com.syverex.la.framework.ui.RefreshHelper;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;

import org.jetbrains.annotations.NotNull;

public class EnglishTrainingListActivity extends MstNewBaseViewActivity implements LastListenGradeContract.LastListenGradeView {

    /**
     * Injected before afterViewBind and onResume use it; both call refresh on it without a null
     * check.
     */
    @Inject
    LastListenGradeContract.LastListenGradePresenter mPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    IRefreshView refreshView;
    /**
     * Created in setupList. showLastListenGrade reads its data, so that method relies on setupList
     * having run.
     */
    private TrainingListAdapter adapter;


    /**
     * Starts the screen with no extras; everything it shows is loaded by the presenter.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EnglishTrainingListActivity.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.english_training_title;
    }

    @Override
    public int getRootLayoutId() {
        // This shared layout must contain views with the ids recyclerView and refreshView, which
        // the ButterKnife binding looks up.
        return R.layout.common_refresh_recyclerview;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        setupList();
    }

    private void setupList() {
        // Starts with no data; rows arrive later through showPage.
        adapter = new TrainingListAdapter(null);
        RefreshHelper.setupRecyclerView(refreshView, mRecyclerView, adapter, true, true, new ItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item in the adapter is a TestPaperListBean.
                EnglishTrainingListEntity.TestPaperListBean entity = (EnglishTrainingListEntity
                        .TestPaperListBean) adapter.getData().get(position);
                // If listenStudentId is empty, startTrain opens the paper's training page;
                // otherwise it opens the overview for that student's attempt.
                WebviewActivityForEnglish.startTrain(EnglishTrainingListActivity.this, entity
                        .getTestPaperId(), entity.getListenStudentId());
            }

            @Override
            public void onPullrefresh(IRefreshView view) {
                // true reloads from the first page; load-more below passes false to fetch the next
                // page.
                mPresenter.refresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView view) {
                mPresenter.refresh(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, including the first one after creation, so
        // coming back from the web page shows fresh results.
        mPresenter.refresh(true);
    }

    @Override
    public void showLastListenGrade(LastListenGradeEntity entity) {
        // Linear scan for the first row whose testPaperId equals the entity's. Rows with a null id
        // are skipped, and if no row matches, nothing changes.
        List<EnglishTrainingListEntity.TestPaperListBean> alls = adapter.getData();
        for (int i = 0; i < alls.size(); i++) {
            EnglishTrainingListEntity.TestPaperListBean bean = alls.get(i);
            if (bean.getTestPaperId() != null && bean.getTestPaperId().equals(entity.getTestPaperId())) {
                bean.setChallengeCount(entity.getChallengeCount());
                bean.setLastGrade(entity.getLastGrade());
                bean.setListenStudentId(entity.getListenStudentId());
                // Only the matched row is redrawn. For example, a match at index 2 updates that
                // bean's challenge count, last grade and student id, and then calls
                // notifyItemChanged(2).
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showPage(@NotNull List<?> list, boolean isSuccess, boolean isFirst, boolean hasNext) {
        // All paging state (success, first page, more pages) is handed to RefreshHelper, which
        // updates the list and the refresh control.
        RefreshHelper.refreshData(refreshView, mRecyclerView, list, isSuccess, isFirst, hasNext, false);
    }
}
