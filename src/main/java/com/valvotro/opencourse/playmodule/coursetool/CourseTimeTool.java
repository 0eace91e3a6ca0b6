package com.valvotro.opencourse.playmodule.coursetool;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.LessonPlayPercentResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.ResultVerify;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Play times of the older course player: the time text, the resume position of a lesson (kept in
 * the "play_history" store under "user/course/lesson", as the course page keeps it), the watched
 * share of a lesson from the server (04005, posted as GET_LESSON_PERCENT_SUCCESS) and the
 * progress report (05008).
 */
public class CourseTimeTool {

    private static PrefsStore history;

    private static PrefsStore history() {
        if (history == null) {
            history = PrefsStore.open(AppContext.getContext(), "play_history");
        }
        return history;
    }

    /** Seconds as "mm:ss", from an hour on as "hh:mm:ss"; 75 gives "01:15". */
    public static String getFormateTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    private static String key(ArrayList<CourseLessons> lessons, int index, String courseId) {
        String lessonId = CourseLessonInfo.getLessonLessonId(lessons, index);
        return lessonId == null ? null : UserSession.getInstance().getUserId() + "/" + courseId + "/" + lessonId;
    }

    /** Keeps where the lesson stopped, in ms; 0 starts it from the beginning next time. */
    public static void setVideoTime(ArrayList<CourseLessons> lessons, int index, String courseId, long positionMs) {
        String key = key(lessons, index, courseId);
        if (key != null) {
            history().put(key, positionMs);
            lessons.get(index).lastPlayTime = positionMs;
        }
    }

    /** Where the lesson stopped last, in ms (0 when never played). */
    public static long getVideoTime(ArrayList<CourseLessons> lessons, int index, String courseId) {
        String key = key(lessons, index, courseId);
        return key == null ? 0 : Math.max(0, history().getLong(key, 0L));
    }

    /** Asks the server how much of the lesson was watched and posts the answer for the lesson list. */
    public static void getLessonPlayPercent(ArrayList<CourseLessons> lessons, int index) {
        String lessonId = CourseLessonInfo.getLessonLessonId(lessons, index);
        if (lessonId == null) {
            return;
        }
        AccountHttp.getLessonPlayPercent(lessonId, new H.CallBack() {
            @Override
            public void onResult(boolean success, String code, String response) {
                LessonPlayPercentResponseJsonMapper mapper = ResultVerify.jsonVerify(AppContext.getContext(), success, code, response,
                        LessonPlayPercentResponseJsonMapper.class, 0);
                if (mapper != null && mapper.data != null) {
                    EventBus.getDefault().post(mapper.data, "GET_LESSON_PERCENT_SUCCESS");
                }
            }
        });
    }

    /** Reports the position (ms) of the lesson; status 1 = watched to the end. */
    public static void postProgress(String courseId, String lessonId, long positionMs, int status) {
        VideoHttp.postProgress(UserSession.getInstance().getUserId(), courseId, lessonId, UUID.randomUUID().toString(),
                positionMs, System.currentTimeMillis(), status, new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String code, String response) {
                    }
                });
    }
}
