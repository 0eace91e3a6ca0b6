/*
 * Shows a paged history of trained sentences in which one row at a time can be expanded to record
 * the learner's voice and play audio back. The history presenter loads pages and reports them
 * through showPage. The recording presenter drives recording and playback, and each of its
 * callbacks except the two message ones only redraws the expanded row. Tapping a row expands it
 * and scrolls it to the top, while taps inside the expanded row go to the recording presenter.
 * Recording needs the microphone permission; when it is missing, the row's entity travels through
 * a permission screen and comes back in onActivityResult.
 */
package com.syverex.la.english;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.common.EnglishLogHolder;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.english.view.SmoothScrollLayoutManager;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.asr.model.RecognizeBatch;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class EnglishTrainHisActivity extends MstNewBaseViewActivity implements EnglishTrainHisContract.View2,
        AsrContract.RecordPlayView2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    IRefreshView refreshView;

    @Inject
    EnglishTrainHisContract.Presenter presenter;

    @Inject
    AsrContract.RecordPlayPresenter asrPresenter;

    /**
     * Injected and shared with the recording callbacks, which redraw through it.
     */
    @Inject
    TrainHisAdapter trainHisAdapter;

    /**
     * Kept in a field because the delayed scroll needs the first visible position to find the
     * tapped row's child view.
     */
    private SmoothScrollLayoutManager layoutManager;

    @Override
    public void afterViewBind(View target, Bundle savedInstanceState) {
        layoutManager = new SmoothScrollLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(trainHisAdapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Disabling change animations lets the frequent redraws from recording and playback
        // callbacks update the row in place instead of cross-fading it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView iRefreshView) {
                // As with expanding and collapsing a row, the recording presenter's retry() runs
                // before the list changes.
                asrPresenter.retry();
                presenter.refresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView iRefreshView) {

            }
        });

        trainHisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the row that is already open returns early, before retry() or any
                // redraw.
                if (trainHisAdapter.isExpanded(position)) {
                    return;
                }
                asrPresenter.retry();
                // expandItem reports whether a row was opened, and only then is the list redrawn
                // and scrolled.
                boolean result = trainHisAdapter.expandItem(position);
                if (result) {
                    trainHisAdapter.notifyDataSetChanged();
                    EnglishLogHolder.logger.debug("start expand");
                    // Scroll the expanded item to the top once the layout has settled
                    ProcessUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EnglishLogHolder.logger.debug("start scroll");
                            // Worked example: with position 7 and the first visible row at 4, the
                            // child at index 3 is the tapped row. If its top is 240 px, scrolling
                            // by 240 brings it to the top of the list.
                            int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                            View view = recyclerView.getChildAt(position - firstVisibility);
                            // Null when the row lies outside the attached children, for example if
                            // it scrolled away during the delay.
                            if (view == null) {
                                return;
                            }
                            int top = view.getTop();
                            recyclerView.smoothScrollBy(0, top);
                        }
                    }, 100L);
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(EnglishTrainHisActivity.this, OrientationHelper.VERTICAL));
        trainHisAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read before the switch so the permission path can save it in the
                // bundle.
                EnglishTrainHisEntity entity = trainHisAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.closeIcon:
                        EnglishLogHolder.logger.debug("close expand");
                        asrPresenter.retry();
                        trainHisAdapter.collapseExpand();
                        trainHisAdapter.notifyDataSetChanged();
                        break;
                    case R.id.recording_btn:
                        EnglishLogHolder.logger.debug("start recording");
                        MosesTracker.trackClick(R.string.click_train_his_record, null);
                        // With the permission denied, the entity is saved under "englishentity"
                        // and the permission screen is launched with request code 1.
                        // onActivityResult reads both back, so the key and the code must match
                        // there.
                        if (PermissionNavigator.hasDeniedPermission(EnglishTrainHisActivity.this, Manifest
                                .permission.RECORD_AUDIO)) {
                            Bundle savedData = new Bundle();
                            savedData.putSerializable("englishentity", entity);
                            PermissionAction action = new PermissionAction(new String[]{Manifest.permission
                                    .RECORD_AUDIO}).setPermissionDescribeMsg("示例应用需要打开录音权限进行录音")
                                    .setGoSettingDescribeMsg("示例应用需要打开录音权限进行录音，请在设置—应用/程序管理中找到示例应用打开权限");
                            PermissionActivity.launch(EnglishTrainHisActivity.this, action, savedData, 1);
                        } else {
                            startRecording(entity);
                        }

                        break;
                    case R.id.recording_img:
                        EnglishLogHolder.logger.debug("stop recording");
                        asrPresenter.release();
                        break;
                    case R.id.play_btn:
                        EnglishLogHolder.logger.debug("start or stop play");
                        MosesTracker.trackClick(R.string.click_train_his_audio_play, null);
                        asrPresenter.stop();
                        break;
                    case R.id.record_play_view:
                        EnglishLogHolder.logger.debug("play my sound");
                        MosesTracker.trackClick(R.string.click_train_his_record_play, null);
                        asrPresenter.start();
                        break;
                }
            }
        });

        // Adapter load-more requests the next page with isRefresh false.
        trainHisAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, recyclerView);

        // The first page loads only after every listener above is set.
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, matching the permission launch in the record tap.
        if (requestCode == 1) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new
                    PermissionCallback.EmptyPermissionCallback() {
                        @Override
                        public void granted() {
                            EnglishTrainHisEntity entity = null;
                            // If the saved bundle cannot be read, entity stays null and
                            // startRecording does nothing.
                            try {
                                Bundle savedData = PermissionNavigator.getUserData(data);
                                entity = (EnglishTrainHisEntity) savedData.getSerializable("englishentity");
                            } catch (Exception e) {
                            }
                            startRecording(entity);
                        }
                    });
        }
    }

    private void startRecording(EnglishTrainHisEntity entity) {
        // A null entity means it was lost on the permission round trip, so no record is submitted.
        if (entity != null) {
            asrPresenter.submitRecord(entity.sentenceId, entity.audioId, entity.audioScriptText);
        }

    }

    public void loadData(boolean isRefresh) {
        // true is passed for the first load and false for load-more.
        presenter.refresh(isRefresh);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recyclerview;
    }

    @Override
    protected int getTitleId() {
        return R.string.title_english_train_his;
    }

    /**
     * The adapter redraws whichever row is currently expanded.
     */
    private void refreshAdapter(RecordPlayInfoVo info) {
        trainHisAdapter.refreshExpanded();
    }

    @Override
    public void onPlayStart(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onPlayPause(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onRecordEvaluated(RecordPlayInfoVo infoVo, String result, RecognizeBatch batch) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onPlayComplete(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onRecordStart(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onRecordStop(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onErrorMessage(String errorMsg) {
        // Error messages and toasts are only shown and leave the list unchanged.
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onRecordDelete(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onPlayProgress(RecordPlayInfoVo infoVo) {
        // Progress callbacks also redraw the whole expanded row each time.
        refreshAdapter(infoVo);
    }

    @Override
    public void onRecordSaved(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void onToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onRecordUploaded(RecordPlayInfoVo infoVo) {
        refreshAdapter(infoVo);
    }

    @Override
    public void showPage(List<?> list, boolean isSuccess, boolean isFirst, boolean hasNext) {
        // Page results are handed to RefreshHelper together with the refresh view and list, which
        // it updates according to the success, first-page and has-next flags.
        RefreshHelper.refreshData(refreshView, recyclerView, list, isSuccess, isFirst, hasNext, false);
    }
}
