/*
 * Loads one page of the signed-in user's practice history from StudentApi.practiceHistory as a
 * Cursor2 of EnglishTrainHisEntity.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.request.Cursor2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrainHistoryModel extends BaseTask {

    @Inject
    public TrainHistoryModel() {
    }

    public HttpResponse3<Cursor2<EnglishTrainHisEntity>> fetchTrainHistory(int startIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        // startIndex goes out under the key pageIndex with no conversion, and the page size is
        // fixed at 15; both stay ints, unlike the string paging in TrainingListModel.
        params.put("pageIndex", startIndex);
        params.put("pageSize", 15);

        return super.execute(StudentApi.practiceHistory, params);
    }
}
