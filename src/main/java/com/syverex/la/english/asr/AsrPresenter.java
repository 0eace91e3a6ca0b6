/*
 * Presenter for a record-and-compare screen. It starts oral evaluation of a sentence, plays either
 * the user's recording or the standard audio through PlayerController, and reports each state
 * change to the view through RecordPlayInfoVo. Evaluation events reach the presenter as an
 * ExtendedResultListener and are forwarded to recognitionListener, which submitRecord replaces and
 * retry clears. mySoundUrl and standSoundUrl mark the clip that is playing, so a second tap stops
 * it. Scored results go to AsrBiz for upload, and a successful upload posts a
 * FinishTodayTrainEvent.
 */
package com.syverex.la.english.asr;

import android.text.TextUtils;

import com.syverex.la.english.common.EnglishLogHolder;
import com.syverex.la.english.event.FinishTodayTrainEvent;
import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.english.model.entity.ScoredSentence;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.player.PlayStateListener;
import com.syverex.la.framework.player.PlayerController;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.f.SuccessCallback;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lib.asr.callback.ExtendedResultListener;
import com.syverex.la.lib.asr.model.RecognizeBatch;
import com.syverex.la.strategy.asr.unisound.business.OralEvalManager;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AsrPresenter extends BasePresenter2<AsrContract.RecordPlayView2> implements AsrContract.RecordPlayPresenter, ExtendedResultListener {

    @Inject
    PlayerController playerManager;
    @Inject
    AsrBiz mAsrBiz;
    @Inject
    RecordPlayInfoVo recordPlayInfoVo;

    /**
     * Shown by both playback paths when no URL is available or the player reports an error.
     */
    private String playFailedMessage = "播放失败";
    /**
     * Set while the user's recording plays; start compares against it to detect a second tap.
     */
    private String mySoundUrl;
    /**
     * Plays the same role as mySoundUrl for the standard audio in stop.
     */
    private String standSoundUrl;

    private boolean isPaused = false;

    /**
     * Handler for the current evaluation. It is null after retry, so the forwarding methods below
     * ignore late engine events.
     */
    private ExtendedResultListener recognitionListener;

    @Override
    protected EmptyView getEmptyView() {
        return getFallbackView();
    }

    @Inject
    public AsrPresenter(AsrContract.RecordPlayView2 view) {
        super(view);
        EnglishLogHolder.logger.log("create AsrPresenter");
    }

    /**
     * Shared by fresh uploads and by the resend in onDestroy. A response without data posts no
     * event.
     */
    private SuccessCallback uploadCallback = new SuccessCallback<EnglishSpeakEntity>() {

        @Override
        public void onSuccess(HttpResponse3<EnglishSpeakEntity> response) {
            // 发送完成上传的消息
            if (response == null || response.data() == null) return;
            EventFacade.post(new FinishTodayTrainEvent(response.data()));
        }
    };

    /**
     * 开始录音评测，评测结果通过回调分发
     */
    @Override
    public synchronized void submitRecord(final String sentenceId, final String recordKey, @NotNull String refText) {
        // The uploaded sentence id is the clientParm reported by the engine, not the sentenceId
        // argument.
        recognitionListener = new ExtendedResultListener() {

            @Override
            public void onStart(String clientParm) {
                EnglishLogHolder.logger.log("showRecording");
                EnglishLogHolder.logger.log("id" + clientParm);
            }

            @Override
            public void onCancel(String clientParm) {
                EnglishLogHolder.logger.log("onStartOralEval");
                EnglishLogHolder.logger.log("id" + clientParm);

                getView().onPlayPause(recordPlayInfoVo.setLoading());
            }

            @Override
            public void onResult(String clientParm, String videoUrl, RecognizeBatch result) {
                EnglishLogHolder.logger.log("showRecognizeSuccess");
                EnglishLogHolder.logger.log("id" + clientParm);
                EnglishLogHolder.logger.log("url" + videoUrl);
                EnglishLogHolder.logger.log("result" + new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(result));
                // The view is updated even when result is null; only the store and upload below
                // are skipped in that case.
                getView().onRecordEvaluated(recordPlayInfoVo.setFileSource(videoUrl, result), videoUrl, result);

                if (result != null) {
                    //上传播放文件地址
                    if (recordPlayInfoVo.entity != null) {
                        recordPlayInfoVo.entity.setRecognizeResult(videoUrl, result.getCode());
                    }
                    // AsrBiz drops the upload when the id or URL is empty or the score is null.
                    mAsrBiz.submitRecord(clientParm, videoUrl, result.getCode(), uploadCallback);
                }
            }

            @Override
            public void onFailure(String clientParm, long failCode) {
                EnglishLogHolder.logger.log("onRecognizeFail");
                EnglishLogHolder.logger.log("id" + clientParm);
                EnglishLogHolder.logger.log("failCode" + failCode);

                getView().onPlayComplete(recordPlayInfoVo.setError());
            }

            @Override
            public void onException(String clientParm, long exceptionCode) {
                EnglishLogHolder.logger.log("onRecognizeException");
                EnglishLogHolder.logger.log("id" + clientParm);
                EnglishLogHolder.logger.log("exceptionCode" + exceptionCode);

                getView().onPlayComplete(recordPlayInfoVo.setError());
            }
        };
        // Stops any playing clip and clears both tap markers before the view switches to the
        // recording state.
        resetPlayback();
        getView().onPlayStart(recordPlayInfoVo.showImage());
        // The presenter itself is passed as the listener, so events reach recognitionListener
        // through the forwarding methods.
        OralEvalManager.INSTANCE.start(sentenceId, refText, this);
    }


    @Override
    public synchronized void start() {

        // This local shadows the field. A freshly recorded file path wins over the sentence's
        // saved URL.
        String mySoundUrl = null;
        if (recordPlayInfoVo.filePath != null) {
            mySoundUrl = recordPlayInfoVo.filePath;
        } else if (recordPlayInfoVo.entity != null) {
            mySoundUrl = recordPlayInfoVo.entity.getMySoundUrl();
        }
        if (TextUtils.isEmpty(mySoundUrl)) {
            getView().onToast(playFailedMessage);
            return;
        }
        // A second tap on the clip already playing stops it and returns the view to the score
        // state instead of restarting it.
        if (TextUtils.equals(mySoundUrl, this.mySoundUrl)) {//重复点击
            resetPlayback();
            getView().onRecordUploaded(recordPlayInfoVo.showScore());

            return;
        }

        // The marker is set before play so that a tap during playback is seen as a repeat.
        this.mySoundUrl = mySoundUrl;
        getView().onRecordSaved(recordPlayInfoVo.keepState());
        getView().onPlayProgress(recordPlayInfoVo.setRecordPlaying());

        this.playerManager.play(mySoundUrl, new PlayStateListener() {
            @Override
            public void onStart(int index) {
                getView().onPlayProgress(recordPlayInfoVo.setRecordPlaying());
            }

            // onEnd and onIdle both clear the marker, so the next tap plays from the start again.
            @Override
            public void onEnd(int index) {
                getView().onRecordUploaded(recordPlayInfoVo.showScore());
                AsrPresenter.this.mySoundUrl = null;
            }

            @Override
            public void onPause(int index) {
                getView().onRecordSaved(recordPlayInfoVo.keepState());
            }

            @Override
            public void onIdle() {
                getView().onRecordUploaded(recordPlayInfoVo.showScore());
                AsrPresenter.this.mySoundUrl = null;
            }

            @Override
            public void onError(int index) {
                getView().onToast(playFailedMessage);
                AsrPresenter.this.mySoundUrl = null;
            }

            @Override
            public void onPrepare(int index) {

            }
        });


    }

    @Override
    public synchronized void stop() {

        // Mirrors start, but for the sentence's standard audio and its own marker and view
        // callbacks.
        String standSoundUrl = null;
        if (recordPlayInfoVo.entity != null) {
            standSoundUrl = recordPlayInfoVo.entity.getStandSoundUrl();
        }

        if (TextUtils.isEmpty(standSoundUrl)) {
            getView().onErrorMessage(playFailedMessage);
            return;
        }
        // A repeat tap on the playing standard audio stops it and restores the normal view state.
        if (TextUtils.equals(standSoundUrl, this.standSoundUrl)) {//重复点击
            resetPlayback();
            getView().onRecordDelete(recordPlayInfoVo.setPlayNormal());
            return;
        }

        this.standSoundUrl = standSoundUrl;
        getView().onRecordStop(recordPlayInfoVo.retainState());
        getView().onRecordStart(recordPlayInfoVo.setPlaying());
        playerManager.play(standSoundUrl, new PlayStateListener() {

            @Override
            public void onStart(int index) {
                getView().onRecordStart(recordPlayInfoVo.setPlaying());
            }

            @Override
            public void onEnd(int index) {
                getView().onRecordDelete(recordPlayInfoVo.setPlayNormal());
                AsrPresenter.this.standSoundUrl = null;
            }

            @Override
            public void onPause(int index) {
                getView().onRecordStop(recordPlayInfoVo.retainState());
            }

            @Override
            public void onIdle() {
                getView().onRecordDelete(recordPlayInfoVo.setPlayNormal());
                AsrPresenter.this.standSoundUrl = null;
            }

            @Override
            public void onError(int index) {
                getView().onErrorMessage(playFailedMessage);
                AsrPresenter.this.standSoundUrl = null;
            }

            @Override
            public void onPrepare(int index) {

            }

        });
    }


    /**
     * With both markers cleared, the next start or stop call treats any URL as new.
     */
    private void resetPlayback() {
        mySoundUrl = null;
        standSoundUrl = null;
        playerManager.stop();
    }

    @Override
    public void release() {
        getView().onPlayPause(recordPlayInfoVo.setLoading());
        OralEvalManager.INSTANCE.resume();
    }

    @Override
    public void retry() {
        recognitionListener = null;
        // With no entity, the next updateSentence call treats any sentence as new.
        recordPlayInfoVo.setEntity(null);
        OralEvalManager.INSTANCE.pause();
        getView().onRecordDelete(recordPlayInfoVo.setPlayNormal());
        getView().onRecordUploaded(recordPlayInfoVo.showScore());
        resetPlayback();
    }

    protected AsrContract.RecordPlayView2 getFallbackView() {
        return AsrContract.emptyView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        retry();

        //释放前重试提交失败的录音结果
        mAsrBiz.retryPending(uploadCallback);
    }

    @Override
    public void onStart(String clientParm) {
        if (recognitionListener != null) recognitionListener.onStart(clientParm);
    }

    @Override
    public void onCancel(String clientParm) {
        if (recognitionListener != null) recognitionListener.onCancel(clientParm);
    }

    @Override
    public void onResult(String clientParm, String videoUrl, RecognizeBatch result) {
        if (recognitionListener != null) recognitionListener.onResult(clientParm, videoUrl, result);
    }

    @Override
    public void onFailure(String clientParm, long failCode) {
        if (recognitionListener != null) recognitionListener.onFailure(clientParm, failCode);
    }

    @Override
    public void onException(String clientParm, long exceptionCode) {
        if (recognitionListener != null)
            recognitionListener.onException(clientParm, exceptionCode);
    }


    @Override
    public void onPause() {
        super.onPause();

        if (!TextUtils.isEmpty(standSoundUrl)) {
            getView().onRecordDelete(recordPlayInfoVo.setPlayNormal());
            resetPlayback();
        }

        if (!TextUtils.isEmpty(mySoundUrl)) {
            getView().onRecordUploaded(recordPlayInfoVo.showScore());
            resetPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean updateSentence(ScoredSentence sentence) {
        if (sentence == null) {
            recordPlayInfoVo.setEntity(null);
            return true;
        }
        if (!sentence.equals(recordPlayInfoVo.entity)) {
            recordPlayInfoVo.setEntity(sentence);
            return true;
        }

        return false;
    }

}
