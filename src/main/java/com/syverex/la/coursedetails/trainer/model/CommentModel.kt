/*
 * Issues two remote calls through BaseTask.execute: one lists lesson tag groups and one inserts a
 * lesson comment. Each endpoint is declared with its response type, a Gson TypeToken for the
 * generic tag list and Int for the insert.
 */
package com.syverex.la.coursedetails.trainer.model

import com.google.gson.reflect.TypeToken
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import java.util.HashMap
import javax.inject.Inject

class CommentModel @Inject constructor() : BaseTask(){
    fun fetchTags(): HttpResponse3<List<TagEntity>>? {
        return super.execute(listTagsApi)
    }

    /**
     * Request body is {"commentLessonReqDTO": {courseId, lessonId, praiseRate, content?,
     * tagsList?}}. Content is left out when null and tagsList when empty, so a rating with no text
     * and no tags sends only the three numbers.
     */
    fun submitComment(courseId: Long, lessonId: Long, praiseRate: Int, content: String?, tagsList: List<String>) : HttpResponse3<Any?> {
        val params = HashMap<String, Any>()
        val map = HashMap<String, Any>()
        map.apply {
            put("courseId", courseId)
            put("lessonId", lessonId)
            put("praiseRate", praiseRate)
            if (content != null) {
                put("content", content)
            }
            if (tagsList.isNotEmpty()) {
                put("tagsList", tagsList)
            }
        }
        params["commentLessonReqDTO"] = map
        return super.execute(submitApi, params)
    }

    /**
     * A TypeToken subclass keeps the generic List<TagEntity?> type, which a plain Class object
     * cannot express because of erasure.
     */
    private var listTagsApi: ApiEndpoint = ApiRequest.NG("course.CommentFacade.listLessonTags", object : TypeToken<List<TagEntity?>>() {}.getType())
    private var submitApi: ApiEndpoint = ApiRequest.NG("course.CommentFacade.insertLessonComment", Int::class.java)
}
