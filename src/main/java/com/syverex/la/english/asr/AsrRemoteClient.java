/*
 * Sends a batch of evaluation results for one member to the practice-record API through
 * BaseTask.execute.
 */
package com.syverex.la.english.asr;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AsrRemoteClient extends BaseTask {
    @Inject
    public AsrRemoteClient() {
        super();
    }

    /**
     * The request map holds the record list under "recordDTOs" and the user id under "memberId".
     * The response goes straight back to AsrBiz's background task.
     */
    public HttpResponse3 postRecords(String userId, List<AsrResult> records) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordDTOs", records);
        map.put("memberId", userId);
        return super.execute(StudentApi.addPracticeRecord, map);
    }
}
