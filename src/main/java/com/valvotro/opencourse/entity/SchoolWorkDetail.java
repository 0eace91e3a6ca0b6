/*
 * Holds the detail of one homework assignment: Data wraps an nCode and one ResultObject, which
 * carries paging values, counts, statuses, addresses and a list of lesson videos. Nearly every
 * value is a String; isPraised, type and the two correction counts are ints. Every class is marked
 * @Keep, so Android code shrinking keeps these classes and their members instead of removing or
 * renaming them.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import com.syverex.la.allaboutplay.mediaplay.entity.ProtectedResource;

import java.util.List;

@Keep
public class SchoolWorkDetail extends BaseNetWorkMapper {

    /**
     * Returns the Data typed as Object, so callers either cast it or read the public data field.
     */
    @Override
    public Object getData() {
        return data;
    }

    public Data data;

    @Keep
    public static class Data {
        public String nCode;
        public ResultObject resultObject;
    }

    @Keep
    public static class ResultObject {
        public String id;
        public String currentPage;
        public String itemsPerPage;
        public String totalItems;
        public String totalPages;
        public String currentTime;
        public String isDeadline;
        public String tag;
        public String testPaperId;
        public String title;
        public String subjectId;
        public String subjectName;
        public String status;
        public String subjectiveAnswered;
        public String subjectiveCount;
        public String description;
        public String totalSchedule;
        public String totalLesson;
        public String totalLessonDuration;
        public String totalQuestion;
        public String totalPaper;
        public String completeTime;
        public String completionStatus;
        public String totalListenQuestion;
        public String totalCompleteStudent;
        public String listenCompletionStatus;
        public String listenCompletionNum;
        public String completedObjectiveCount;
        public String completedSubjectiveCount;
        public String endTime;
        /**
         * One of the few int fields; counts such as totalQuestion and totalLesson are Strings and
         * must be parsed before any arithmetic.
         */
        public int isPraised;
        public String subjectiveLabelStatus; // 标注状态
        public String version;
        public String newHomeworkPrevue;//新作业预览地址
        public String newHomeworkUrl;//新作业答题地址
        public String homeworkUrl;
        public String homeworkReportUrl;
        public String toAnswerUrl, toOverviewUrl; // 旧版作业详情的作答页、总览页地址
        /**
         * Null until assigned; each element is a VideoData, which adds lesson fields on top of
         * ProtectedResource.
         */
        public List<VideoData> lessonDetailList;
        public String diamondCount;
        public String tagName;
        public String teacherName;
        public String weekendPointCompleteStatus;
        public String homeworkStudentId;
        public int type;
        public int subjectiveLabelUnreadNum;//未查看批改人数
        public int subjectiveLabelTotalNum;//总批改人数
        public String appraiseMessage;//评语
    }

    /**
     * hasInteraction is an int while showInteractionDialog is a boolean; nothing here links them,
     * so each is set and read on its own.
     */
    @Keep
    public static class VideoData extends ProtectedResource {
        public String courseId;
        public String lessonId;
        public String lessonProgress;
        public String title;
        public String description;
        public String author;
        public String toast;
        public boolean showInteractionDialog;
        public String powerCode;
        public String homeworkStudentDetailId;
        public int hasInteraction;
        public String resourceId;
    }

}
