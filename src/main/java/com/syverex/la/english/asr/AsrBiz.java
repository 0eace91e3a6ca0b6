/*
 * Uploads speech-evaluation results for the current user and keeps failed uploads for a later
 * retry. submitRecord wraps one result with a client key and passes it to uploadResults, which
 * posts the batch through AsrRemoteClient on a background task. On failure the batch is appended
 * to pendingResults; retryPending drains that list and sends it again. The caller's callback runs
 * only after a successful upload.
 */
package com.syverex.la.english.asr;

import android.text.TextUtils;

import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.lf.f.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AsrBiz {
    private AsrRemoteClient remoteClient = new AsrRemoteClient();
    /**
     * Filled by the upload failure handler and emptied by retryPending.
     */
    private List<AsrResult> pendingResults = new ArrayList<>();


    @Inject
    public AsrBiz() {

    }


    public void submitRecord(String sentenceId, String recordUri, Integer score, SuccessCallback callback) {

        // If any input is missing, the record is dropped with no upload and no callback.
        if (TextUtils.isEmpty(sentenceId)
                || TextUtils.isEmpty(recordUri)
                || score == null) {
            return;
        }
        // The key is the sentence id, user id and current epoch milliseconds joined by dashes, for
        // example "s12-u7-<millis>".
        String clientKey = new StringBuilder(sentenceId)
                .append("-")
                .append(UserSession.getInstance().getUserId())
                .append("-")
                .append(String.valueOf(System.currentTimeMillis()))
                .toString();
        // The score is stored as decimal text, so 85 becomes "85".
        final AsrResult asrResult = new AsrResult(sentenceId, recordUri, String.valueOf(score), clientKey);
        List<AsrResult> list = new ArrayList<>();
        list.add(asrResult);
        uploadResults(list, callback);
    }


    public void retryPending(SuccessCallback callback) {
        if (pendingResults == null || pendingResults.isEmpty()) {
            return;
        }
        // The queue is copied before it is cleared, so the sent batch is separate from the queue.
        // If it fails again, the failure handler re-adds all of it.
        List<AsrResult> batch = new ArrayList<>(pendingResults);
        pendingResults.clear();
        uploadResults(batch, callback);
    }

    private void uploadResults(final List<AsrResult> records, SuccessCallback callback) {
        if (records == null || records.isEmpty()) {
            return;
        }
        final SuccessCallback successCallback = callback;
        BaseProgressCallback callbackEx = new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return uploadRecords();
            }

            public HttpResponse3<EnglishSpeakEntity> uploadRecords() {
                return remoteClient.postRecords(UserSession.getInstance().getUserId(), records);
            }

            // Re-queues the whole batch before the base failure handling, so the next retryPending
            // resends it as one unit.
            @Override
            public void onFailure(HttpResponse3 response) {
                //上传失败后加入重试队列
                pendingResults.addAll(records);
                super.onFailure(response);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                // Base success handling runs first, then the optional caller callback with the
                // same response.
                super.onSuccess(response);
                if (successCallback != null) successCallback.onSuccess(response);
            }
        };
        TaskFacade.request("uploadAsrResult", Grouped.DEFAULT.groupName(), callbackEx, callbackEx);
    }
}
