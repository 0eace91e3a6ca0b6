/*
 * Shows the daily sentence with its translation and lets the user play the leading audio, record
 * themselves and play the recording back through the ASR presenter, while a ranking list loops on
 * screen. Presenter callbacks drive the screen. Most ASR callbacks hand a RecordPlayInfoVo to
 * RecordPlayHelper, which redraws the three buttons and the animation view. One-time hints share
 * one lazily inflated TextView, and each hint's "still show" flag lives in PrefsFacade under a
 * KEY_ constant. Recording needs RECORD_AUDIO: if it is denied, a permission screen opens with
 * request code 1, and recording starts once the permission is granted.
 */
package com.syverex.la.english;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.english.adapter.RankingListAdapter;
import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.model.entity.DailySentenceEntity;
import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.english.model.entity.RakingListAtSchoolEntity;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.english.util.RecordPlayHelper;
import com.syverex.la.english.view.DailySentenceDialog;
import com.syverex.la.english.view.FloatingScreenView;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.framework.view.widget.BlnPlayView;
import com.syverex.la.framework.view.widget.RecordPlayView;
import com.syverex.la.framework.view.widget.RecordingView;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.lib.asr.model.RecognizeBatch;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * des: 每日一句
 */
public class DailySentenceActivity extends MstNewBaseViewActivity implements AsrContract.RecordPlayView2, DailySentenceContract.DailySentenceView {
    /**
     * Stays null until showHint first inflates the stub, so every reader checks it for null.
     */
    private TextView recordPlayHintTv;
    private RankingListAdapter rakingListAdapter;
    @Inject
    DailySentenceContract.DailySentencePresenter mSentencePresenter;
    @Inject
    AsrContract.RecordPlayPresenter mAsrPresenter;

    @BindView(R.id.daily_sentence_loading_progressbar)
    ProgressBar mLoadingPb;
    @BindView(R.id.daily_sentence_content_container)
    View mContainerView;
    @BindView(R.id.daily_sentence_english_text)
    TextView mEnglishTv;
    @BindView(R.id.daily_sentence_chinese_text)
    TextView mChineseTv;
    @BindView(R.id.animation_view)
    View mAnimView;
    @BindView(R.id.daily_sentence_record_hint)
    TextView mRecordHintTv;
    @BindView(R.id.daily_sentence_radio_play_btn)
    BlnPlayView mRadioPlayBtn;
    @BindView(R.id.daily_sentence_record_btn)
    RecordingView mRecordBtn;
    @BindView(R.id.daily_sentence_record_play_btn)
    RecordPlayView mRecordPlayBtn;
    @BindView(R.id.daily_sentence_raking_list_example)
    FloatingScreenView mFloatingScreenView;
    @BindView(R.id.daily_sentence_record_play_hint)
    ViewStub mRecordPlayHintVs;

    @Override
    public void afterViewBind(View v, Bundle savedInstanceState) {
        super.afterViewBind(v, savedInstanceState);
        rakingListAdapter = new RankingListAdapter(this);
        mFloatingScreenView.setAdapter(rakingListAdapter);
        // The record-play button gets three background colours and three text colours in matching
        // order.
        mRecordPlayBtn.setBgColors(Arrays.asList(R.color.record_play_bg_color_0, R.color.record_play_bg_color_1, R.color.record_play_bg_color_2));
        mRecordPlayBtn.setTextColors(Arrays.asList(R.color.record_play_text_color_0, R.color.record_play_text_color_1, R.color.record_play_text_color_2));
        // Starts hidden; after that, its visibility follows RecordPlayHelper.showRecordState,
        // which receives this view on every update.
        mAnimView.setVisibility(View.GONE);
        setupAboveControl();
    }

    private void setupAboveControl() {
        // loadDailySentence is called here once, and its result is wrapped and handed to the
        // above-control as its retry listener.
        TaskLifecycleHolder loadingViewHolder = new TaskLifecycleHolder(mSentencePresenter.loadDailySentence());
        getAboveControl().setRetryListener(loadingViewHolder);
    }

    @Override
    public void clearSentence() {
        mContainerView.setVisibility(View.GONE);
    }

    @Override
    public void showDailySentence(DailySentenceEntity entity) {
        getAboveControl().showContent();
        mContainerView.setVisibility(View.VISIBLE);
        mEnglishTv.setText(entity.audioScriptText);
        mChineseTv.setText(entity.audioTranslationText);
        // A non-empty recordUri means an earlier recording exists, so its score is shown and the
        // first-play hint is offered.
        if (!TextUtils.isEmpty(entity.recordUri)) {
            mRecordPlayBtn.setScore(entity.score);
            showHint(KEY_RECORD_FIRST_PLAY);
        }
    }

    @Override
    public void showRankingList(List<RakingListAtSchoolEntity.ListBean> listsBeans) {
        // The items are replaced before the loop starts, so the floating view always cycles
        // through the latest list.
        rakingListAdapter.setItems(listsBeans);
        mFloatingScreenView.startLoop(500L);
    }

    @Override
    public void showRankingError() {
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_daily_sentence;
    }

    @Override
    protected int getTintColor() {
        return R.color.color_43487b;
    }

    @Override
    public void showEnglishSpeak(EnglishSpeakEntity englishSpeakEntity) {
        if (englishSpeakEntity != null) {
            // The days dialog appears only when today has not yet been practised, and it carries
            // the continuous-day count under "key-days".
            if (!englishSpeakEntity.isPracticeToday()) {
                showDaysDialog(englishSpeakEntity.getContinuousDays());
            }
        }
    }

    private void showDaysDialog(int days) {
        DailySentenceDialog dailySentenceDialog = new DailySentenceDialog();
        Bundle args = new Bundle();
        args.putInt("key-days", days);
        dailySentenceDialog.setArguments(args);
        dailySentenceDialog.show(getFragmentManager(), "DailySentenceDialog");
    }

    @OnClick(
            {R.id.daily_sentence_record_play_btn, R.id.daily_sentence_radio_play_btn, R.id.daily_sentence_record_btn,
                    R.id.animation_view, R.id.back, R.id.daily_sentence_raking_list_example, R.id.daily_sentence_raking_list,
                    R.id.daily_sentence_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daily_sentence_record_play_btn:
                MosesTracker.trackClick(R.string.click_daily_sentence_record_play, null);
                playFirstRecord();
                break;
            case R.id.daily_sentence_radio_play_btn:
                MosesTracker.trackClick(R.string.click_daily_sentence_audio_play, null);
                playLeadingAudio();
                break;
            case R.id.daily_sentence_record_btn:
                MosesTracker.trackClick(R.string.click_daily_sentence_record, null);
                String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
                // If permission is missing, PermissionActivity is launched with request code 1;
                // otherwise recording starts at once.
                if (PermissionNavigator.hasDeniedPermission(this, permissions)) {
                    PermissionAction permissionAction = new PermissionAction(permissions)
                            .setPermissionDescribeMsg("示例课堂需要打开录音权限进行录音")
                            .setGoSettingDescribeMsg("示例课堂需要打开录音权限进行录音，请在设置—应用/程序管理中找到示例课堂打开权限");
                    PermissionActivity.launch(this, permissionAction, 1);
                } else {
                    startRecord();
                }
                break;
            case R.id.animation_view:
                resetRecordState();
                break;
            case R.id.daily_sentence_raking_list:
            case R.id.daily_sentence_raking_list_example:
                MosesTracker.trackClick(R.string.click_daily_sentence_float_screen, null);
                WebviewActivityForEnglish.startRank(this);
                break;
            case R.id.daily_sentence_record:
                startActivity(new Intent(this, EnglishTrainHisActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This code must match the request code used when PermissionActivity is launched in
        // onViewClicked; the record tap only starts recording once permission is granted.
        if (requestCode == 1) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    startRecord();
                }
            });
        }
    }

    private void playFirstRecord() {
        mAsrPresenter.start();
        // hideHint clears the first-play flag only if that hint is the one currently showing, so
        // after the first playback the hint never returns.
        hideHint(KEY_RECORD_FIRST_PLAY);
    }

    private void playLeadingAudio() {
        // If the recognition-error hint is showing, tapping the leading audio dismisses it for
        // good.
        hideHint(KEY_RECORD_ERROR_LEADING);
        mAsrPresenter.stop();
    }

    private void resetRecordState() {
        mRecordHintTv.setText(R.string.hint_start_record);
        // The first-play hint comes back only if startRecord merely made it invisible (its text
        // still matches) and its preference flag is still true.
        if (recordPlayHintTv != null && recordPlayHintTv.getText().toString().equals(getHintText(KEY_RECORD_FIRST_PLAY)) && PrefsFacade.getBoolean(KEY_RECORD_FIRST_PLAY, true)) {
            recordPlayHintTv.setVisibility(View.VISIBLE);
        }
        mAsrPresenter.release();
    }

    private void startRecord() {
        mRecordHintTv.setText(R.string.hint_stop_record);
        if (recordPlayHintTv != null) {
            if (recordPlayHintTv.getText().toString().equals(getHintText(KEY_RECORD_FIRST_PLAY))) {
                // INVISIBLE is used instead of hideHint so the first-play flag stays true and
                // resetRecordState can restore the hint; any other hint is dismissed permanently.
                recordPlayHintTv.setVisibility(View.INVISIBLE);
            } else {
                hideHint(KEY_RECORD_ERROR_LEADING);
            }
        }
        // Assumes the daily sentence has already loaded; sentenceId is turned into a string by
        // concatenating it with "".
        mAsrPresenter.submitRecord("" + mSentencePresenter.getDailySentence().sentenceId,
                mSentencePresenter.getDailySentence().audioId,
                mSentencePresenter.getDailySentence().audioScriptText);
    }


    public static final String KEY_RECORD_FIRST_PLAY = "RECORD_FIRST_PLAY";
    public static final String KEY_RECORD_ERROR_LEADING = "RECORD_ERROR_LEADING";

    /**
     * Any unknown key falls back to the error text. showHint and hideHint tell which hint is
     * showing by comparing the view's text with this string.
     */
    private String getHintText(String showHint) {
        switch (showHint) {
            case KEY_RECORD_FIRST_PLAY:
                return getString(R.string.click_play_record);
            case KEY_RECORD_ERROR_LEADING:
                return getString(R.string.error_recognize);
            default:
                return getString(R.string.error_recognize);
        }
    }

    /**
     * 根据key显示对应文案
     */
    private void showHint(String showHint) {
        //从缓存中取出是否需要显示key对应的提示，如果需要显示则将key对应文案显示出来
        if (PrefsFacade.getBoolean(showHint, true)) {
            // A ViewStub can be inflated only once, so the resulting TextView is looked up by id
            // and cached for every later call.
            if (recordPlayHintTv == null) {
                mRecordPlayHintVs.inflate();
                recordPlayHintTv = findViewById(R.id.record_play_hint_tv);
            }
            recordPlayHintTv.setText(getHintText(showHint));
            recordPlayHintTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据key隐藏对应文案
     */
    private void hideHint(String showHint) {
        //如果正在显示的提示就是传入的key提示，则修改缓存中对应的key，并隐藏提示
        if (recordPlayHintTv != null && recordPlayHintTv.getText().toString().equals(getHintText(showHint))) {
            // Once the flag is false, showHint skips this key on every later call, including after
            // a restart.
            PrefsFacade.putBoolean(showHint, false);
            recordPlayHintTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String msg, boolean earlyCreate) {
        mLoadingPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading(boolean keepShow) {
        mLoadingPb.setVisibility(View.GONE);
    }


    private void updateViews(RecordPlayInfoVo vo) {
        // Each state callback below funnels through here, so the buttons always mirror the latest
        // RecordPlayInfoVo.
        RecordPlayHelper.showRecordState(vo, mRadioPlayBtn, mRecordBtn, mRecordPlayBtn, mAnimView);
    }

    @Override
    public void onPlayStart(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onPlayPause(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onRecordEvaluated(RecordPlayInfoVo vo, String uri, RecognizeBatch recognizeBatch) {
        // Recognition results are drawn onto the English text using the two colour resources,
        // before the buttons refresh.
        RecordPlayHelper.renderResult(recognizeBatch, mEnglishTv, R.color.color_9cffc4, R.color.color_ea7070);
        updateViews(vo);
        // After an evaluation, the first-play hint is offered; after playback completes (below),
        // the error hint is.
        showHint(KEY_RECORD_FIRST_PLAY);
    }

    @Override
    public void onPlayComplete(RecordPlayInfoVo vo) {
        updateViews(vo);
        showHint(KEY_RECORD_ERROR_LEADING);
    }

    @Override
    public void onRecordStart(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onRecordStop(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onErrorMessage(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onRecordDelete(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onPlayProgress(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onRecordSaved(RecordPlayInfoVo vo) {
        updateViews(vo);
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onRecordUploaded(RecordPlayInfoVo vo) {
        updateViews(vo);
    }
}
