/*
 * Marks a media source that must be preprocessed first, with the resulting MediaSource or an error
 * delivered through a callback.
 */
package com.syverex.la.kernal.player2;

/**
 * 需要预处理的MediaSource，预处理的结果通过回调返回
 */
public interface PreprocessMediaSource extends MediaSource {
    void preprocess(PreprocessCallback callback);

    interface PreprocessCallback {
        void onPreprocessed(MediaSource source);
        void onPreprocessError(Throwable ex);
    }
}
