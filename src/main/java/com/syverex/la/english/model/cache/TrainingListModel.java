/*
 * Builds requests for the signed-in user's listening and reading test lists, the listening
 * summary, challenge records and last grade, each sent through BaseTask.execute to a StudentApi
 * endpoint. The two test-list methods share the endpoint listenTestPaperList and differ only in
 * bizType inside a nested pageListenTestDTO map. Paging values are sent as strings with a fixed
 * page size of 15.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.english.model.entity.EnglishChallengeRecordEntity;
import com.syverex.la.english.model.entity.EnglishTalkTrainingEntity;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.ParamBuilder;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrainingListModel extends BaseTask {

    @Inject
    public TrainingListModel() {
    }

    /**
     * 获取听说小节测验（一键测听）列表。
     *
     * @param pageNo 页码
     * @return 列表数据
     */
    public HttpResponse3<EnglishTrainingListEntity> fetchListenTrainingList(int pageNo) {
        // Paging and bizType sit in a nested map under pageListenTestDTO, while memberId stays at
        // the top level of the request.
        Map<String, Object> innerParams = new HashMap<>();
        innerParams.put("bizType", "1");
        // Values are converted to strings; for example, pageNo 2 becomes "2" and the size becomes
        // "15".
        innerParams.put("pageCurrent", String.valueOf(pageNo));
        innerParams.put("pageSize", String.valueOf(15));

        Map<String, Object> params = new HashMap<>();
        params.put("pageListenTestDTO", innerParams);
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(StudentApi.listenTestPaperList, params);
    }

    /**
     * 获取阅读测试列表
     *
     * @param pageNo 页码
     * @return 列表数据
     */
    public HttpResponse3<EnglishTrainingListEntity> fetchReadTrainingList(int pageNo) {
        Map<String, Object> innerParams = new HashMap<>();
        // "3" is the only value that differs from fetchListenTrainingList, which sends "1".
        innerParams.put("bizType", "3");
        // Gives the same string as the String.valueOf(pageNo) used by the other methods.
        innerParams.put("pageCurrent", "" + pageNo);
        innerParams.put("pageSize", String.valueOf(15));

        Map<String, Object> params = new HashMap<>();
        params.put("pageListenTestDTO", innerParams);
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(StudentApi.listenTestPaperList, params);
    }

    /**
     * 获取听说测试的数据
     *
     * @return 听说测试的数据
     */
    public HttpResponse3<EnglishTalkTrainingEntity> fetchTalkTrainingSummary() {
        Map<String, Object> params = new HashMap<>();
        // Unpaged: memberId is the only parameter.
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(StudentApi.listenIndex, params);
    }


    /**
     * 获取听说测试的挑战记录
     *
     * @return 听说测试的挑战记录
     */
    public HttpResponse3<PageList<EnglishChallengeRecordEntity>> fetchChallengeRecords(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageCurrent", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(15));

        Map<String, Object> outerParams = new HashMap<>();
        outerParams.put("memberId", UserSession.getInstance().getUserId());
        // The paging map goes under the key page instead of pageListenTestDTO and carries no
        // bizType.
        outerParams.put("page", params);
        return super.execute(StudentApi.listenStudentRecordList, outerParams);
    }

    public HttpResponse3 fetchListenGrade(String testPaperId){
        // ParamBuilder produces a flat map of memberId and testPaperId; the response is untyped,
        // so the caller reads the payload itself.
        Map<String, Object> params = ParamBuilder.create().put("memberId", UserSession.getInstance().getUserId())
                .put("testPaperId",testPaperId)
                .getParams();
        return super.execute(StudentApi.lastListenGrade, params);
    }
}
