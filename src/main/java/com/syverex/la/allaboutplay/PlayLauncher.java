/*
 * Provides static entry points that open the course details, landscape player and homework player
 * screens. The landscape methods convert each CourseLessons into a LessonsWrapper.Lesson before
 * calling LandscapePlayActivity.start. The homework methods build a one-item list holding a
 * HomeworkVideo for the given lesson. Each pair of methods differs only in the fixed flag and
 * number values it passes, and no state is kept between calls.
 */
package com.syverex.la.allaboutplay;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkVideo;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.valvotro.opencourse.entity.CourseLessons;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放详情入口
 */
public class PlayLauncher {

    /**
     * Passes false as the final flag; launchCourseDetailsWithFlag is the variant that lets the
     * caller choose it.
     */
    public static void launchCourseDetails(Context mContext, String mCourseId, String mRc) {
        CourseDetailsActivity.start(mContext, mCourseId, mRc,false);
    }

    /**
     * showShare comes before mRc in this method's parameters but is passed last to start, after
     * mRc.
     */
    public static void launchCourseDetailsWithFlag(Context mContext, String mCourseId,boolean showShare, String mRc) {
        CourseDetailsActivity.start(mContext, mCourseId, mRc,showShare);
    }

    /**
     * Passes false for the flag between code and psrc; launchLandscapePlayWithFlag is otherwise
     * the same but passes true.
     */
    public static void launchLandscapePlay(Context context, String mCourseId, List<CourseLessons> lessonsList,
                                      String mCourseTitle, int buyStatus, int code, String psrc) {
        LandscapePlayActivity.start(context, mCourseId, toLessonWrappers(lessonsList),
                mCourseTitle, buyStatus, code, false, psrc);
    }

    public static void launchLandscapePlayWithFlag(Context context, String mCourseId, List<CourseLessons> lessonsList,
                                                   String mCourseTitle, int buyStatus, int code, String psrc) {
        LandscapePlayActivity.start(context, mCourseId, toLessonWrappers(lessonsList),
                mCourseTitle, buyStatus, code, true, psrc);
    }

    @NonNull
    private static List<LessonsWrapper.Lesson> toLessonWrappers(List<CourseLessons> lessonsList) {
        List<LessonsWrapper.Lesson> list = new ArrayList<>();
        for (CourseLessons lessons : lessonsList) {
            LessonsWrapper.Lesson lesson = new LessonsWrapper.Lesson();
            // String.valueOf gives the string form of the source id, for example the number 42
            // becomes "42".
            lesson.lessonId = String.valueOf(lessons.lessionId);
            lesson.description = lessons.description;
            lesson.duration = lessons.duration;
            lesson.hasBought = lessons.hasBuyed;
            lesson.isFreePlay = lessons.isFreePlay;
            lesson.haveTestOnClass = lessons.isHaveTestOnClass;
            lesson.isPractice = lessons.isPractice;
            lesson.lastPlayTime = lessons.lastPlayTime;
            lesson.lessonOrder = lessons.lessionOrder;
            lesson.percent = lessons.percent;
            lesson.playType = lessons.playType;
            lesson.accessToken = lessons.accessToken;
            // testAfterLessonAccuracy is stored under postLessonQuizAccuracy; most other fields
            // keep matching names.
            lesson.postLessonQuizAccuracy = lessons.testAfterLessonAccuracy;
            lesson.title = lessons.title;
            lesson.videoUrl = lessons.videoUrl;
            lesson.timePointList = lessons.timePointList;
            list.add(lesson);
        }
        return list;
    }

    /**
     * Passes 0 and 0 for the two int arguments after lessonTitle, then true, followed by the
     * caller's isTest and score.
     */
    public static void launchHomeworkPlay(Context context, String courseId, String packageId, int lessonId, String videoToken, String lessonTitle, String courseName, String entrance, boolean isTest, int score) {
        HomeworkPlayActivity.start(context, courseId, packageId, buildHomeworkVideoList(courseId, lessonId, videoToken, lessonTitle, courseName),
                lessonTitle, 0, 0, entrance, true, isTest, score);
    }

    /**
     * Same call as launchHomeworkPlay except that the last three arguments are fixed to false,
     * false and a score of 1.
     */
    public static void launchHomeworkPlayDefault(Context context, String courseId, String packageId, int lessonId, String videoToken, String lessonTitle, String courseName, String entrance) {
        HomeworkPlayActivity.start(context, courseId, packageId, buildHomeworkVideoList(courseId, lessonId, videoToken, lessonTitle, courseName),
                lessonTitle, 0, 0, entrance, false, false, 1);
    }

    @NonNull
    private static List<LessonsWrapper.Lesson> buildHomeworkVideoList(String courseId, int lessonId, String videoToken, String lessonTitle, String courseName) {
        List<LessonsWrapper.Lesson> list = new ArrayList<>();
        HomeworkVideo video = new HomeworkVideo();
        video.lessonId = String.valueOf(lessonId);
        video.setCourseId(courseId);
        video.accessToken = videoToken;
        video.title = lessonTitle;
        video.description = courseName;
        video.hasBought = true;
        list.add(video);
        return list;
    }
}
