/*
 * Builds request maps for the lesson endpoints and runs them through BaseTask.execute, returning
 * HttpResponse3 results. getCourseItems also reshapes the returned course list with groupBySubject
 * into the header-plus-course sequence that CourseItemAdapter displays. The grade-subject,
 * live-list and live-info calls return the executed response unchanged. The class is a
 * Dagger-injected singleton with no fields of its own.
 */
package com.syverex.la.lesson.repository;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.lesson.LessonApi;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.syverex.la.lesson.entity.GradeSubjectsData;
import com.syverex.la.lesson.entity.MyCourseDatas;
import com.syverex.la.lesson.entity.MyCourseEntity;
import com.syverex.la.lesson.entity.MyLiveEntity;
import com.valvotro.opencourse.entity.LiveInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LessonRepository extends BaseTask {
    
    @Inject
    public LessonRepository() {
    }
    
    public HttpResponse3<ArrayList<CourseItemEntity>> getCourseItems(String memberId, String grade,
                                                                     String subjectId, String percentSearch, int pageIndex, int pageSize) {
        Map<String, Object> data = new HashMap<>();
        data.put("memberId", memberId);
        data.put("grade", grade);
        data.put("subjectIdSearch", subjectId);
        data.put("percentSearch", percentSearch);
        // Paging values of zero or below are left out of the request instead of being sent.
        if (pageIndex > 0) {
            data.put("pageIndex", pageIndex);
        }
        if (pageSize > 0) {
            data.put("pageSize", pageSize);
        }
        HttpResponse3<MyCourseDatas> responseData = super.execute(LessonApi.myCoursesApi, data);
        // A null response becomes Result.fail(). A response with no data or an empty course list
        // keeps its success flag, code and message but carries a new empty list instead of grouped
        // items.
        if (responseData == null) {
            return Result.fail();
        } else {
            if (responseData.data() != null
                    && responseData.data().getCommoditylist() != null
                    && responseData.data().getCommoditylist().size() > 0) {
                return Result.instance(responseData.success(), responseData.code(), responseData.msg(),
                        groupBySubject(responseData.data().getCommoditylist()));
            } else {
                return Result.instance(responseData.success(), responseData.code(), responseData.msg(),
                        new ArrayList<CourseItemEntity>());
            }
        }
    }
    
    public HttpResponse3<GradeSubjectsData> getGradeSubjects(String memberId) {
        Map<String, Object> data = new HashMap<>();
        data.put("memberId", memberId);
        
        return super.execute(LessonApi.gradeSubjectsApi, data);
    }
    
    public HttpResponse3<List<MyLiveEntity>> getMyLives(int memberType, int isPaid, int status, int sortField, int pageCurrent) {
        // Only the page number is sent, nested under "request" with a fixed page size of 10, and
        // the other arguments do not enter the request map.
        Map<String, Object> pageRequest = new HashMap<>();
        pageRequest.put("pageSize", 10);
        pageRequest.put("pageCurrent", pageCurrent);
        
        Map<String, Object> data = new HashMap<>();
        data.put("request", pageRequest);
        return super.execute(LessonApi.boughtLiveCoursesListApi, data);
    }
    
    public HttpResponse3<LiveInfoData> getLiveInfo(int liveId) {
        Map<String, Object> data = new HashMap<>();
        // The live id is sent under the key "lessonId".
        data.put("lessonId", liveId);
    
        return super.execute(LessonApi.liveInfoApi, data);
    }
    
    /**
     * Turns courses into a list where each subject header is followed by that subject's courses.
     * Headers appear in the order their subject is first seen, and courses keep their original
     * order. For courses A (math), B (english) and C (math), the result is [math header, A, C,
     * english header, B]. Courses with an empty subject name are grouped under "其他". Each lookup
     * scans linearly, so the cost grows with the number of courses times the number of distinct
     * subjects.
     */
    private ArrayList<CourseItemEntity> groupBySubject(ArrayList<MyCourseEntity> data) {
        ArrayList<CourseItemEntity> subjects = new ArrayList<CourseItemEntity>();
        ArrayList<CourseItemEntity> items = new ArrayList<CourseItemEntity>();
        
        for (int i = 0; i < data.size(); i++) {
            MyCourseEntity entity = data.get(i);
            CourseItemEntity item = new CourseItemEntity(1);
            item.id = entity.getId();
            item.pictureUrl = entity.getSmlImg1Url();
            if (TextUtils.isEmpty(entity.getSubjectName())) {
                item.subject = "其他";
            } else {
                item.subject = entity.getSubjectName();
            }
            
            item.name = entity.getName();
            // These display fields are blanked and isMyCourse is set to true, so CourseItemAdapter
            // shows the lesson count and progress for every course built here.
            item.grade = "";
            item.comment = "";
            item.vip = false;
            item.numOfLearned = 0;
            item.teacherName = entity.getTeachName();
            item.isMyCourse = true;
            item.lessionCount = entity.getLessionCount();
            item.percent = entity.getPercent();
            items.add(item);
        }
        ArrayList<CourseItemEntity> arrTitle = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String content = items.get(i).subject;
            boolean isSame = false;
            // A subject that is already in arrTitle is skipped, so each distinct subject produces
            // exactly one type 0 header whose name holds the subject text.
            for (int j = 0; j < arrTitle.size(); j++) {
                if (content.equals(arrTitle.get(j).name)) {
                    isSame = true;
                    break;
                }
            }
            if (!isSame) {
                CourseItemEntity temp1 = new CourseItemEntity(0);
                temp1.name = content;
                arrTitle.add(temp1);
            }
        }
        
        for (int i = 0; i < arrTitle.size(); i++) {
            subjects.add(arrTitle.get(i));
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).subject.equals(arrTitle.get(i).name)) {
                    subjects.add(items.get(j));
                }
            }
        }
        
        return subjects;
    }
}
