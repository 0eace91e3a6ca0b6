/*
 * Process-wide settings and state shared through static fields. Final values cover paging, list
 * row types, action codes, database names and time units. Page URLs switch between a test host and
 * a live host depending on BuildConfig.DEBUG. The mutable fields hold credit counters, the current
 * user, login and navigation flags, the cookie store and tokens. Any code can change them, and
 * they last for the life of the process. getTotalValue is the only method: it updates the credit
 * total from a string and writes it to preferences.
 */
package com.valvotro.opencourse.utils;

import android.content.Context;

import com.valvotro.opencourse.BuildConfig;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.entity.UserDetaiInfoEntity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.client.CookieStore;

public class Constant {
    // 分页及列表条目类型
    public static final int START_PAGE = 1;
    public static final int PAGE_SIZE = 10;
    public static final int HEAD_ITEM = 0;
    public static final int TITLE_ITEM = 1;
    public static final int DATA_ITEM = 2;
    public static final int FOOT_ITEM = 3;

    // xml文件头部空隙 dp
    public static final int BLANK_HEIGHT = 15;

    /**
     * These start at 0 until some caller assigns them.
     */
    public static int width;
    public static int height;

    public static final String VERSION = "Mst_Android_JAVA_1_0_0";

    public static final int VIPGET = 1;
    public static final int SIGN = 2;
    public static final int VEDIO = 3;
    public static final int COMMENT = 4;
    public static final int PRAISE = 5;
    public static final int DOWNLOADVEDIO = 6;

    // XG推送相关
    public static final String XG_PUSH_KEY_NAME = "type";
    public static final String XG_PUSH_VALUE_NAME = "value";

    // 当前会话信息保存
    public static final String FROM_LOGIN = "FROM_LOGIN";

    /**
     * Formats as a two-digit year, month and day separated by slashes, then a 24-hour time.
     */
    public static final SimpleDateFormat DATE_FORMATOR = new SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault());

    public static final String DATABASE = "DownloadMst.db";

    public static final String DATABASELASTPLAY = "MstLastPlay.db";

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, which still fits the int arithmetic before widening to long.
     */
    public static final long ONE_HOUR = 1000 * 60 * 60;

    // 相关地址
    // 1  课程描述
    public static String DESCRIPT_URL = BuildConfig.DEBUG ? "http://m.test.example/kc/Descript?courseid=" : "http://m.app.example/kc/Descript?courseid=";
    public static String COMMENT_URL = BuildConfig.DEBUG ? "http://m.test.example/kc/comment?courseid=" : "http://m.app.example/kc/comment?courseid=";
    // 2 找回密码
    public static String FIND_PSW_URL = BuildConfig.DEBUG ? "http://m.test.example/appBack/GetPass" : "http://m.app.example/appBack/GetPass";
    // 2.5 关于我们页面
    public static String ABOUT_URL = BuildConfig.DEBUG ? "http://m.test.example/appBack/about" : "http://m.app.example/appBack/about";

    // 3 学分描述页
    public static String GRADE_URL = BuildConfig.DEBUG ? "http://m.app.example/appback/credits" : "http://m.app.example/appback/credits";
    // 3.1 课程登陆
    public static double GRADE_SIGINMIN = 6d;
    public static double GRADE_SIGINMAX = 15d;
    // 3.1 观看课程
    public static double GRADE_WATCHCOURSE = 0.5d;
    // 3.1 大家之星评论
    public static double GRADE_COMMENT = 10d;
    // 3.1 评论点赞
    public static double GRADE_COMMENTPRAISE = 2d;
    // 3.1 初始化
    public static double GRADE_INITIALIZE = 200d;
    // 3.2当前登陆每天首次的数值
    public static int GRADE_CURRENT_SIGINMIN = 0;
    // 3.2当前观看课程获得的数值
    public static int GRADE_CURRENT_WATCHCOURSE = 0;
    // 3.2当前大家之星评论
    public static int GRADE_CURRENT_COMMENT = 0;
    // 3.2当前评论的点赞
    public static int GRADE_CURRENT_COMMENTPRAISE = 0;
    // 3.2当前初始化学分
    public static int GRADE_CURRENT_INITIALIZE = 200;
    // 3.2当前总计
    public static int GRADE_CURRENT_TOTAL = 0;
    //是否该更新
    public static boolean GRADE_CURRENT_TOTAL_REFRESH = false;

    //用户的信息
    public static UserDetaiInfoEntity MY_CURRENT_USER = null;

    public static boolean AGAIN_LOGIN = false;
    public static boolean KICK_OUT_LOIGN = false;

    public static boolean FROM_LEARN_CARD_TO_PERFECT = false;
    public static boolean FROM_LEARN_CARD_TO_SUBJECT = false;

    public static String basicDataId = "";

    /**
     * 存储自动登录的Cookie，来实现免登录
     */
    public static CookieStore cookieStore = null;

    public static String kaikela_token = null;

    public static String kaikela_token_id = null;

    /**
     * A null or empty string keeps the previous total, and a non-numeric string throws
     * NumberFormatException. In every other case the total is stored under "GNET_TOTALNUMBER" and
     * returned. For example, "250" sets, stores and returns 250.
     */
    public static int getTotalValue(Context context, String changeStr) {
        if (changeStr != null && changeStr.length() > 0) {
            GRADE_CURRENT_TOTAL = Integer.valueOf(changeStr);
        }
        PreferenceUtils.put(context, "GNET_TOTALNUMBER", GRADE_CURRENT_TOTAL);
        return GRADE_CURRENT_TOTAL;
    }

    public static Boolean isGotoMainActivity = false;

    public static boolean isFromLoginToRegister = false;

    public static final int XOR_VALUE = 30205014;


    public static Boolean isActive = false;

}
