/*
 * Wraps the course details endpoints: comment status, paged comments, course details, and adding
 * or removing a favorite. Each method builds a fresh parameter map. The three fetch methods pass
 * the map to the inherited execute and return the response directly rather than through a
 * callback; the presenter calls getCourseDetails from its background callback. The two favorite
 * methods instead build a one-off remote repository around an HttpRepository and deliver the
 * result through the callback they are given. The endpoint descriptions are static and shared by
 * every instance.
 */
package com.syverex.la.coursedetails;

import com.syverex.la.coursedetails.comment.PopCommentEntity;
import com.syverex.la.coursedetails.entity.Collection;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.coursedetails.entity.Order;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.constants.ServerUrls;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.repository.HttpRepository;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.RepositoryConfig;
import com.valvotro.opencourse.entity.CourseCommentData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CourseDetailsRepository extends BaseTask {
    private static final ApiEndpoint pageCommentsRequest = ApiRequest.NG("course.CommentFacade.pageComments", CourseCommentData.class);
    private static final ApiEndpoint lessonCommentStatusRequest = ApiRequest.NG("course.CommentFacade.listLessonCommentStatusForMember", PopCommentEntity.class);
    private static final ApiEndpoint orderRequest = ApiRequest.POST("11001", Order.class);
    private static final ApiEndpoint addFavoriteRequest = ApiRequest.POST("16002", Collection.class);
    /**
     * Unlike the other endpoints, this one turns caching off and sets its host explicitly to
     * ServerUrls.apiServer.
     */
    private static final ApiEndpoint removeFavoriteRequest = ApiRequest.NGNormalResult("member.MemberInfoFacade.removeFavorite", Collection.class).setEnableCache(false).setHost(ServerUrls.apiServer);
    private static final ApiEndpoint detailRequest = ApiRequest.POST("03002", CourseDetails.class);

    @Inject
    public CourseDetailsRepository() {
    }

    /**
     * The whole list is sent as the single lessonIds entry.
     */
    public HttpResponse3<PopCommentEntity> fetchCommentStatus(List<String> lessonIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonIds", lessonIds);
        return super.execute(lessonCommentStatusRequest, params);
    }

    /**
     * offset is sent as pageIndex. Example: ("c1", 0, 20) sends {"commentQueryDTO":
     * {"commodityId": "c1", "pageIndex": 0, "pageSize": 20}}.
     */
    public HttpResponse3<CourseCommentData> fetchComments(String courseId, int offset, int limit) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> sub = new HashMap<>();
        sub.put("commodityId", courseId);
        sub.put("pageIndex", offset);
        sub.put("pageSize", limit);
        params.put("commentQueryDTO", sub);
        return super.execute(pageCommentsRequest, params);
    }

    public HttpResponse3<CourseDetails> getCourseDetails(String courseId, String memberId) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", courseId);
        params.put("memberId", memberId);
        // Every details request carries this fixed integer 1 alongside the course and member ids.
        params.put("needThirdQuestions", 1);
        return super.execute(detailRequest, params);
    }

    /**
     * Sends the course under the key commodityId; the callback receives either the Collection
     * result or the error.
     */
    public void addFavorite(String courseId, String userId, Repository.ResultCallback<Collection> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", courseId);
        params.put("memberId", userId);
        new RepositoryConfig<Collection>()
                .setQuery(new HttpRepository<Collection>(addFavoriteRequest, params))
                .build()
                .fetchRemote(callback);
    }

    /**
     * This request names the course courseId where addFavorite uses commodityId, so the two
     * request bodies use different keys.
     */
    public void removeFavorite(String courseId, String userId, Repository.ResultCallback<Collection> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("memberId", userId);
        HttpRepository<Collection> repo = new HttpRepository<>(removeFavoriteRequest, params);
        new RepositoryConfig<Collection>()
                .setQuery(repo)
                .build()
                .fetchRemote(callback);
    }
}
