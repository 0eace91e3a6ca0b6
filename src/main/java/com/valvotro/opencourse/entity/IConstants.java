/*
 * Constants grouped into nested interfaces and annotation types: key strings, fixed names,
 * symbols, literal values, status and order codes, push extra keys, UI states and scheme names.
 * Every field is implicitly public static final and a compile-time constant. Its value is copied
 * into each class that uses it, so changing one needs all users rebuilt. Many groups reuse the
 * same strings, so a value only has meaning together with the group it is compared against.
 */
package com.valvotro.opencourse.entity;

/**
 * 常量包
 */
public interface IConstants {

    /**
     * Key strings; identical values under different names address the same entry. For example,
     * TAG_SUBJECT_ID, TAG_CHAPTER_SUBJECT_ID and TAG_SCHOOL_WORK_FILTRATE_SUBJECT_ID are all
     * subjectId.
     */
    interface ITag {
        String TAG_CHAPTER_ID = "chapterId";   //章节ID
        String TAG_SECTION_ID = "sectionId";   //小节_ID
        String TAG_SCENARIO = "scenario";     // 上报场景：1 实体课堂，2 精准培优， 3 志愿零冲刺(总部启用)
        String TAG_VERSION = "version"; //版本:1 考前30天，2 聚焦，3 网校,4 学生版
        String TAG_VIDEO_ENTRANCE = "videoEntrance";// 课程来源：1.作业入口进入  2.成长地图  3.评测入口
        /**
         * Differs from the videoEntrance key despite the same listed meanings, so a value stored
         * under one key is not found under the other.
         */
        String TAG_SOURCE = "source"; // 课程来源：1.作业入口进入  2.成长地图  3.评测入口
        String TAG_EXTRA_KEY_ACCOUNT_INFOS = "com.valvotro.opencourse.ACCOUNTS";
        String TAG_SUBJECT_ID = "subjectId";
        /**
         * Keys match case-sensitively: LESSON, FNAME, FBUNDLE and TITLE are upper case, and
         * TAG_SCHOOLWORK_ID uses tag_schoolwork_id, unlike the camelCase keys around them.
         */
        String TAG_LESSON = "LESSON";
        String TAG_FNAME = "FNAME";
        String TAG_FBUNDLE = "FBUNDLE";
        String TAG_EXERCISE_ID = "exerciseId";
        String TAG_MEMBER_ID = "memberId";
        String TAG_SCHOOLWORK_ID = "tag_schoolwork_id";
        String TAG_PSYCHO_COURSE_COMMODITY_ID = "psychoCourseCommodityId";//	心理课程的商品id （目前认知心理的商品id 是 dj_10,全科学题目为 dj_20）在接口列表有获取 时再返回单个测试详情 。当你的列表是全科的就传dj_20,如果列表是认知的 就传dj_10  不设值默认 全科方案（dj_20）
        String TAG_TOKEN = "token";
        String TAG_WEB_VIEW_REQ_CODE = "reqCode";
        String TAG_WEB_VIEW_IS_DETAIL = "detail";
        String TAG_WEB_VIEW_URL = "url";
        String TAG_FROM = "from";
        String TAG_TEST_ID = "testId";
        String TAG_MEMBER_NAME = "memberName";
        String TAG_TITLE = "TITLE";

        String TAG_POSTIL_VIEW_PARAMS = "params";
        String TAG_HOME_WORK_ID = "homeworkId";  //作业ID

        String TAG_CHAPTER_NAME = "chapterName";   //章节名称
        String TAG_SECTION_NAME = "sectionName";   //小节_名称
        String TAG_CHAPTER_SUBJECT_ID = "subjectId";   //学科ID
        String TAG_CHAPTER_SUBJECT_NAME = "subjectName"; //学科名称
        String TAG_CHAPTER_TERM_ID = "termId";          //学期ID
        String TAG_CHAPTER_TERM_NAME = "termName";      //学期名称
        String TAG_CHAPTER_TEXTBOOK_ID = "textbookId";  //	版本ID
        String TAG_MOSES_EXTRA_MSG_TYPE = "msg_type"; // 消息推送扩展中msg_type的key
        String TAG_MOSES_EXTRA_MSG_ID = "message_id"; // 消息推送扩展中message_id的key
        /**
         * Same msg_type string as TAG_MOSES_EXTRA_MSG_TYPE, so both constants read the same extra
         * entry.
         */
        String TAG_MOSES_EXTRA_PUSH_MSG_TYPE = "msg_type";
        /**
         * 心理分析
         */
        String TAG_PSYCHOLOGY_ANALYZE_SCHOOLWORK_CATEGORY = "tag_psychology_analyze_schoolwork_category";
        String TAG_PSYCHOLOGY_ANALYZE = "tag_psychology_analyze";

        /**
         * Holds the value click rather than a key name; EventPage starts its event type as page.
         */
        String TAG_CLICK_EVENT_TYPE = "click";
        String TAG_PSY_SCENE_ENTRY = "sceneEntry";
        String TAG_PSY_TRAINING_ID = "trainingId";
        String TAG_PSYCHOLOGY_ANALYZE_CODE = "tag_psychology_analyze_code";

        /**
         * The three refresh tags are distinct strings, so each names its own refresh case.
         */
        String TAG_EVENT_REFRESH_FOR_WEB_VIEW_QUITE = "tag_event_refresh_for_web_view_quite";

        String TAG_EVENT_REFRESH_FOR_PSYCHOANALYZE_TRAINING_UNFINISHED_NUM = "tag_event_refresh_for_psychological_analyze_training_unfinished_num";

        String TAG_EVENT_REFRESH_FOR_PSYCHOLOGICAL_ANALYZE_UNFINISHED_NUM = "tag_event_refresh_for_psychological_analyze_unfinished_num";

        /**
         * 作业模块,我的作业列表筛选列表请求参数tag
         */
        String TAG_SCHOOL_WORK_FILTRATE_SUBJECT_ID = "subjectId";
        String TAG_SCHOOL_WORK_FILTRATE_COMP_STATUS = "compStatus";
        String TAG_SCHOOL_WORK_FILTRATE_DEAD_LINE_STATUS = "deadlineStatus";// 过期状态, null=全部, 1=未过期, 2=已过期, 3=剩余3天

    }

    /*1:网络状态 NO_NETWORK=没有网络*/
    interface IProperNoun {
        String PROPER_NOUN_PLATFORM = "Android";
        String PROPER_NOUN_NETWORK_NO_NETWORK = "NO_NETWORK";
    }

    /**
     * Pieces for building text such as a query string: ? then a = 1 then & then b = 2 gives
     * ?a=1&b=2.
     */
    interface ISymbol {
        String SYMBOL_EQUAL_MARK = "=";
        String SYMBOL_PERCENT = "%";
        String SYMBOL_DOLLAR = "$";
        String SYMBOL_AND = "&";
        String SYMBOL_QUESTION_MARK = "?";
        String SYMBOL_SUBTRACTION = "-";
        String SYMBOL_COMMA = ",";
        String SYMBOL_ELLIPSIS = "...";
    }

    interface IValue {
        String VALUE_ZERO = "0";
        String VALUE_EMPTY = "";
        String VALUE_HUNDRED = "100";
        /**
         * Milliseconds: 60 * 1000 = 60000 per minute is computed in int and then widened to long.
         * The hour value 60 * 60000 = 3600000 and the day value 24 * 3600000 = 86400000 each
         * multiply a long.
         */
        long VALUE_MILL_SECOND_OF_MIN = 60 * 1000;
        long VALUE_MILL_SECOND_OF_HOUR = 60 * VALUE_MILL_SECOND_OF_MIN;
        long VALUE_MILL_SECOND_OF_DAY = 24 * VALUE_MILL_SECOND_OF_HOUR;
        String VALUE_VIDEO_ENTRANCE_SCHOOLWORK = "1"; // 课程来源：1.作业入口进入
        String VALUE_VIDEO_ENTRANCE_GROWN_MAP = "2"; // 课程来源：2.成长地图
        String VALUE_VIDEO_ENTRANCE_PSYCHO = "3"; // 课程来源：3.心理分析入口
        String VALUE_VIDEO_ENTRANCE_OTHER = "0"; // 课程来源：0.其他
        /*1:评论置顶标识*/
        String VALUE_COMMENT_TOP = "1";


        /**
         * Same four values as the VALUE_VIDEO_ENTRANCE set above, plus
         * VALUE_VIDEO_CACHE_ENTRANCE_DEFAULT with -1, outside the listed 0 to 3.
         */
        String VALUE_VIDEO_CACHE_ENTRANCE_SCHOOLWORK = "1"; //课程来源（视频缓存入口）：0 未知 1 作业 2 成长地图 3 心理分析
        String VALUE_VIDEO_CACHE_ENTRANCE_GR0WN_MAP = "2"; //课程来源（视频缓存入口）：0 未知 1 作业 2 成长地图 3 心理分析
        String VALUE_VIDEO_CACHE_ENTRANCE_PSYCHO = "3"; //课程来源（视频缓存入口）：0 未知 1 作业 2 成长地图 3 心理分析
        String VALUE_VIDEO_CACHE_ENTRANCE_OTHER = "0"; //课程来源（视频缓存入口）：0 未知 1 作业 2 成长地图 3 心理分析
        String VALUE_VIDEO_CACHE_ENTRANCE_DEFAULT = "-1";

        /**
         * Text forms equal to what Boolean.toString returns, for fields carried as strings.
         */
        String VALUE_TRUE = "true";
        String VALUE_FALSE = "false";
        String VALUE_SOURCE_TRAIN = "1"; //网络课堂(源传1)，  2 成长地图，3心理分析(源传3)

        String VALUE_SOURCE_CHALLENGE_RECORD = "2"; //网络课堂(源传1)，  2 成长地图，3心理分析(源传3)


        String VALUE_VERSION_NET_SCHOOL = "3"; //版本:1 考前30天，2 聚焦，3 网校
        String VALUE_SHARE_URL_PSY_COURSE = "http://m.app.example";
        /**
         * Page sizes as strings: 20 for common requests and 10 for schoolwork pages.
         */
        String VALUE_REQ_COMMON_SIZE = "20";
        String VALUE_REQ_SCHOOLWORK_PAGE_SIZE = "10";

        String VALUE_OFFICIAL_URL = "https://www.app.example";

        String VALUE_SHARE_IMG_URL_PSY_COURSE = "http://cdn.app.example/app_icon.png";
    }

    /**
     * Codes are strings, and groups reuse digits: 1 is CODE_START, CODE_COURSE_PAY_UNPURCHASE,
     * CODE_SUBJECT_ID_CHINESE and others, depending on the group compared against.
     */
    interface ICode {
        //作业中心待做课程Barber code
        String CODE_CONTINUE = "2";   //继续播放
        String CODE_START = "1"; //开始播放
        String CODE_FINISH = "3"; //已完成
        //课堂资源购买情况
        String CODE_CARD_ORDER = "21"; //次卡年卡订单
        String CODE_PSY_COMMODITY_ORDER = "23"; //心理商品单
        String CODE_RECHARGE_ORDER = "22"; //磨克币充值单
        String CODE_COMMODITY_ORDER = "20"; //商品单 （扩）

        String CODE_COURSE_PAY_UNPURCHASE = "1";    //未购买
        String CODE_COURSE_PAY_NOT_PAID = "2";   //未付款
        String CODE_COURSE_PAY_PAID = "3";  //已付款
        //判断心理map和web准入的code
        String CODE_PRECISE_TRAINING_UNSTART = "1"; //未开始
        /**
         * Equal to CODE_PRECISE_TRAINING_UNSTART, so the value 1 alone does not tell the two
         * apart; 2 and 3 have no constant in this group.
         */
        String CODE_PRECISE_TRAINING = "1"; //精准培优
        String CODE_PRECISE_TRAINING_OPTIONAL = "4"; //精准培优 可选
        String CODE_PRECISE_TRAINING_REQUIRE = "5"; //精准培优 必选

        //对各个课程ID定义
        String CODE_SUBJECT_ID_CHINESE = "1"; //语文
        String CODE_SUBJECT_ID_MATH = "2"; //数学
        String CODE_SUBJECT_ID_ENGLISH = "3"; //英语
        String CODE_SUBJECT_ID_PHYSICS = "4"; //物理
        String CODE_SUBJECT_ID_CHEMISTRY = "5"; //化学
        String CODE_SUBJECT_ID_BIOLOGY = "6"; //生物
        String CODE_SUBJECT_ID_POLITICS = "7"; //政治
        String CODE_SUBJECT_ID_HISTORY = "8"; //历史
        String CODE_SUBJECT_ID_GEOGRAPHY = "9"; //地理
        String CODE_SUBJECT_ID_SCIENCE = "10"; //理综
        String CODE_SUBJECT_ID_OTHER = "11"; //高考
        String CODE_SUBJECT_ID_ENGLISH_LISTENING = "21"; //高考听力

        //课程购买来源
        String CODE_TYPE_COURSE_SOURCE_SCORES = "1"; //网络课堂： 学生端 是评测结果购买的身份为1
        String CODE_TYPE_COURSE_SOURCE_PSY = "2"; //网络课堂： 学生端 是心理分析入口购买的身份为2

        String CODE_VIDEO_AUTHORIZED = "1"; //视频状态：1.被授权观看视频
        String CODE_VIDEO_INVALID_FOR_UNPUECHASED = "2"; //视频状态：2.没有权限观看   3.未购买
        String CODE_VIDEO_INVALID_FOR_SOLD_OUT = "3"; //视频状态：2.没有权限观看   3.未购买
        /**
         * 1 and 4 here are the same numbers that HomeworkVideoEntity.isBuyed and isFree test in
         * powerCode.
         */
        String CODE_VIDEO_FREE = "4";

        //作业列表的题目作答状态
        String CODE_SCHOOLWORK_QUESTION_STATUS_START = "0"; //开始作答
        String CODE_SCHOOLWORK_QUESTION_STATUS_CONTINUE = "1"; //继续作答
        String CODE_SCHOOLWORK_QUESTION_STATUS_FINISH = "2"; //查看结果
        //不同资源身份
        String CODE_VIDEO_IDENTIFY_CLASSROOM = "1"; //  1课堂资源,
        String CODE_VIDEO_IDENTIFY_TRAIN = "2";//  2 矫正培优
        String CODE_VIDEO_IDENTIFY_PURCHASE = "3"; //  3 单点购买
        //用户来源,内容来源 0 自研  1 外部服务器 2 千校服务器
        String CODE_USER_ACCOUNT_SOURCE_SELF = "0";
        String CODE_USER_ACCOUNT_SOURCE_SERVER_OTHER = "1";
        String CODE_USER_ACCOUNT_SOURCE_SERVER_OA = "2";

        //CODE_WEB_COMMON=通用(标题, 原生+H5, 故没有H5)
        String CODE_WEB_COMMON = "9999";


        //CODE_WEB_COMMON_NO_TITLE_NO_FIT=通用(无标题，完全适配H5内容)
        String CODE_WEB_COMMON_NO_TITLE_NO_FIT = "9991";

        //CODE_WEB_COMMON_NO_TITLE=通用(无标题, 原生+H5, 故没有H5)
        String CODE_WEB_COMMON_NO_TITLE = "9992";


        // opencourse://home/index?click=9993&courseId=10000000040
        //CODE_WEB_CHAPTER_SELECT=章节选择(标题, H5)
        String CODE_WEB_CHAPTER_SELECT = "9993";

        //opencourse://home/index?click=9994&detail=true&testId=87284
        //CODE_WEB_CHALLENGES_RECORD=数字能力挑战分析(标题, H5)
        String CODE_WEB_CHALLENGES_RECORD = "9994";


        // opencourse://home/index?click=9995
        //CODE_WEB_PSYCHOLOGICAL_ANALYZE=心理分析(无标题, 原生+H5, 故没有H5)
        String CODE_WEB_PSYCHOLOGICAL_ANALYZE = "9995";

        // opencourse://home/index?click=9996
        //CODE_WEB_SERVICE_ONLINE=咨询在线(无标题, 原生+H5, 故没有H5)
        String CODE_WEB_SERVICE_ONLINE = "9996";


        //CODE_WEB_SCHOOLWORK_REPORT=智能批改报告(标题, H5)
        String CODE_WEB_SCHOOLWORK_REPORT = "9997";

        //CODE_WEB_SCHOOLWORK_ANSWER=智能普测答卷(标题, H5)
        String CODE_WEB_SCHOOLWORK_ANSWER = "9998";

    }

    /**
     * The PSY keys repeat course_id, lesson_id and name exactly, so both sets read the same
     * entries; only commodity_id and star are PSY-only.
     */
    interface IMoseTag {
        String TAG_COURSE_ID = "course_id";//课程ID
        /**
         * Homework_id starts with a capital H, unlike the other keys here, and matching is
         * case-sensitive.
         */
        String TAG_HOMEWORK_ID = "Homework_id";
        String TAG_LESSON_ID = "lesson_id";
        String TAG_NAME = "name";
        String TAG_PSY_COMMODITY_ID = "commodity_id";
        String TAG_PSY_COURSE_ID = "course_id";
        String TAG_PSY_LESSON_ID = "lesson_id";
        String TAG_PSY_NAME = "name";
        String TAG_PSY_STAR = "star";
    }


    /**
     * 箭头状态
     */
    @interface IArrowStatus {
        /**
         * Annotation type used only as a holder for string constants; DEFAULT and NONE are
         * distinct values even though both describe showing no arrow.
         */
        String UP = "up"; //向上箭头
        String DOWN = "down";//向下箭头
        String GO = "go";//箭头向右
        String DEFAULT = "default"; //默认什么都不显示
        String NONE = "none";  //不显示
    }

    @interface IDataType {
        /**
         * Distinct int constants 0 to 2, so each row kind can be told apart by value.
         */
        int DATA_DIVIDE = 0;   //分割线
        int DATA_COMMON = 1;   //主数据
        int DATA_HEAD = 2; //数据头部
    }


    /**
     * Matched as exact strings, so the mixed case in unFinished and waitFinish must be kept.
     */
    @interface ISchoolStatus {
        String FINISH = "finish";
        String UNFINISH = "unFinished";
        String WAITFINISH = "waitFinish";
    }

    @interface IBuyState {
        String PURCHASED = "purchased";    // 已购买
        String UN_PURCHASED = "unPurchased";   //未购买
    }

    /**
     * Scheme names and parameter keys; dotted values pair a list kind with a target, giving like
     * and comment lists for post, fm and course.
     */
    interface ISchemeTag {
        /*H5跳原生点播Scheme*/
        String SCHEME_RECORD_DETAIL = "recordDetail";
        /*H5跳原生帖子详情Scheme*/
        String SCHEME_POST_DETAIL = "postDetail";
        /*H5跳原生评论列表点赞Scheme*/
        String SCHEME_LIKE_LIST_POST_DETAIL = "likeList.post";
        /*H5跳原生fm点赞列表Scheme*/
        String SCHEME_LIKE_LIST_FM_DETAIL = "likeList.fm";
        /*H5跳原生课程点赞列表Scheme*/
        String SCHEME_LIKE_LIST_COURSE_DETAIL = "likeList.course";
        /*H5跳原生帖子评论列表Scheme*/
        String SCHEME_COMMENT_LIST_POST_DETAIL = "commentList.post";
        /*H5跳原生fm评论列表Scheme*/
        String SCHEME_COMMENT_LIST_FM_DETAIL = "commentList.fm";
        /*H5跳原生课程评论列表Scheme*/
        String SCHEME_COMMENT_LIST_COURSE_DETAIL = "commentList.course";
        /*H5跳原生fm跳转Scheme*/
        String SCHEME_FM_DETAIL = "fmDetail";
        /*H5跳原生直播跳转Scheme*/
        String SCHEME_LIVE_STREAM_DETAIL = "liveStreamDetail";
        /*H5跳原生原生会话分享Scheme*/
        String SCHEME_POSTIL_SHARE = "postil.share";
        /*H5跳原生webview*/
        String SCHEME_WEB_DETAIL = "webDetail";
        /*H5跳原生-H5返回首页*/
        String SCHEME_HOME = "home";
        /*scheme-id*/
        String SCHEME_ID = "id";
        /*scheme-type*/
        String SCHEME_TYPE = "type";
        /*scheme-url*/
        String SCHEME_URL = "url";
        /*H5跳原生-H5返回个人中心*/
        String SCHEME_PERSONAL_CENTER_DETAIL = "personalCenter";
        /*H5跳原生-心理分析*/
        String SCHEME_PSYCHOANALYSIS = "psychoanalysis";
        /*H5跳原生-心理分析训练列表*/
        String SCHEME_PSYCHOANALYSIS_TRAINING = "psychoanalysisTraining";
        /*作业详情页*/
        String SCHEME_CLASS_WORK_DETAIL = "classworkDetail";
    }

}
