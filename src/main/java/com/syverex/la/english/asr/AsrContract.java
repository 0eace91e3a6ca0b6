/*
 * Defines the two sides of an audio record-and-play feature. One interface takes commands: start,
 * stop, retry, release, sentence updates and record submission. The other receives callbacks about
 * recording, evaluation, saving, uploading, deletion, playback and messages, each carrying the
 * current RecordPlayInfoVo. The shared emptyView implements every callback as a no-op.
 */
package com.syverex.la.english.asr;

import android.support.annotation.NonNull;

import com.syverex.la.english.model.entity.ScoredSentence;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.lib.asr.model.RecognizeBatch;

public interface AsrContract {

    interface RecordPlayPresenter extends BaseView {

        void start();

        void stop();

        void retry();

        void release();

        boolean updateSentence(ScoredSentence scoredSentence);

        /**
         * Only refText is annotated non-null; sentenceId and recordKey carry no such annotation.
         */
        void submitRecord(String sentenceId, String recordKey, @NonNull String refText);
    }

    interface RecordPlayView2 extends BaseContract {

        void onErrorMessage(String error);

        void onRecordStart(RecordPlayInfoVo currentInfo);

        void onRecordStop(RecordPlayInfoVo currentInfo);

        /**
         * Delivers the RecognizeBatch result along with an audio file path for the same record.
         */
        void onRecordEvaluated(RecordPlayInfoVo currentInfo, String audioPath, RecognizeBatch result);

        void onRecordDelete(RecordPlayInfoVo currentInfo);

        void onRecordSaved(RecordPlayInfoVo currentInfo);

        void onRecordUploaded(RecordPlayInfoVo currentInfo);

        void onPlayStart(RecordPlayInfoVo currentInfo);

        void onPlayPause(RecordPlayInfoVo currentInfo);

        /**
         * The final modifier on an interface parameter does not bind implementations; the
         * emptyView overrides below omit it.
         */
        void onPlayComplete(final RecordPlayInfoVo currentInfo);

        void onPlayProgress(final RecordPlayInfoVo currentInfo);

        void onToast(String toast);
    }

    /**
     * Interface fields are implicitly public static final, so this single instance is shared by
     * all users. Handing it to code that expects a RecordPlayView2 turns every event into a silent
     * no-op.
     */
    RecordPlayView2 emptyView = new RecordPlayView2() {

        @Override
        public void onErrorMessage(String error) {

        }

        @Override
        public void onRecordStart(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onRecordStop(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onRecordEvaluated(RecordPlayInfoVo currentInfo, String audioPath, RecognizeBatch result) {

        }

        @Override
        public void onRecordDelete(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onRecordSaved(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onRecordUploaded(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onPlayStart(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onPlayPause(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onPlayComplete(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onPlayProgress(RecordPlayInfoVo currentInfo) {

        }

        @Override
        public void onToast(String toast) {

        }

        // Returns null instead of a connector, so a caller that reads the connector of this view
        // must handle null.
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

    };
}
