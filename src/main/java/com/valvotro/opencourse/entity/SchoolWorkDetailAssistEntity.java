/*
 * Holds view models for a homework detail screen, plus the static rules that turn server strings
 * into states. Each nested model is filled through its constructors. Several constructors take raw
 * endTime and currentTime strings and call checkTimeOverdue to store a boolean, and the full
 * Question constructor also derives a status code through getQuestionFinishStatus. Counts and
 * timestamps arrive as strings and are parsed on demand by safeParseInt, safeParseLong or local
 * try blocks, so empty or non-numeric input falls back to 0, false or null instead of throwing.
 * Timestamps are compared as plain longs, and only checkIsSameDay reads them as epoch
 * milliseconds.
 */
package com.valvotro.opencourse.entity;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Describe: 作业详情助手类
 */
public class SchoolWorkDetailAssistEntity {

    /**
     * Bundles six count, URL and status strings exactly as passed; nothing is parsed here, so
     * callers convert the counts themselves.
     */
    public static class Paper {
        // 试卷朗读，听读 书面作答，单选题的数量
        public String totalPaper, totalQuestion, newHomeworkPrevue, newHomeworkUrl;
        public String totalCompleteStudent, completionStatus;

        public Paper(String totalPaper, String totalQuestion, String newHomeworkPrevue,
                     String newHomeworkUrl, String totalCompleteStudent, String completionStatus) {
            this.totalPaper = totalPaper;
            this.totalQuestion = totalQuestion;
            this.newHomeworkPrevue = newHomeworkPrevue;
            this.newHomeworkUrl = newHomeworkUrl;
            this.totalCompleteStudent = totalCompleteStudent;
            this.completionStatus = completionStatus;

        }

    }

    // 专项书写，多写多练，专项朗读
    public static class Content {

        public String subjectId, subjectName, title, description, tag, endTime, currentTime;
        public String teacherName, id, homeworkStudentId, version, status;
        public String isOverdue, homeworkReportUrl, completeTime;
        public int type;

        /**
         * The parameter order puts subjectName before subjectId, the reverse of the field
         * declaration, so callers must pass the name first.
         */
        public Content(String subjectName, String subjectId, String title, String description,
                       String tag, String endTime, String currentTime, String teacherName, int type,
                       String homeworkReportUrl, String id, String homeworkStudentId,
                       String version, String status, String isOverdue, String completeTime) {
            this.subjectId = subjectId;
            this.subjectName = subjectName;
            this.title = title;
            this.description = description;
            this.tag = tag;
            this.endTime = endTime;
            this.currentTime = currentTime;
            this.teacherName = teacherName;
            this.type = type;
            this.homeworkReportUrl = homeworkReportUrl;
            this.id = id;
            this.homeworkStudentId = homeworkStudentId;
            this.version = version;
            this.status = status;
            this.isOverdue = isOverdue;
            this.completeTime = completeTime;
        }

        /**
         * Short form for callers that have only the basic texts and times: tag, teacherName,
         * report URL, ids, version, status, isOverdue and completeTime stay null, and type is 0.
         */
        public Content(String subjectName, String subjectId, String title, String description,
                       String endTime, String currentTime) {
            this(subjectName, subjectId, title, description, null, endTime, currentTime, null, 0,
                    null, null, null, null, null, null, null);
        }

    }

    // 作业点听类
    public static class Listener {
        // 总点听
        public String totalQuestionNum, finishQuestionNum, testPaperId;
        public boolean isOverDue;
        public String status, id, subjectId;

        public Listener(String totalQuestionNum, String finishQuestionNum, String testPaperId,
                        String endTime, String currentTime, String status, String id,
                        String subjectId) {
            // Derives isOverDue from the raw times. With endTime "500" and currentTime "500" the
            // flag is true; an empty or non-numeric time gives false.
            this(totalQuestionNum, finishQuestionNum, testPaperId,
                    checkTimeOverdue(endTime, currentTime), status, id, subjectId);
        }

        public Listener(String totalQuestionNum, String finishQuestionNum, String testPaperId,
                        boolean isOverDue, String status, String id, String subjectId) {
            this.totalQuestionNum = totalQuestionNum;
            this.finishQuestionNum = finishQuestionNum;
            this.testPaperId = testPaperId;
            this.isOverDue = isOverDue;
            this.status = status;
            this.id = id;
            this.subjectId = subjectId;
        }
    }

    // 慧视视频类
    public static class Video {

        public boolean isTotal;
        public String totalVideoDuration, finishDuration, isDeadline;
        // 分节观看
        public List<SchoolWorkDetail.VideoData> list;

        public Video(boolean isTotal, List<SchoolWorkDetail.VideoData> list, String totalVideoDuration, String finishDuration, String isDeadline) {
            this.isTotal = isTotal;
            this.list = list;
            this.totalVideoDuration = totalVideoDuration;
            this.finishDuration = finishDuration;
            this.isDeadline = isDeadline;
        }

        /**
         * Leaves isDeadline null.
         */
        public Video(boolean isTotal, List<SchoolWorkDetail.VideoData> list, String totalVideoDuration, String finishDuration) {
            this(isTotal, list, totalVideoDuration, finishDuration, null);
        }
    }

    /**
     * 习题类
     */
    public static class Question {

        /**
         * No constructor sets this, so it stays false unless a caller assigns it after
         * construction.
         */
        public boolean isNeedShowScoreNotify = false;

        public String totalQuestionNum, finishQuestionNum, totalSubjectiveNum,
                finishSubjectiveNum, subjectiveAnswered, homeworkUrl;
        public boolean isOverDue;
        // 作业完成情况
        public String status, completeObjNum;
        // 当前作业是否存在评语
        public boolean hasPostil;
        /**
         * The two label counts are set only by the full Question constructor and stay 0 in the
         * older forms.
         */
        public int subjectiveLabelTotalNum;
        public int subjectiveLabelUnreadNum;
        // 旧版作业详情: 作答页、总览页地址和作业版本
        public String toAnswerUrl, toOverViewUrl, version;

        /**
         * Older-detail form: only the two counts, the two page URLs, isOverDue and version are
         * set. The subjective counts, homeworkUrl, status and completeObjNum stay null, and
         * hasPostil stays false.
         */
        public Question(String totalQuestionNum, String finishQuestionNum, String toAnswerUrl,
                        String toOverViewUrl, String endTime, String currentTime, String version) {
            this(totalQuestionNum, finishQuestionNum, toAnswerUrl, toOverViewUrl,
                    checkTimeOverdue(endTime, currentTime), version);
        }

        public Question(String totalQuestionNum, String finishQuestionNum, String toAnswerUrl,
                        String toOverViewUrl, boolean isOverDue, String version) {
            this.totalQuestionNum = totalQuestionNum;
            this.finishQuestionNum = finishQuestionNum;
            this.toAnswerUrl = toAnswerUrl;
            this.toOverViewUrl = toOverViewUrl;
            this.isOverDue = isOverDue;
            this.version = version;
        }

        public Question(String totalQuestionNum, String finishQuestionNum,
                        String totalSubjectiveNum, String finishSubjectiveNum,
                        String subjectiveAnswered, String homeworkUrl, String endTime,
                        String currentTime, String completeObjNum, String postilFlag,
                        int subjectiveLabelTotalNum, int subjectiveLabelUnreadNum) {
            // checkTimeOverdue is evaluated twice with the same inputs, so the stored isOverDue
            // and the value handed to getQuestionFinishStatus always agree. hasPostil is derived
            // from the raw flag string.
            this(totalQuestionNum, finishQuestionNum, totalSubjectiveNum, finishSubjectiveNum,
                    subjectiveAnswered, homeworkUrl, checkTimeOverdue(endTime, currentTime),
                    getQuestionFinishStatus(checkTimeOverdue(endTime, currentTime), finishQuestionNum,
                            totalQuestionNum, totalSubjectiveNum, finishSubjectiveNum,
                            subjectiveAnswered),
                    completeObjNum,
                    hasPostil(postilFlag), subjectiveLabelTotalNum, subjectiveLabelUnreadNum);
        }

        /**
         * Private, so code outside SchoolWorkDetailAssistEntity cannot supply status or hasPostil
         * directly and must go through the deriving constructor.
         */
        private Question(String totalQuestionNum, String finishQuestionNum,
                         String totalSubjectiveNum, String finishSubjectiveNum,
                         String subjectiveAnswered, String homeworkUrl, boolean isOverDue,
                         String status, String completeObjNum, boolean hasPostil,
                         int subjectiveLabelTotalNum, int subjectiveLabelUnreadNum) {
            this.totalQuestionNum = totalQuestionNum;
            this.finishQuestionNum = finishQuestionNum;
            this.totalSubjectiveNum = totalSubjectiveNum;
            this.finishSubjectiveNum = finishSubjectiveNum;
            this.subjectiveAnswered = subjectiveAnswered;
            this.homeworkUrl = homeworkUrl;
            this.isOverDue = isOverDue;
            this.status = status;
            this.completeObjNum = completeObjNum;
            this.hasPostil = hasPostil;
            this.subjectiveLabelTotalNum = subjectiveLabelTotalNum;
            this.subjectiveLabelUnreadNum = subjectiveLabelUnreadNum;
        }

        public static boolean hasPostil(String postilFlag) {
            // Only the exact string "1" counts as having a comment; null, empty or any other value
            // gives false.
            return "1".equals(postilFlag);
        }

        /**
         * 是否已全部答完题目
         *
         * @return true:已答完; false:未全部答完
         */
        public boolean hasAllQuestionsAnswered() {
            // An empty or non-numeric total parses to 0, which makes the result true even when
            // nothing has been answered.
            int totalNum = safeParseInt(totalQuestionNum);
            return getAnsweredNum() >= totalNum;
        }

        /**
         * 获取已做题的数量
         *
         * @return 选择/填空已做完 + 主观已做完 + (作文订正)交申请单 书面作答数量
         */
        public int getAnsweredNum() {
            // Sums finishSubjectiveNum, subjectiveAnswered and completeObjNum, reading each as 0
            // when it is missing or non-numeric; finishQuestionNum is not part of this sum.
            // Example: "1", "2" and "3" give 6.
            return safeParseInt(finishSubjectiveNum) + safeParseInt(subjectiveAnswered) +
                    safeParseInt(completeObjNum);
        }

        /**
         * 是否已完成评分
         *
         * @return true :完成批阅
         * false : 未完成我批阅或未开始批阅
         */
        public boolean hasGradeComplete() {
            int finishSubNum = safeParseInt(finishSubjectiveNum);
            int totalSubNum = safeParseInt(totalSubjectiveNum);
            // Missing values read as 0, so with no subjective total the grading counts as
            // complete. "1" of "2" gives false, and "2" of "2" gives true.
            return finishSubNum >= totalSubNum;
        }

        /**
         * 是否开始了老师评分
         *
         * @return true开了评分
         * false 未评分
         */
        public boolean hasGradeStarted() {
            int finishSubNum = safeParseInt(finishSubjectiveNum);
            return finishSubNum > 0;
        }

        /**
         * 学生是否开始了作答。
         */
        public boolean hasAnswerStarted() {
            // True once any of the three counts summed by getAnsweredNum is positive.
            return getAnsweredNum() > 0;
        }
    }

    /**
     * 你提我讲的弹出层类型
     */
    public static class GemTask {

        public String currentTimes, overdueTime, diamondCount, status, completeTime;

        public GemTask(String currentTimes, String overdueTime, String diamondCount, String status,
                       String completeTime) {
            this.currentTimes = currentTimes;
            this.overdueTime = overdueTime;
            this.diamondCount = diamondCount;
            this.status = status;
            this.completeTime = completeTime;
        }

        public boolean isTask() {
            // A task is recognised only by a non-empty diamondCount; the other fields play no
            // part.
            return !TextUtils.isEmpty(diamondCount);
        }

        public boolean isOverdue() {
            // overdueTime is the deadline here, so reaching it exactly already counts as overdue.
            return checkTimeOverdue(overdueTime, currentTimes);
        }

        public boolean isFinish() {
            // status must equal "3" exactly; a null status gives false.
            return TextUtils.equals(status, String.valueOf(3));
        }

        public boolean isFinishOnTime() {
            // 完成时间晚于截止时间则不算按时完成
            boolean finishedLate = false;
            // Lateness is judged only when both times are present and numeric; otherwise
            // finishedLate stays false and the result rests on status alone. Example: completeTime
            // "120", overdueTime "100" and status "3" give false.
            if (!TextUtils.isEmpty(completeTime) && !TextUtils.isEmpty(overdueTime)) {
                try {
                    finishedLate = Long.parseLong(completeTime) > Long.parseLong(overdueTime);
                } catch (NumberFormatException e) {
                    // ignored
                }
            }
            return !finishedLate && TextUtils.equals(status, "3");
        }

        public boolean checkValid() {
            // True when completeTime and currentTimes fall on the same calendar day; a missing
            // completeTime gives false.
            return checkIsSameDay(completeTime, currentTimes);
        }
    }

    /**
     * 精准训练/附加训练,是否完成
     */
    public static class PreciseTraining {

        public String currentTimes, overdueTime, tag, completionStatus,
                totalQuestion, totalCompleteStudent;
        // 主观题答案的数量和主观题已完成数量
        private String subjectiveCount, completedSubs;

        public PreciseTraining(String currentTimes, String overdueTime, String tag,
                               String completionStatus,
                               String totalQuestion, String totalCompleteStudent,
                               String subjectiveCount, String completedSubs) {
            this.currentTimes = currentTimes;
            this.overdueTime = overdueTime;
            this.tag = tag;
            this.completionStatus = completionStatus;
            this.totalQuestion = totalQuestion;
            this.totalCompleteStudent = totalCompleteStudent;
            this.subjectiveCount = subjectiveCount;
            this.completedSubs = completedSubs;
        }

        // 观看视频的要求
        public boolean checkVideoPlayable() {
            // Missing counts allow playback, and so does a parse failure. Otherwise
            // totalCompleteStudent must reach totalQuestion: "4" of "5" gives false.
            if (TextUtils.isEmpty(totalQuestion) || TextUtils.isEmpty(totalCompleteStudent)) {
                return true;
            }
            try {
                Long need = Long.parseLong(totalQuestion);
                Long value = Long.parseLong(totalCompleteStudent);
                return value >= need;
            } catch (NumberFormatException e) {
                // ignored
            }
            return true;
        }

        public boolean isOverdue() {
            return checkTimeOverdue(overdueTime, currentTimes);
        }

        public boolean isFinished() {
            // totalCompleteStudent is passed as the finished count and totalQuestion as the total,
            // so the two strings must match exactly and neither may be "0" or empty.
            return checkQuestionFinished(totalCompleteStudent, totalQuestion);
        }

        public boolean isFinishedAndMarked() {
            // completedSubs and subjectiveCount are compared as strings through TextUtils.equals,
            // so two nulls count as equal while "02" and "2" do not.
            return isFinished() && TextUtils.equals(completedSubs, subjectiveCount);
        }
    }

    // 接口 通用的时间判断
    public static boolean checkTimeOverdue(String endTime, String currentTime) {
        // Missing times mean not overdue. Otherwise overdue starts at the end instant itself:
        // endTime "100" gives true with currentTime "100" and false with currentTime "99".
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(currentTime)) {
            return false;
        }
        try {
            long startTimeLong = Long.parseLong(endTime);
            long currentTimeLong = Long.parseLong(currentTime);
            return currentTimeLong >= startTimeLong;
        } catch (NumberFormatException e) {
            // 解析出错, 都认为未过期
            return false;
        }
    }

    /**
     * Both strings are read as epoch milliseconds through Date.setTime. Empty or non-numeric input
     * returns false without calling DateUtils.isSameDay.
     */
    public static boolean checkIsSameDay(String startTime, String currentTime) {
        boolean result = false;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(currentTime)) {
            Date a = new Date();
            Date b = new Date();
            try {
                a.setTime(Long.parseLong(startTime));
                b.setTime(Long.parseLong(currentTime));
                // isSameDay compares era, year and day of year using Calendars in the default time
                // zone, so the result depends on the device's zone.
                result = DateUtils.isSameDay(a, b);
            } catch (NumberFormatException e) {
                // ignored
            }
        }
        return result;
    }

    public static boolean isFinishedOnTime(String finishedTime, String endTime) {
        // Unparsable input becomes 0, so a missing finishedTime gives false, and a missing endTime
        // gives false for any positive finishedTime. Finishing exactly at endTime counts as on
        // time: "100" and "100" give true.
        long finishedLong = safeParseLong(finishedTime);
        long endTimeLong = safeParseLong(endTime);
        return finishedLong > 0 && finishedLong <= endTimeLong;
    }

    public static class TeacherComment {

        // 用于显示的评语
        public String commentMessage;
        public boolean isPraised;

        public TeacherComment(String commentMessage, boolean isPraised) {
            this.commentMessage = commentMessage;
            this.isPraised = isPraised;
        }

    }

    private static int safeParseInt(String value) {
        try {
            // Any exception is caught, so null, empty, non-numeric or out-of-range input returns
            // 0.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static long safeParseLong(String value) {
        try {
            // Same fallback as safeParseInt: any parse failure, including null or overflow, yields
            // 0.
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean checkQuestionFinished(String finished, String total) {

        // Zero or empty on either side means not finished, so a 0-of-0 case returns false.
        // Otherwise the raw strings must match, so "5" and "05" differ.
        if (TextUtils.isEmpty(finished) || TextUtils.isEmpty(total) ||
                TextUtils.equals("0", finished) || TextUtils.equals("0", total)) {
            return false;
        }

        return TextUtils.equals(finished, total);
    }

    /**
     * 作业完成状态标签获取
     */
    @IConstants.ISchoolStatus
    public static String getSchoolworkStatus(String currentTimes, String overdueTime, String status) {
        String st = null;
        // isTimes stays null when either time is missing or non-numeric, and the method then
        // returns null whatever the status.
        Boolean isTimes = null;
        if (!TextUtils.isEmpty(currentTimes) &&
                !TextUtils.isEmpty(overdueTime)) {
            try {
                isTimes = Long.parseLong(currentTimes) >= Long.parseLong(overdueTime);
            } catch (NumberFormatException e) {
                // ignored
            }
        }

        if (isTimes != null) {
            // Once currentTimes reaches overdueTime, status "2" maps to "unFinished"; before that,
            // "2" maps to "waitFinish". Status "3" gives "finish" either way, and any other status
            // leaves null.
            if (isTimes) {
                if (TextUtils.equals("2", status)) {
                    st = "unFinished";
                } else if (TextUtils.equals("3", status)) {
                    st = "finish";
                }
            } else {
                if (TextUtils.equals("2", status)) {
                    st = "waitFinish";
                } else if (TextUtils.equals("3", status)) {
                    st = "finish";
                }
            }
        }
        return st;
    }

    private static String getQuestionFinishStatus(boolean isOverDue, String finishQuestionNum,
                                                  String totalQuestionNum, String totalSubjectiveNum,
                                                  String finishSubjectiveNum, String subjectiveAnswered) {
        String status;
        // finishNum counts answers as finishQuestionNum plus subjectiveAnswered. totalSub is
        // parsed from finishSubjectiveNum and finishSub from totalSubjectiveNum, each 0 when
        // missing.
        int finishNum = safeParseInt(finishQuestionNum) + safeParseInt(subjectiveAnswered);
        int totalNum = safeParseInt(totalQuestionNum);
        int totalSub = safeParseInt(finishSubjectiveNum);
        int finishSub = safeParseInt(totalSubjectiveNum);
        // Example: finishQuestionNum "8", subjectiveAnswered "2", totalQuestionNum "10",
        // finishSubjectiveNum "0" and totalSubjectiveNum "2" give finishNum 10, which reaches 10,
        // while 0 is below 2, so the second branch returns "4". With finishSubjectiveNum "1" it
        // returns "5", and with "2" it returns "3". Fewer answers give "1" when none are counted
        // and "2" otherwise.
        if (finishNum >= totalNum && totalSub >= finishSub) {
            status = "3";
        } else if (finishNum >= totalNum) {
            status = totalSub <= 0 ? "4" : "5";
        } else if (finishNum <= 0) {
            status = "1";
        } else {
            status = "2";
        }
        return status;
    }
}
