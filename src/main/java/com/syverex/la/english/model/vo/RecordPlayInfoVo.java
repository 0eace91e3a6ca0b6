/*
 * Holds the display state of one read-aloud practice item: the scored sentence, the recording path
 * and its recognition result, and four int state fields for playback, recording, recording
 * playback and the record image. Each setter moves those fields to the values for one UI moment
 * and returns this, so calls can be chained. The numbers match the constants in the four nested
 * annotations; for example, recordPlayState 4 is RecordPlayState.PLAYING.
 */
package com.syverex.la.english.model.vo;

import com.syverex.la.english.model.entity.ScoredSentence;
import com.syverex.la.lib.asr.model.RecognizeBatch;

/**
 * 跟读练习数据处理类
 */
public class RecordPlayInfoVo {

    public ScoredSentence entity;

    /**
     * 录音音频文件地址
     */
    public String filePath;
    public RecognizeBatch asrResult;

    public @PlayState
    int playState = 1;
    public @RecordState
    int recordState = 1;
    public @RecordPlayState
    int recordPlayState = 2;
    public @RecordImgState
    int recordImgState = 2;

    /**
     * Always clears filePath and asrResult first. A null sentence sets play, record and recording
     * playback to UNABLE (3, 3, 5) and hides the image (2).
     */
    public RecordPlayInfoVo setEntity(ScoredSentence sentence) {
        filePath = null;
        asrResult = null;
        if (sentence == null) {
            //进入无录音和无原音状态
            entity = null;
            playState = 3;
            recordPlayState = 5;
            recordState = 3;
            recordImgState = 2;
        } else {
            entity = sentence;

            playState = 1;
            recordState = 1;
            //是否有录音,有录音打分为true
            if (entity != null && entity.getScore() > 0) {
                // Example: a score of 85 gives SCORE (2), and a score of 0 gives UNABLE (5).
                // recordImgState is not touched on this branch.
                recordPlayState = 2;
            } else {
                recordPlayState = 5;
            }
        }
        return this;
    }

    /**
     * 更新录音文件和识别结果
     *
     * @param filePath  录音文件地址
     * @param aSRResult 识别结果
     * @return vo（this）
     */
    public RecordPlayInfoVo setFileSource(String filePath, RecognizeBatch aSRResult) {
        // Storing a new recording resets play and record to NORMAL and shows the score area
        // (SCORE, 2). recordImgState is unchanged.
        asrResult = aSRResult;
        this.filePath = filePath;
        playState = 1;
        recordState = 1;
        recordPlayState = 2;
        return this;
    }

    /**
     * 加载动画和数据
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo setLoading() {
        playState = 3;
        recordState = 3;
        recordPlayState = 3;
        recordImgState = 2;
        return this;
    }

    /**
     * 播放原句或者录音
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo setPlaying() {
        playState = 2;
        recordState = 1;
        // When the original starts playing, a recording that shows as PLAYING (4) goes back to
        // SCORE (2). Other values, such as ERROR or UNABLE, stay as they are.
        if (recordPlayState == 4) {
            recordPlayState = 2;
        }
        return this;
    }

    /**
     * 播放录音
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo setRecordPlaying() {
        playState = 1;
        recordState = 1;
        recordPlayState = 4;
        return this;
    }

    /**
     * 显示分数
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo showScore() {
        recordPlayState = 2;
        return this;
    }

    /**
     * 原句播放完成
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo setPlayNormal() {
        playState = 1;
        return this;
    }

    /**
     * 显示录音图标
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo showImage() {
        recordImgState = 1;
        return this;
    }

    /**
     * 显示录音播放错误
     *
     * @return vo（this）
     */
    public RecordPlayInfoVo setError() {
        playState = 1;
        recordState = 1;
        recordPlayState = 6;
        return this;
    }

    /**
     * keepState and retainState return this without changing any field.
     */
    public RecordPlayInfoVo keepState() {
        return this;
    }

    public RecordPlayInfoVo retainState() {
        return this;
    }

    /**
     * These annotations only hold constants, and the fields store the numbers directly.
     */
    public @interface PlayState {
        int NORMAL = 1;
        int PLAYING = 2;
        int UNABLE = 3;
    }

    public @interface RecordState {
        int NORMAL = 1;
        int UNABLE = 3;
    }

    public @interface RecordPlayState {
        int SCORE = 2;
        int UNABLE = 5;
        int LOADING = 3;
        int PLAYING = 4;
        int ERROR = 6;
    }

    public @interface RecordImgState {
        int HIDE = 2;
        int SHOW = 1;
    }
}
