/*
 * Loads one page of a course's lessons from the remote service, then marks each returned lesson as
 * cached or not. It does this by looking up the lesson's download record in the local cache. The
 * request runs synchronously through BaseTask.execute, so callers run it off the main thread; the
 * presenter does this inside a background task callback.
 */
package com.syverex.la.coursedetails.lessons;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LessonsManager extends BaseTask {

///////////////////////////////////////////////////////////////////////////
// ApiRequest
///////////////////////////////////////////////////////////////////////////
    private static final ApiEndpoint GET_LESSON_LIST =
            ApiRequest.NG("vodprod.CourseVideoServiceFacade.getLessonListForApp", new TypeToken<PageList<LessonsWrapper.Lesson>>(){}.getType());


///////////////////////////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////////////////////////
    @Inject
    public LessonsManager() {
    }

///////////////////////////////////////////////////////////////////////////
// API
///////////////////////////////////////////////////////////////////////////
    public HttpResponse3<PageList<LessonsWrapper.Lesson>> getLessonList(String memberId, String courseId, int pageIndex, int pageSize) {
        // Paging values are sent as strings. For example, pageIndex 2 and pageSize 20 go out as
        // "2" and "20".
        Map<String, Object> queryData = new HashMap<>();
        queryData.put("memberId", memberId);
        queryData.put("courseId", courseId);
        queryData.put("pageIndex", String.valueOf(pageIndex));
        queryData.put("pageSize", String.valueOf(pageSize));
        // Always sends the flag "needThirdQuestionsStr" with the value "1".
        queryData.put("needThirdQuestionsStr", String.valueOf(1));

        Map<String, Object> postData = new HashMap<>();
        // The service expects the query map nested under the key "getLessonListRequest" rather
        // than sent at the top level.
        postData.put("getLessonListRequest", queryData);

        HttpResponse3<PageList<LessonsWrapper.Lesson>> httpResponse3 = super.execute(GET_LESSON_LIST, postData);

        // Cache flags are set only on success. On failure the response is returned unchanged, and
        // no lesson flags are touched.
        if (httpResponse3.success()) {
            PageList<LessonsWrapper.Lesson> dataList = httpResponse3.data();

            updateCachedStatus(courseId, dataList.resultList);
        }

        return httpResponse3;
    }

    /**
     * Runs on the same Lesson objects that are returned in the response, so the flags it sets are
     * visible to the caller without copying.
     */
    private void updateCachedStatus(String courseId, List<LessonsWrapper.Lesson> resultList) {
        int size = resultList.size();

        for (int i = 0; i < size; ++i) {
            LessonsWrapper.Lesson lesson = resultList.get(i);

            // The record key is built from the course id and the lesson id as strings. A null
            // lessonId becomes the text "null" through String.valueOf.
            MstCacheInfo downloadId = DownloadRecordBuilder.createSimpleRecord("" + courseId, String.valueOf(lesson.lessonId));
            int state = CacheHelper.getState(downloadId);

            // Maps the cache state to a flag. 5 means cached, and every other value, including -1,
            // clears the flag. For example, state 3 gives false and state 5 gives true.
            if (state != -1) {
                // only state 5 marks the lesson as cached
                switch (state) {
                    case 5:
                        lesson.setCached(true);
                        break;
                    default:
                        lesson.setCached(false);
                        break;
                }
            } else {
                lesson.setCached(false);
            }
        }
    }

}
