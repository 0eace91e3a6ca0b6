/*
 * Maps a RecordPlayInfoVo's integer state fields onto the play, recording and score widgets of a
 * practice screen. It also renders recognition results as colored text and converts scores into
 * one of three color bands. showRecordState reads the score first, then applies the play, record,
 * score and visibility states independently. A state value not covered by a switch leaves that
 * widget as it was.
 */
package com.syverex.la.english.util;

import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.english.common.EnglishLogHolder;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.view.widget.BlnPlayView;
import com.syverex.la.framework.view.widget.RecordPlayView;
import com.syverex.la.framework.view.widget.RecordingView;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.asr.model.RecognizeBatch;
import com.valvotro.opencourse.R;

public class RecordPlayHelper {

    public static boolean isSupported(){
        return true;
    }

    public static void showRecordState(RecordPlayInfoVo recordInfo, BlnPlayView playView,
                                       RecordingView recordingView, RecordPlayView recordPlayView, View recordImg){
        EnglishLogHolder.logger.log("showPlayRecordState", new Object[0]);
        int score = 0;
        // The recognition result's getCode takes priority over the stored entity score. A null
        // code gives 0, and with neither object set the score stays 0.
        if(recordInfo.asrResult != null){
            score = recordInfo.asrResult.getCode() != null ? recordInfo.asrResult.getCode() : 0;
        }else if(recordInfo.entity != null){
            score = recordInfo.entity.getScore();
        }
        //播放
        switch(recordInfo.playState){
            // playState 1 shows the pause control and 2 the play control. State 3 disables the
            // button without changing its mode.
            case 1:
                playView.setModePause();
                playView.setEnabled(true);
                break;
            case 2:
                playView.setModePlay();
                playView.setEnabled(true);
                break;
            case 3:
                playView.setEnabled(false);
                break;
        }
        //语音输入
        switch (recordInfo.recordState)
        {
            // Only recordState 1 and 3 are handled, so other values keep the recording view's
            // current look and enabled flag.
            case 1:
                recordingView.setRecordingState();
                recordingView.setEnabled(true);
                break;
            case 3:
                recordingView.setUnableState();
                recordingView.setEnabled(false);
                break;
        }
        //语音打分
        switch (recordInfo.recordPlayState)
        {
            // The score computed above is shown only in state 2. States 3 to 6 switch the view to
            // a fixed mode, and of these only PLAYING stays clickable.
            case 2:
                recordPlayView.setScore(score);
                recordPlayView.setEnabled(true);
                break;
            case 3:
                recordPlayView.setMode(RecordPlayView.RecordMode.LOADING);
                recordPlayView.setEnabled(false);
                break;
            case 6:
                recordPlayView.setMode(RecordPlayView.RecordMode.ERROR);
                recordPlayView.setEnabled(false);
                break;
            case 4:
                recordPlayView.setMode(RecordPlayView.RecordMode.PLAYING);
                recordPlayView.setEnabled(true);
                break;
            case 5:
                recordPlayView.setMode(RecordPlayView.RecordMode.WAITING);
                recordPlayView.setEnabled(false);
                break;
        }


        // State 1 shows only recordImg and hides the three controls with INVISIBLE, so they keep
        // their layout space. State 2 reverses this and removes recordImg with GONE.
        switch (recordInfo.recordImgState){
            case 1:
                recordImg.setVisibility(View.VISIBLE);
                playView.setVisibility(View.INVISIBLE);
                recordingView.setVisibility(View.INVISIBLE);
                recordPlayView.setVisibility(View.INVISIBLE);
                break;
            case 2:
                recordImg.setVisibility(View.GONE);
                playView.setVisibility(View.VISIBLE);
                recordingView.setVisibility(View.VISIBLE);
                recordPlayView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void renderResult(RecognizeBatch recognizeBatch,TextView resultView,
                                    @ColorRes int highColorRes, @ColorRes int lowColorRes){
        // Only the first item of the batch is rendered. A null or empty batch, or a null first
        // item, leaves resultView unchanged.
        if(recognizeBatch==null||recognizeBatch.getItems()==null||recognizeBatch.getItems().size()<=0||recognizeBatch.getItems().get(0)==null){
            return;
        }
        AsrHtmlRenderer.renderAsrText(resultView, recognizeBatch.getItems().get(0).getItems(),
                highColorRes, lowColorRes);
    }

    /**
     * For example, a score of 75 becomes SCORE_MID and then the color_178dd9 resource.
     */
    public static int getColorForScore(int score){
        return getScoreColor(toScoreType(score));
    }

    /**
     * Uses the same 80 and 70 thresholds as AsrHtmlRenderer: 85 gives SCORE_HIGH, 70 gives
     * SCORE_MID, and 69 gives SCORE_LOW.
     */
    public static RecordPlayView.ScoreType toScoreType(int score){
        if(score >= 80){
            return RecordPlayView.ScoreType.SCORE_HIGH;
        }else if(score >= 70){
            return RecordPlayView.ScoreType.SCORE_MID;
        }
        return RecordPlayView.ScoreType.SCORE_LOW;
    }

    public static int getScoreColor(RecordPlayView.ScoreType scoreType){
        switch(scoreType){
            case SCORE_HIGH:
                return AppContext.getColor(R.color.color_21adae);
            case SCORE_MID:
                return AppContext.getColor(R.color.color_178dd9);
            case SCORE_LOW:
            // The default branch catches any ScoreType not listed above and gives it the low-score
            // color.
            default:
                return AppContext.getColor(R.color.color_e87a11);
        }
    }

}
