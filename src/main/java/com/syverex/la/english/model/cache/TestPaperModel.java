/*
 * Requests one test paper from StudentApi.listenAudioInfo through BaseTask.execute, with the
 * result typed as TestPagerEntity.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.english.model.entity.TestPagerEntity;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TestPaperModel extends BaseTask {

    @Inject
    public TestPaperModel() {
    }

    public HttpResponse3<TestPagerEntity> fetchTestPaper(String testPaperId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as given; a null id is stored too, since HashMap accepts null values.
        params.put("testPaperId", testPaperId);

        return super.execute(StudentApi.listenAudioInfo, params);
    }
}
