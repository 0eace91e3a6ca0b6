/*
 * Shows daily or weekly tasks with the stone balance and routes task taps either to prize
 * collection or to the matching feature screen. An optional guided walkthrough, chosen by the
 * "flowStep" intent extra, replaces the list with mock tasks and stacks highlight layers; while it
 * runs, requestData loads nothing. The walkthrough advances through leadingState, either when the
 * pick-card screen returns OK or when the presenter reports an entrance state. The presenter holds
 * the mode and the task lists and calls back into the show* methods. The resumed flag gates the
 * reward dialog so it is shown and dismissed only in the foreground.
 */
package com.syverex.la.center.modules.task;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.entity.AcceptPrizeEntity;
import com.syverex.la.center.modules.entity.EntranceStateEntity;
import com.syverex.la.center.modules.entity.LeadingState;
import com.syverex.la.center.modules.entity.SingleTaskState;
import com.syverex.la.center.modules.entity.TaskCenterEntity;
import com.syverex.la.center.modules.entity.TaskMode;
import com.syverex.la.english.DailySentenceActivity;
import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.fm.modules.list.FMListActivity;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lib.guide.Guide;
import com.syverex.la.lib.guide.GuideNavigator;
import com.syverex.lib.guide.layer.HighlightLayer;
import com.syverex.lib.guide.layer.Location;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerActivity;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TaskAccessState;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 学习任务
 * 实现 {@link ExtraProvider 提供页面统计参数}
 */
public class TaskCenterActivity extends MstNewBaseViewActivity implements TaskCenterContract.TaskView, ExtraProvider {

    @BindView(R.id.rv_task_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_task_list)
    IRefreshView mSwipeRefreshLayout;

    @BindView(R.id.task_center_title_rg)
    RadioGroup mTitleRg;

    @BindView(R.id.stones_quentity_info)
    TextView mStonesInfo;

    @BindView(R.id.task_remain_time)
    TextView mRemainTime;

    @BindView(R.id.stones_quentity)
    TextView mStonesQuentity;

    @BindView(R.id.task_empty_container)
    LinearLayout mTaskEmptyContainer;

    @BindView(R.id.pick_card_img)
    ImageView mPickCardImg;

    @Inject
    TaskCenterContract.Presenter mPresenter;

    /**
     * Created lazily and reused for every reward, so only one reward dialog exists at a time.
     */
    private ReceiveSuccessDialog successDialog;

    /**
     * Runs dismissRunnable; onDestroy clears all of its pending callbacks.
     */
    private Handler handler = new Handler();

    private TaskAdapter adapter;

    /**
     * Non-null only while a walkthrough is running: set in the posted runnable and cleared once
     * leadingState reaches AllDone.
     */
    private Guide guide;

    /**
     * AllDone means no walkthrough, which lets requestData load real tasks.
     */
    private LeadingState leadingState = LeadingState.AllDone;

    @Override
    protected int getTintColor() {
        return R.color.color_192042;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        initViews();
        initLeadingState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so returning from a task screen refreshes progress; during a
        // walkthrough this does nothing.
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read by showReceiveDialog and dismissRunnable so dialog fragment transactions happen
        // only while the activity is in the foreground.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's handler and drops any pending dialog dismissal so neither runs
        // after destruction.
        if (adapter != null) {
            adapter.releaseHandler();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.pick_card_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_card_img:
                startPickCard();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts only the walkthrough launch from openPickCard (request code 101) at the pickCard
        // step; a plain tap on the image uses startPickCard and never reaches here.
        if (leadingState == LeadingState.pickCard && requestCode == 101 && resultCode == RESULT_OK) {
            leadingState = leadingState.nextState();
            refreshLeading();
        }
    }

    /**
     * If no guide is active, nothing happens here, even though callers have already advanced
     * leadingState.
     */
    private void refreshLeading() {
        // Swaps in the mock tasks for the new step before moving the guide to its next layer; at
        // AllDone it drops the guide and restores the normal stones label.
        if (guide != null) {
            adapter.setNewData(mPresenter.getMockTasks(leadingState));
            guide.next();
            if (leadingState == LeadingState.AllDone) {
                guide = null;
                mStonesInfo.setText(R.string.task_current_stones);
            }
        }
    }

    private void initViews() {
        mTitleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than title_cb_0 selects Weekly.
                mPresenter.setMode(checkedId == R.id.title_cb_0 ? TaskMode.Daily : TaskMode.Weekly);

                // The page is re-sent because extra() reports the mode, which has just changed.
                MosesTracker.trackPage(TaskCenterActivity.this);
                MosesTracker.sendPage(TaskCenterActivity.this);

                // Re-renders from the presenter's current tasks for the new mode without a new
                // request.
                refreshTaskList();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_task_item);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(divider);

        mSwipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView view) {
                // Pull-to-refresh reuses requestData, so it loads nothing during a walkthrough.
                requestData();
            }

            @Override
            public void onLoadMore(IRefreshView view) {

            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onTaskClick(position);
            }
        });

        // The adapter starts with the presenter's current tasks; a walkthrough replaces them with
        // mock data right after.
        adapter = new TaskAdapter(mPresenter.getCurrentTasks());
        adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_task_footer, null));
        mRecyclerView.setAdapter(adapter);
    }

    private void initLeadingState() {
        // A missing "flowStep" extra falls back to AllDone, which returns early and leaves normal
        // loading in place.
        leadingState = LeadingState.getState(getIntent().getIntExtra("flowStep", LeadingState.AllDone.getCurrentState()));
        if (leadingState == LeadingState.AllDone) return;
        adapter.setNewData(mPresenter.getMockTasks(leadingState));
        // Posted so the rows are laid out first; the layer builders call findViewByPosition(0),
        // which needs an attached row.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                guide = Guide.Builder.from(TaskCenterActivity.this);
                // Starting at renewPrize adds three layers (task, pick card, renew prize),
                // pickCard adds the last two and cardPrize only the last, so each step shows the
                // layers for itself and every later step.
                switch (leadingState) {
                    // 这里无 break，依次添加
                    case renewPrize:
                        guide.addLayer(buildTaskLeading());
                    case pickCard:
                        guide.addLayer(buildPickCardLeading());
                    case cardPrize:
                        guide.addLayer(buildRenewPrizeLeading());
                }

                guide.popLayer();
            }
        });
        mStonesInfo.setText(R.string.task_stones_leading);
    }

    /**
     * Highlights the first task row plus a hint view placed below it, right-aligned and offset by
     * 5dp and -25dp. Only non-negative positions request the entrance state, and showEntranceState
     * then advances the walkthrough.
     */
    private HighlightLayer buildTaskLeading() {
        HighlightLayer layer = new HighlightLayer(this);
        layer.addHighlight(mRecyclerView.getLayoutManager().findViewByPosition(0));
        layer.addHighlight(LayoutInflater.from(this).inflate(R.layout.task_leading_extra_0, null),
                DisplayUtil.dpToPx(this, 5f), -DisplayUtil.dpToPx(this, 25f), Location.TO_BOTTOM, Location.ALIGN_RIGHT);
        layer.setClickListener(new HighlightLayer.ClickListener() {
            @Override
            public void onClick(int pos, @NonNull GuideNavigator controller) {
                if (pos >= 0) {
                    mPresenter.loadEntranceState(leadingState.getCurrentState());
                }
            }
        });

        return layer;
    }

    /**
     * Highlights the first row, the pick-card image, a covering overlay and a hint above,
     * right-aligned and offset by 23dp and -75dp. A click on any highlight opens the pick-card
     * screen for a result.
     */
    private HighlightLayer buildPickCardLeading() {
        HighlightLayer layer = new HighlightLayer(this);
        layer.addHighlight(mRecyclerView.getLayoutManager().findViewByPosition(0));
        layer.addHighlight(mPickCardImg);
        layer.addHighlight(LayoutInflater.from(this).inflate(R.layout.task_leading_extra_2, null), 0, 0, Location.COVER);
        layer.addHighlight(LayoutInflater.from(this).inflate(R.layout.task_leading_extra_1, null)
                , DisplayUtil.dpToPx(this, 23f), -DisplayUtil.dpToPx(this, 75f), Location.TO_TOP, Location.ALIGN_RIGHT);
        layer.setClickListener(new HighlightLayer.ClickListener() {
            @Override
            public void onClick(int pos, @NonNull GuideNavigator controller) {
                if (pos >= 0) {
                    openPickCard();
                }
            }
        });
        layer.setDrawCallback(new HighlightLayer.DrawCallback() {
            @Override
            public boolean draw(int pos, @NotNull Rect rect, @NotNull Canvas canvas, @NotNull Paint paint) {
                // Returns true only for highlight index 1, the pick-card image, and false for all
                // other indexes.
                if (pos == 1) {
                    return true;
                }
                return false;
            }
        });

        return layer;
    }

    /**
     * Builds the same layout and click handling as buildTaskLeading, for the cardPrize step.
     */
    private HighlightLayer buildRenewPrizeLeading() {
        HighlightLayer layer = new HighlightLayer(this);
        layer.addHighlight(mRecyclerView.getLayoutManager().findViewByPosition(0));
        layer.addHighlight(LayoutInflater.from(this).inflate(R.layout.task_leading_extra_0, null),
                DisplayUtil.dpToPx(this, 5f), -DisplayUtil.dpToPx(this, 25f), Location.TO_BOTTOM, Location.ALIGN_RIGHT);
        layer.setClickListener(new HighlightLayer.ClickListener() {
            @Override
            public void onClick(int pos, @NonNull GuideNavigator controller) {
                if (pos >= 0) {
                    mPresenter.loadEntranceState(leadingState.getCurrentState());
                }
            }
        });

        return layer;
    }

    /**
     * Request code 101 and the "key_task_leading" flag mark this launch as part of the
     * walkthrough; onActivityResult matches on the code.
     */
    private void openPickCard() {
        Intent intent = new Intent(this, PickCardActivity.class);
        intent.putExtra("key_task_leading", true);
        startActivityForResult(intent, 101);
    }

    /**
     * Loads only outside a walkthrough. The load task from the presenter is wrapped as the retry
     * listener of the above control.
     */
    private void requestData() {
        if (leadingState == LeadingState.AllDone) {
            getAboveControl().setRetryListener(new TaskLifecycleHolder(mPresenter.loadTasks()));
        }
    }

    /**
     * A null task from the presenter ends the click before any tracking.
     */
    private void onTaskClick(int pos) {
        TaskCenterEntity.ListBean bean = mPresenter.getTask(pos);
        if (bean == null) return;

        HashMap<String, Object> ext = new HashMap<>();
        ext.put("task_id", bean.getId());
        ext.put("name", bean.getMissionName());
        MosesTracker.trackClick(R.string.click_id_task_click, ext);

        // A finished task is not opened; tapping it collects its prize, and the result arrives in
        // showPrizeAccepted.
        if (bean.getState() == SingleTaskState.Finished.getTaskState()) {
            // 领取奖励
            mPresenter.acceptPrize(bean.getId());
            return;
        }

        // 跳转
        switch (bean.getEventCode()) {
            // Event codes not listed below are ignored after the click is tracked.
            case "course.video.mission":
                startActivity(new Intent(this, HasBuyedLessonsActivity.class));
                break;
            case "homework.mission":
                // An empty target or "0" opens the homework list; any other id opens that
                // homework's detail.
                if (TextUtils.isEmpty(bean.getTargetId()) || TextUtils.equals("0", bean.getTargetId())) {
                    SchoolWorkActivity.start(this);
                } else {
                    SchoolWorkDetailActivity.launch(this, bean.getTargetId());
                }
                break;

            case "question.exercise":
                startActivity(TrainHomeActivity.createIntent(this));
                break;

            case "english.listen.exercise.trannning":
                EnglishTrainingListActivity.startActivity(mContext);
                break;

            case "english.listen.exercise.paper":
                EnglishRealPracticeActivity.start(this);
                break;

            case "day.english.speak.tranning":
                startActivity(new Intent(this, DailySentenceActivity.class));
                break;

            case "fm.listen.mission":
                startActivity(new Intent(this, FMListActivity.class));
                break;
            case "psychic.test.station":
                PsychologicalAnalyzeContainerActivity.start(this);
                break;
        }

    }

    /**
     * Started without a result, so outside the walkthrough nothing here changes leadingState.
     */
    private void startPickCard() {
        startActivity(new Intent(this, PickCardActivity.class));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void showTasks(TaskCenterEntity entity) {
        // Re-applies the "icon" extra, defaulting to the Normal state, as the initial mode each
        // time tasks arrive, before the list is drawn.
        int taskState = getIntent().getIntExtra("icon", TaskAccessState.Normal.getState());
        mPresenter.initMode(taskState);

        getAboveControl().showContent();
        mRemainTime.setText(getString(R.string.task_remain_time, entity.getTimeRemainingWeek()));
        mStonesQuentity.setText(getString(R.string.task_remain_stones, entity.getBalance()));

        refreshTaskList();
    }

    private void refreshTaskList() {
        List<TaskCenterEntity.ListBean> tasks = mPresenter.getCurrentTasks();
        // A null or empty list shows the empty placeholder and hides the remaining time; otherwise
        // the remaining time shows only in Weekly mode.
        if (tasks == null || tasks.isEmpty()) {
            mTaskEmptyContainer.setVisibility(View.VISIBLE);
            mRemainTime.setVisibility(View.GONE);
        } else {
            mTaskEmptyContainer.setVisibility(View.GONE);
            if (mPresenter.getMode() == TaskMode.Weekly) {
                mRemainTime.setVisibility(View.VISIBLE);
            } else {
                mRemainTime.setVisibility(View.GONE);
            }
        }
        adapter.replaceData(tasks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showTasksResult(boolean success) {
        // Stops the refresh indicator whether the load succeeded or not.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMode(int mode) {
        // A mode equal to Daily's index checks the first button and anything else checks the
        // second; a changed check fires the listener in initViews, which sets the mode and
        // redraws.
        mTitleRg.check(mode == TaskMode.Daily.getModeIndex() ? R.id.title_cb_0 : R.id.title_cb_1);
    }

    /**
     * Updates the balance from the response, as well as showing the awarded stones.
     */
    @Override
    public void showPrizeAccepted(AcceptPrizeEntity entity) {
        showReceiveDialog(entity.awardCount);
        mStonesQuentity.setText(getString(R.string.task_remain_stones, entity.balance));
    }

    private void showReceiveDialog(int stones) {
        if (successDialog == null) {
            successDialog = new ReceiveSuccessDialog();
        }

        // When paused, or while the dialog is already showing, this award produces no dialog at
        // all.
        if (resumed && !successDialog.isVisible()) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_stones", stones);
            successDialog.setArguments(bundle);
            successDialog.show(getFragmentManager(), "ReceiveSuccessDialog");
            // Schedules the automatic dismissal 2000 ms after showing.
            handler.postDelayed(dismissRunnable, 2000);
        }
    }

    private boolean resumed;

    /**
     * Retries every 2000 ms until the activity is resumed. For example, shown at 0 s, paused at 1
     * s and resumed at 5 s: the check at 2 s re-posts, the check at 4 s re-posts again, and the
     * check at 6 s dismisses.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (resumed) {
                successDialog.dismiss();
            } else {
                handler.postDelayed(dismissRunnable, 2000);
            }
        }
    };

    @Override
    public void showEntranceState(EntranceStateEntity entity) {
        showReceiveDialog(entity.awardCount);
        // Advances one step per entrance result; requestData then loads real tasks only once the
        // step has reached AllDone.
        leadingState = leadingState.nextState();
        refreshLeading();
        requestData();
    }

    @Nullable
    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> extra = new HashMap<>();
        // Reports the mode index plus one, so index 0 is sent as status 1.
        extra.put("status", mPresenter.getMode().getModeIndex() + 1);
        return extra;
    }
}
