/*
 * Shows the user's play history in a vertical list and lets them resume a course or go buy it.
 * bindView builds the list and the empty-state view, then asks the injected presenter to load the
 * records. The presenter's record list is the data shared by the adapter, the item click handler
 * and the purchase dialog. notifyDataSetChanged is how the presenter refreshes the list. Tapping
 * an item either opens the player or, for a record whose buy status is not 3, shows a prompt that
 * leads to the course details page.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.syverex.la.study.modules.course.injection.PlayRecordContract;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PlayRecordEntity;
import com.valvotro.opencourse.ui.adapter.PlayRecordAdapter;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import javax.inject.Inject;

public class PlayRecordActivity extends MstNewBaseViewActivity implements PlayRecordContract.PlayRecordView {

    @BindView(R.id.play_record_rv)
    RecyclerView mRecyclerView;
    private PlayRecordAdapter mAdapter;
    @Inject
    PlayRecordContract.PlayRecordPresenter presenter;

    /**
     * Index of the record that last opened the purchase prompt. The dialog's success callback
     * reads it to find which commodity to open.
     */
    private int currentPosition;

    private PromptDialog dialog;

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);

        // Runs before loadPlayRecords so the adapter already exists when the presenter reports
        // data. notifyDataSetChanged also tolerates a null adapter.
        initViews();
        initAboveView();
        presenter.loadPlayRecords();
    }

    private void initAboveView() {
        DefaultStateConfig emptyConfig = new DefaultStateConfig(getString(R.string.str_no_play_record_notic_a)).withSubtitle(getString(R.string.str_no_play_record_notic_b)).withCode(R.drawable.icon_error_data_empty);
        // The button's id is 1. Tapping it logs an event, opens MainActivity with argument 0 and
        // finishes this activity.
        emptyConfig.withButtons(new ButtonItem[]{new ClickableButtonItem(getString(R.string.goto_learn), 1) {
            @Override
            public void onClick(View v, StateView view, Object params) {
                AnalyticsEvents.trackHistoryToLearnClick(PlayRecordActivity.this);
                MainActivity.open(PlayRecordActivity.this, 0);
                PlayRecordActivity.this.finish();
            }
        }});
        getAboveControl().registerConfig("no_data", emptyConfig);
    }

    private void initViews() {

        setTitle(R.string.str_play_record);

        mAdapter = new PlayRecordAdapter(presenter.getPlayRecords());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mAdapter.setOnRecyclerViewListener(new PlayRecordAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside the current list and null entries are ignored instead of
                // throwing.
                if (position >= 0 && position < presenter.getPlayRecords().size()) {
                    if (presenter.getPlayRecords().get(position) != null) {
                        PlayRecordEntity recordEntity = presenter.getPlayRecords().get(position);
                        // Any buy status other than 3 leads to the purchase prompt. Status 3 opens
                        // the player with argument 1 and the record's total.
                        if (recordEntity.getCourseBuyStatus() != 3) {
                            currentPosition = position;
                            dialog.show();
                        } else {
                            presenter.openPlayer(PlayRecordActivity.this, recordEntity, 1, recordEntity.getTotal());
                            AnalyticsEvents.trackHistoryCourseClick(PlayRecordActivity.this);
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        dialog = new PromptDialog(this, getResources().getString(R.string.dialog_prompt), getResources().getString(R.string.str_no_buy_text),
                getResources().getString(R.string.str_go_buy), getResources().getString(R.string.str_no_buy), new PromptDialog.ClickCallBack() {
            @Override
            public void success() {
                PlayLauncher.launchCourseDetails(mContext, presenter.getPlayRecords().get(currentPosition).getCommodityId(), "0");
            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_play_record;
    }

}
