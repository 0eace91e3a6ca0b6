/*
 * Builds request maps for lesson-list, permission and playback-address endpoints and runs each
 * through the inherited BaseTask.execute, handing back an HttpResponse3. getCourseLessons and
 * getLessonPage both return CourseListData. The first attaches a parsed SourcesWrapper to each
 * lesson, and the second repacks a PageList into that shape. getVideoUrl and getMediaVideoUrl each
 * produce a CdnVideoUrlResponseJsonMapper wrapped by Result.success, or Result.fail when the
 * response or its data is null. That gives their callers one result type from either source.
 */
package com.syverex.la.modules.downloadremark.api;

import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingRepository;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.lib.encrypt.EncryptUtils;
import com.syverex.la.main.api.ApiEndpoints;
import com.syverex.la.player.audio.MediaDataEntity;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.model.CheckAuthorizeInfo;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CourseLessonApi extends BaseTask {

    @Inject
    public CourseLessonApi() {
    }

    /**
     * Endpoint descriptor pairing the operation name with CourseListData as the response type;
     * only getCourseLessons uses it.
     */
    public static final ApiEndpoint queryAllLessonRequest = ApiRequest.NG("mg.CommodityQueryFacade.queryAllLesson", CourseListData.class);



    public HttpResponse3<CourseListData> getCourseLessons(int courseId) {
        Map<String, Object> body = new HashMap<>();
        // The id is sent as a string under courseIdStr and nested one level down inside
        // commodityLessonCacheReqDTO.
        body.put("courseIdStr",String.valueOf(courseId));
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("commodityLessonCacheReqDTO", body);
        HttpResponse3<CourseListData> data = super.execute(queryAllLessonRequest, requestBody);
        // A null response, body or lesson list skips the loop, and the response is returned as it
        // came back, possibly null.
        if (data != null && data.data() != null && data.data().getCourseLessions() != null) {
            for(CourseLessons courseLessons : data.data().getCourseLessions()) {
                SourcesWrapper sourcesWrapper;
                // Each lesson's videoUrl is itself a JSON string; parsing it here stores the
                // result on sourcesWrapper so callers need not parse it.
                sourcesWrapper = JsonFacade.fromJson(courseLessons.videoUrl, SourcesWrapper.class);
                courseLessons.sourcesWrapper = sourcesWrapper;
            }
        }
        return data;
    }

    public HttpResponse3<CourseListData> getLessonPage(int courseId, int pageIndex) {
        // Page size is fixed at 10, so pageIndex advances 10 lessons per page.
        final int default_page_size = 10;
        Map<String,Object> getLessonListRequest = new HashMap<>();
        getLessonListRequest.put("memberId", UserSession.getInstance().getUserId());
        getLessonListRequest.put("courseId",String.valueOf(courseId));
        getLessonListRequest.put("pageIndex",String.valueOf(pageIndex));
        getLessonListRequest.put("pageSize",String.valueOf(default_page_size));
        // Every value in this map except memberId is sent as a string, including the flag "1".
        getLessonListRequest.put("needThirdQuestionsStr",String.valueOf(1));
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("getLessonListRequest", getLessonListRequest);

        HttpResponse3<PageList<CourseLessons>> httpResponse3 = super.execute(ApiEndpoints.lessonListForApp, requestBody);
        // A null response or body becomes Result.fail() rather than null.
        if (httpResponse3 == null || httpResponse3.data() == null) {
            return Result.fail();
        }
        CourseListData courseListData = new CourseListData();
        // totalItems arrives as text; "25" gives 25, and text that does not parse gives 0.
        courseListData.setTotal(StringUtils2.parseIntOrDefault(httpResponse3.data().totalItems, 0));
        courseListData.setCourseLessions(httpResponse3.data().resultList);

        // Success flag, code and message are copied from the server response, so callers see its
        // status alongside the reshaped data.
        return Result.instance(httpResponse3.success(), httpResponse3.code(), httpResponse3.msg(), courseListData);
    }

    public HttpResponse3 checkAuthorize(CheckAuthorizeInfo checkAuthorizeInfo) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("dto", checkAuthorizeInfo);
        // memberId here comes from AccountManager, while getLessonPage takes it from UserSession.
        requestBody.put("memberId", AccountManager.getUserId(AppContext.getContext()));
        return super.execute(ApiEndpoints.checkPermission, requestBody);
    }

    @Deprecated
    public HttpResponse3 getHlsPlayUrl(String cdnContentId) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("protocol", "hls");
        requestBody.put("stream", cdnContentId);
        return super.execute(ApiEndpoints.cdnVideoUrl, requestBody);
    }
    public HttpResponse3 getVideoUrl(String courseId, String lessonId) {
        Map<String, Object> body = new HashMap<>();
        body.put("protocol", "hls");
        body.put("courseId", courseId);
        body.put("lessonId", lessonId);
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("routeParamDTO", body);
        // The data is a string that is passed through EncryptUtils.encryptText, and that output is
        // what gets parsed as JSON.
        HttpResponse3<String> httpResponse3 = super.execute(ApiEndpoints.routeStream, requestBody);
        if (httpResponse3 != null && httpResponse3.data() != null) {
            CdnVideoUrlResponseJsonMapper sourcesWrapperHttpResponse = JsonFacade.fromJson(
                    EncryptUtils.encryptText(httpResponse3.data()), CdnVideoUrlResponseJsonMapper.class);
            return Result.success(sourcesWrapperHttpResponse);
        }
        return Result.fail();
    }

    public HttpResponse3 getMediaVideoUrl(String mediaId) {
        // Only the media id is given; the other three arguments are empty strings.
        HttpResponse3<MediaDataEntity> response = new PsyTrainingRepository().queryMediaPlayInfo(mediaId, "", "", "");
        if (response != null && response.data() != null && response.data().playInfomation != null) {

            // playInfomation is a JSON string parsed into the same mapper type that getVideoUrl
            // returns.
            CdnVideoUrlResponseJsonMapper sourcesWrapperHttpResponse = JsonFacade.fromJson(
                    response.data().playInfomation, CdnVideoUrlResponseJsonMapper.class);

            return Result.success(sourcesWrapperHttpResponse);
        } else {
            return Result.fail();
        }
    }

}
