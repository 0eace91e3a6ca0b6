/*
 * Defines the string codes of notification messages and groups them into lists by kind: comments
 * and replies, praises, and class or homework events. The per-kind lists are fixed-size
 * Arrays.asList views. The static block concatenates them into three growable aggregates:
 * TYPES_MSG_PRAISE, TYPES_MSG_COMMENT and TYPES_MSG. formatTypes turns any such list into a
 * comma-joined string.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InformationCst {

    public static final String TOPICREPLAY = "030201";
    public static final String COMMENTFORTOPICREPLAY = "030202";
    public static final String FMCOMMENT = "030203";
    public static final String GROWTHCOURSESCOMMENT = "030204";
    public static final String TAPEDCOURSESCOMMENT = "030205";
    public static final String DIRECTCOURSECOMMENT = "030206";
    public static final String TALKCOMMENT = "030207";
    public static final String REPLAYFORTALKCOMMENT = "030208";
    public static final String MSG_PSYCHO_COURSE_NGC_REPLY = "030209";

    public static final String PRAISEFORTOPIC = "030301";
    public static final String PRAISEFORTOPICREPLAY = "030302";
    public static final String PRAISEFORFM = "030303";
    public static final String PRAISEFORGROWTHCOURSES = "030304";
    public static final String PRAISEFORTAPEDCOURSESCOMMENT = "030305";
    public static final String PRAISEFORDIRECTCOURSECOMMENT = "030306";
    public static final String PRAISEFORTALK = "030307";
    public static final String PRAISEFORTALKCOMMENT = "030308";
    public static final String MSG_PSYCHO_COURSE_NGC_PRAISE = "030309";

    // 新作业
    public static final String NEW_HOMEWORK = "040101";
    // 作业达到截止日期
    public static final String HOMEWORK_REACH_DEADLINE = "040102";
    // 答案公布
    public static final String ANSWER_PUBLISHED = "040103";
    // 被移出班级
    public static final String REMOVED_FROM_CLASS = "040104";
    // 通过图片上课申请
    public static final String APRROVE_INTO_CLASS = "040105";
    // 作业统计公布
    public static final String HOMEWORK_STATISTIC = "040106";
    // 同班同学
    public static final String CLASS_MEMBER_CHANGED = "040107";
    // 抢工
    public static final String CLASS_RUSH_JOB = "040108";
    // 同班同修心理分析
    public static final String HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPEDITER = "040112";
    // 心理分析
    public static final String HOMEWORK_PSYCHOLOGICAL_ANALYZE = "040113";
    // 心理分析到期提醒
    public static final String HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPIRATION_REMINDER = "040110";
    // 主观题
    public static final String HOMEWORK_SUBJECTIVE = "040114";
    // 精优作业变化
    public static final String JINGYOU_HOMEWORK_CHANGE = "040115";

    //心理分析训练营
    public static final String MSG_PSYCHOANALYZE_TRAINING = "040201";

    /**
     * CLASS_RANKING_CHANGED appears in none of the lists below, so it is not part of
     * TYPES_MSG_CLASS or TYPES_MSG.
     */
    public static final String CLASS_RANKING_CHANGED = "040109";

    //学案批注
    public static final String MSG_SCHOOLWORK_POSTIL = "040116";

    /**
     * These Arrays.asList lists are fixed-size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> TYPES_MSG_PRAISE_TOPIC = Arrays.asList(PRAISEFORTOPIC,
            PRAISEFORTOPICREPLAY);
    public static final List<String> TYPES_MSG_PRAISE_TALK = Arrays.asList(PRAISEFORTALK,
            PRAISEFORTALKCOMMENT);
    public static final List<String> TYPES_MSG_PRAISE_FM = Arrays.asList(PRAISEFORFM);

    public static final List<String> TYPES_MSG_PRAISE_COURSE_COMMENT = Arrays.asList(
            PRAISEFORGROWTHCOURSES,
            PRAISEFORTAPEDCOURSESCOMMENT, PRAISEFORDIRECTCOURSECOMMENT);
    public static final List<String> TYPES_MSG_PRAISE_PSY_COURSE = Arrays.asList(MSG_PSYCHO_COURSE_NGC_PRAISE);

    public static final List<String> TYPES_MSG_COMMENT_TOPIC = Arrays.asList(TOPICREPLAY, COMMENTFORTOPICREPLAY);
    public static final List<String> TYPES_MSG_COMMENT_TALK = Arrays.asList(TALKCOMMENT, REPLAYFORTALKCOMMENT);
    public static final List<String> TYPES_MSG_COMMENT_FM = Arrays.asList(FMCOMMENT);
    public static final List<String> TYPES_MSG_COMMENT_COURSE_COMMENT = Arrays.asList(GROWTHCOURSESCOMMENT,
            TAPEDCOURSESCOMMENT, DIRECTCOURSECOMMENT);
    public static final List<String> TYPES_MSG_COMMENT_PSY_COURSE = Arrays.asList(MSG_PSYCHO_COURSE_NGC_REPLY);

    public static final List<String> TYPES_MSG_CLASS = Arrays.asList(NEW_HOMEWORK,
            HOMEWORK_REACH_DEADLINE, ANSWER_PUBLISHED, REMOVED_FROM_CLASS, APRROVE_INTO_CLASS,
            HOMEWORK_STATISTIC,
            CLASS_MEMBER_CHANGED, CLASS_RUSH_JOB,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPEDITER,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPIRATION_REMINDER,
            HOMEWORK_SUBJECTIVE,
            JINGYOU_HOMEWORK_CHANGE,
            MSG_PSYCHOANALYZE_TRAINING,
            MSG_SCHOOLWORK_POSTIL
    );

    /**
     * Subset of TYPES_MSG_CLASS holding 11 of its 15 codes; it leaves out APRROVE_INTO_CLASS,
     * HOMEWORK_STATISTIC, CLASS_MEMBER_CHANGED and JINGYOU_HOMEWORK_CHANGE.
     */
    public static final List<String> TYPES_MSG_CLASS_JUMP = Arrays.asList(NEW_HOMEWORK,
            HOMEWORK_REACH_DEADLINE, ANSWER_PUBLISHED, REMOVED_FROM_CLASS,
            CLASS_RUSH_JOB,
            HOMEWORK_SUBJECTIVE,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPEDITER,
            HOMEWORK_PSYCHOLOGICAL_ANALYZE_EXPIRATION_REMINDER,
            MSG_PSYCHOANALYZE_TRAINING,
            MSG_SCHOOLWORK_POSTIL
    );

    /**
     * These aggregates start empty and are filled once by the static block; they are plain
     * ArrayLists, so they stay mutable at run time.
     */
    public static final List<String> TYPES_MSG_PRAISE = new ArrayList<>();
    public static final List<String> TYPES_MSG_COMMENT = new ArrayList<>();
    public static final List<String> TYPES_MSG = new ArrayList<>();

    static {
        // Static initializers run in textual order, so every list used in this block must be
        // declared above it; moving one below would make addAll receive null and fail class
        // initialization. Praise collects 2 + 2 + 1 + 3 + 1 = 9 codes.
        TYPES_MSG_PRAISE.addAll(TYPES_MSG_PRAISE_TOPIC);
        TYPES_MSG_PRAISE.addAll(TYPES_MSG_PRAISE_TALK);
        TYPES_MSG_PRAISE.addAll(TYPES_MSG_PRAISE_FM);
        TYPES_MSG_PRAISE.addAll(TYPES_MSG_PRAISE_COURSE_COMMENT);
        TYPES_MSG_PRAISE.addAll(TYPES_MSG_PRAISE_PSY_COURSE);

        TYPES_MSG_COMMENT.addAll(TYPES_MSG_COMMENT_TOPIC);
        TYPES_MSG_COMMENT.addAll(TYPES_MSG_COMMENT_TALK);
        TYPES_MSG_COMMENT.addAll(TYPES_MSG_COMMENT_FM);
        TYPES_MSG_COMMENT.addAll(TYPES_MSG_COMMENT_COURSE_COMMENT);
        TYPES_MSG_COMMENT.addAll(TYPES_MSG_COMMENT_PSY_COURSE);

        // TYPES_MSG is built with comments first, then praises, then class events, giving 9 + 9 +
        // 15 = 33 entries in that order.
        TYPES_MSG.addAll(TYPES_MSG_COMMENT);
        TYPES_MSG.addAll(TYPES_MSG_PRAISE);

        TYPES_MSG.addAll(TYPES_MSG_CLASS);
    }

    /**
     * Joins the elements with commas and no spaces. For example, TYPES_MSG_PRAISE_TOPIC gives
     * 030301,030302. An empty list gives an empty string, and a null list throws
     * NullPointerException.
     */
    public static String formatTypes(List<String> list) {
        StringBuilder types = new StringBuilder();
        for (String type : list) {
            // Testing the builder length rather than a loop index writes a comma only once
            // something has been appended; a null element is appended as the text null.
            if (types.length() != 0) {
                types.append(",");
            }
            types.append(type);
        }
        return types.toString();
    }
}
