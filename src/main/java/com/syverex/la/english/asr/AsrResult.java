/*
 * Holds one evaluation result as sent in an upload: sentence id, recording address, score text and
 * client key.
 */
package com.syverex.la.english.asr;

import android.support.annotation.Keep;

@Keep
public class AsrResult {
    /**
     * 录音文件地址
     */
    public String recordUri;
    public String score;
    public String sentenceId;
    public String clientKey;

    /**
     * The constructor takes sentenceId first, which differs from the field declaration order.
     */
    public AsrResult(String sentenceId, String recordUri, String score, String clientKey) {
        this.recordUri = recordUri;
        this.score = score;
        this.sentenceId = sentenceId;
        this.clientKey = clientKey;
    }
}
