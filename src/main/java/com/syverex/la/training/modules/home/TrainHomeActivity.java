/*
 * Shows the training home screen: a pull-to-refresh list of subjects, with loading and navigation
 * decisions left to the injected presenter. onCreate asks the presenter for data, and the
 * presenter answers through the view methods. showSubjects fills the list, hideRefreshing stops
 * the spinner, and openTextbookSelect or openChapterSelect start the next screen. A textbook
 * picked elsewhere returns through onActivityResult, and a TRAIN_TEXTBOOK_CHANGE event also
 * notifies the presenter. The presenter field must already be set when onCreate calls
 * loadTrainHome, or that call throws.
 */
package com.syverex.la.training.modules.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.event.TrainTextbookChangeEvent;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.textbook.SelectTextbookActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TextbookEntity;
import com.valvotro.opencourse.entity.TrainSubjectEntity;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

@Route(path = "/training/homeTrain")
@OutRoute("training/homeTrain")
public class TrainHomeActivity extends MstNewBaseViewActivity
        implements TrainHomeContract.TrainHomeViewContract, TrainSubjectAdapter.OnSubjectClickListener {

    /**
     * Returns an explicit Intent without extras, since nothing in this activity reads Intent
     * extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TrainHomeActivity.class);
    }

    @Inject
    TrainHomeContract.TrainHomePresenterContract presenter;

    @BindView(R.id.swipe)
    IRefreshView swipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        setTitle(R.string.page_title_train_home);

        // Each pull reloads the whole subject list through loadTrainHome. onLoadMore does nothing,
        // so pulling for more has no effect.
        swipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView view) {
                presenter.loadTrainHome();
            }

            @Override
            public void onLoadMore(IRefreshView view) {
                // do nothing
            }
        });
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change. The linear layout manager runs the list vertically and not reversed.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load is requested here, and later reloads come from pull-to-refresh.
        presenter.loadTrainHome();
    }

    @Override
    public void showSubjects(List<TrainSubjectEntity> subjects) {
        bindSubjects(subjects);
    }

    private void bindSubjects(List<TrainSubjectEntity> subjects) {
        // The adapter is created on the first delivery and reused afterwards, so repeated loads
        // only replace the subject list, and the click listener is attached once.
        TrainSubjectAdapter adapter = (TrainSubjectAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new TrainSubjectAdapter();
            adapter.setOnSubjectClickListener(this);
            recyclerView.setAdapter(adapter);
        }
        adapter.setSubjects(subjects);
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSubjectClick(TrainSubjectEntity subject) {
        presenter.onSubjectSelected(subject);
    }

    @Override
    public void openChapterSelect(String textbookId, String termId, String textbookName, String subjectId) {
        // startActivity takes textbookId, a name, subjectId and termId; the textbook name is the
        // name passed here.
        ChapterSelectActivity.startActivity(this, textbookId, textbookName, subjectId, termId);
    }

    @Override
    public void openTextbookSelect(String subjectId) {
        // REQUEST_TEXTBOOK tags this launch so that onActivityResult can recognise the reply.
        RouterHelper.openSubject(this, subjectId, REQUEST_TEXTBOOK);
    }

    private static final int REQUEST_TEXTBOOK = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_TEXTBOOK with a non-null Intent reaches the presenter.
        // A cancelled pick or another request code is ignored.
        if (requestCode == REQUEST_TEXTBOOK & data != null & resultCode == Activity.RESULT_OK) {
            TextbookEntity textbook = SelectTextbookActivity.getTextbookFromIntent(data);
            presenter.onTextbookSelected(textbook);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_train_home;
    }

    @Subscriber(tag = "TRAIN_TEXTBOOK_CHANGE")
    public void onTextbookChanged(final TrainTextbookChangeEvent textbookChangeEvent) {
        presenter.onTextbookChanged();
    }
}
