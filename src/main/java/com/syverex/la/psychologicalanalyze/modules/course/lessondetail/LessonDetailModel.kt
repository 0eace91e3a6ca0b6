/*
 * Builds request bodies for lesson detail, share comments, likes, replies and star scores, and
 * sends each one through BaseTask.execute with a matching API descriptor. Every method except
 * likeShareComment wraps its arguments in a nested map keyed by a DTO name; likeShareComment sends
 * a flat map. Each call returns an HttpResponse3 directly, so callers such as the presenter run it
 * from a background callback.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail

import com.google.gson.reflect.TypeToken
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoShareCommentEntity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.ShareReply
import javax.inject.Inject

/**
 * 课程详情model
 */
class LessonDetailModel @Inject constructor() : BaseTask() {

    companion object {

        /**
         * The detail response type is given as a TypeToken Type, while the other descriptors pass
         * a Class or null.
         */
        private val detailApi = ApiRequest.NG("mg.CommodityQueryFacade.queryCommodityLessonDetail", object : TypeToken<PsychoLessonDetailEntity>() {}.type)
        private val shareCommentListApi = ApiRequest.NG("mg.CommodityQueryFacade.pageQueryLessonShareComment", PsychoShareCommentEntity::class.java)
        /**
         * Like and comment-submit pass null as the response type, and their methods return
         * HttpResponse3<Any>.
         */
        private val shareCommentLikeApi = ApiRequest.NG("mg.CommodityWriteFacade.lessonShareCommentLike", null)
        private val shareReplyApi = ApiRequest.NG("mg.CommodityWriteFacade.lessonShareCommentReplySubmit", ShareReply::class.java)
        private val lessonScoreApi = ApiRequest.NG("mg.CommodityWriteFacade.lessonScoreSubmit", String::class.java)
        private val shareCommentSubmitApi = ApiRequest.NG("mg.CommodityWriteFacade.lessonShareCommentSubmit", null)
    }

    /**
     * 发起请求,拉取课程详情
     */
    public fun queryLessonDetail(commodityId: Long, courseId: Long, lessonId: Long): HttpResponse3<PsychoLessonDetailEntity> {

        // Body shape: {commodityDetailReqDTO: {commodityId, courseId, lessonId}}; ids of 0 are
        // sent unchanged, with no check here.
        return super.execute(detailApi, HashMap<String, Any>().apply {
            put("commodityDetailReqDTO", HashMap<String, Any>().apply {
                put("commodityId" ,commodityId)
                put("courseId", courseId)
                put("lessonId", lessonId)
            })
        })
    }

    /**
     * 查询课程分享评论列表
     */
    fun queryShareComments(lessonId: Long, commodityId: Long, pageCurrent: Int, pageSize: Int): HttpResponse3<PsychoShareCommentEntity> {
        // pageCurrent and pageSize are forwarded without any range check.
        return super.execute(shareCommentListApi, HashMap<String, Any>().apply {
            put("lessonShareCommentReqDTO", HashMap<String, Any>().apply {
                put("lessonId", lessonId)
                put("commodityId", commodityId)
                put("pageCurrent", pageCurrent)
                put("pageSize", pageSize)
            })
        })
    }
    /**
     *课程分享评论提交
     */
    fun submitShareComment(commodityId: Long, lessonId: Long, commentContent: String?): HttpResponse3<Any> {
        return super.execute(shareCommentSubmitApi, HashMap<String, Any>().apply {
            // The inner map allows null values, so a null commentContent is sent as a null entry,
            // while the outer map holds only the non-null DTO.
            put("lessonShareCommentReqDTO", HashMap<String, Any?>().apply {
                put("commodityId", commodityId)
                put("lessonId", lessonId)
                put("commentContent", commentContent)
            })
        })
    }

    /**
     * 课程分享评论点赞提交
     */
    fun likeShareComment(shareCommentId: Long): HttpResponse3<Any> {
        return super.execute(shareCommentLikeApi, HashMap<String, Any>().apply {
            // Unlike the other requests, the id sits at the top level with no DTO wrapper.
            put("lessonShareCommentId", shareCommentId)
        })
    }

    /**
     * 课程分享评论回复提交
     */
    fun submitReply(commentId: Long, replyParentId: Long?, replyContent: String): HttpResponse3<ShareReply> {
        return super.execute(shareReplyApi, HashMap<String, Any>().apply {
            put("shareCommentReplyReqDTO", HashMap<String, Any>().apply {
                put("commentId", commentId)
                // A null parent id leaves the key out entirely instead of sending null, as the
                // non-null map type requires.
                if(replyParentId != null)put("replyParentId", replyParentId)
                put("replyContent", replyContent)
            })
        })
    }

    /**
     * Submits a star rating for a lesson; star is forwarded without a range check, and the
     * response body is read as a String.
     */
    fun submitScore(star: Int, commodityId: Long, lessonId: Long): HttpResponse3<String> {
        return super.execute(lessonScoreApi, HashMap<String, Any>().apply {
            put("lessonScoreReqDTO", HashMap<String, Any>().apply {
                put("star", star)
                put("commodityId", commodityId)
                put("lessonId", lessonId)
            })
        })
    }
}
