/*
 * Reads and writes the signed-in user's profile, card, school, term and token values as flat
 * key-value entries through PrefsFacade, using static methods only. Every string getter goes
 * through get, which turns a missing entry into "" and any stored type into its string form, and
 * most setters go through put, which stores String.valueOf of the argument; TERM_ID and
 * IS_NEED_UPDATA_TIME are the exceptions, kept as an int and a boolean. Login and activation are
 * derived from whether USER_ID and CARD_TYPE read as non-empty, so storing null or "" there flips
 * those checks. saveToken copies session cookies into the store after a login.
 */
package com.valvotro.opencourse.account;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * The older account store: the signed-in user's ids, names, card and term, kept in the app's
 * preferences under the same keys the newer UserManager reads (USER_ID, ACCOUNT, LOGIN_TOKEN, ...).
 * The context arguments are kept for the callers; the preferences are the app's one store.
 */
public class AccountManager {

    /** Details of the signed-in user as last loaded by the old screens. */
    public static UserDetailInfoEntity userInfo = new UserDetailInfoEntity();

    /**
     * These strings are the stored key names; changing one leaves values already saved under the
     * old name unreadable.
     */
    private static final String USER_ID = "USER_ID";
    private static final String ACCOUNT = "ACCOUNT";
    private static final String PASSWORD = "PASSWORD";
    private static final String CARD_NO = "CARD_NO";
    private static final String CARD_TYPE = "CARD_TYPE";
    private static final String CARD_PROVINCE = "CARD_PROVINCE";
    private static final String SCHOOL_ID = "SCHOOL_ID";
    private static final String SCHOOL_NAME = "SCHOOL_NAME";
    private static final String SCHOOL_LIST_ID = "SCHOOL_LIST_ID";
    private static final String AREA_ID = "AREA_ID";
    private static final String AREA_NAME = "AREA_NAME";
    private static final String GRADE_ID = "GRADE_ID";
    private static final String GRADE_NAME = "GRADE_NAME";
    private static final String TERM_ID = "TERM_ID";
    private static final String TERM_NAME = "TREM_NAME";
    private static final String TOUR_TERM_ID = "TOUR_TERM_ID";
    private static final String TOUR_TERM_NAME = "TOUR_TERM_NAME";
    private static final String SITE_ID = "SITE_ID";
    private static final String SITE_NAME = "SITE_NAME";
    private static final String MEM_CLASS = "MEM_CLASS";
    private static final String SUBJECT_NUM = "SUBJECT_NUM";
    private static final String SUBJECT_SELECTED_NUM = "SUBJECT_SELECTED_NUM";
    private static final String NAME = "NAME";
    private static final String QQ = "QQ";
    private static final String TEL = "TEL";
    private static final String AVATA_ID = "AVATA_ID";
    private static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    /**
     * These two keys double as the cookie names saveToken looks for.
     */
    private static final String USER_TOKEN = "kaikela_token";
    private static final String USER_TOKEN_ID = "kaikela_token_id";
    private static final String COURSE_EXPIRED_TIME = "COURSE_EXPIRED_TIME";
    private static final String DEVICE_EXPIRED_TIME = "DEVICE_EXPIRED_TIME";
    private static final String IS_NEED_UPDATA_TIME = "IS_NEED_UPDATA_TIME";

    /**
     * Only static members are used, so no instance is ever made.
     */
    private AccountManager() {
    }

    private static String get(String key) {
        // UserManager keeps TERM_ID as an int under the same key, so the stored value is read as is.
        Object value = PrefsFacade.getPreferences().getAll().get(key);
        // A missing key gives ""; an int 7 written by setTermId reads as "7" and a boolean as
        // "true".
        return value == null ? "" : String.valueOf(value);
    }

    private static void put(String key, Object value) {
        // null is stored as "", so setUserId(context, null) makes isLogin false; an Integer 42 is
        // stored as "42".
        PrefsFacade.putString(key, value == null ? "" : String.valueOf(value));
    }

    private static int getInt(String key, int defValue) {
        String value = get(key);
        // An empty or missing value returns the default before any parsing.
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            // trim lets " 12 " parse to 12, while "12a" throws and falls back to the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean isLogin(Context context) {
        // Any non-empty id counts, even one made only of spaces.
        return !TextUtils.isEmpty(getUserId(context));
    }

    /** A user counts as activated once a card is bound to the account. */
    public static boolean isActived(Context context) {
        return !TextUtils.isEmpty(getCardType(context));
    }

    public static String getUserId(Context context) {
        return get(USER_ID);
    }

    public static void setUserId(Context context, Object userId) {
        put(USER_ID, userId);
    }

    public static String getAccount(Context context) {
        return get(ACCOUNT);
    }

    public static void setAccount(Context context, String account) {
        put(ACCOUNT, account);
    }

    public static void setPassword(Context context, String password) {
        put(PASSWORD, password);
    }

    public static String getPassword(Context context) {
        return get(PASSWORD);
    }

    public static String getCardNo(Context context) {
        return get(CARD_NO);
    }

    public static void setCardNo(Context context, Object cardNo) {
        put(CARD_NO, cardNo);
    }

    /** The bound card's type code, "" while no card is bound. */
    public static String getCardType(Context context) {
        return get(CARD_TYPE);
    }

    public static void setCardType(Context context, Object cardType) {
        put(CARD_TYPE, cardType);
    }

    /** The name of a card type, as a string resource. */
    public static int getCardNameStringID(String cardType) {
        return R.string.my_learn_card;
    }

    public static int getCardNameSringID(int cardType) {
        return R.string.my_learn_card;
    }

    public static String getCardProvince(Context context) {
        return get(CARD_PROVINCE);
    }

    public static void setCardProvince(Context context, Object provinceId) {
        put(CARD_PROVINCE, provinceId);
    }

    public static String getSchoolId(Context context) {
        return get(SCHOOL_ID);
    }

    public static void setSchoolId(Context context, Object schoolId) {
        put(SCHOOL_ID, schoolId);
    }

    public static String getSchoolName(Context context) {
        return get(SCHOOL_NAME);
    }

    public static void setSchoolName(Context context, String schoolName) {
        put(SCHOOL_NAME, schoolName);
    }

    public static String getSchoolListId(Context context) {
        return get(SCHOOL_LIST_ID);
    }

    public static void setSchoolListId(Context context, Object schoolListId) {
        put(SCHOOL_LIST_ID, schoolListId);
    }

    public static String getAreaId(Context context) {
        return get(AREA_ID);
    }

    public static void setAreaId(Context context, Object areaId) {
        put(AREA_ID, areaId);
    }

    public static String getAreaName(Context context) {
        return get(AREA_NAME);
    }

    public static void setAreaName(Context context, String areaName) {
        put(AREA_NAME, areaName);
    }

    public static String getGradeId(Context context) {
        return get(GRADE_ID);
    }

    public static void setGradeId(Context context, Object gradeId) {
        put(GRADE_ID, gradeId);
    }

    public static String getGradeName(Context context) {
        return get(GRADE_NAME);
    }

    public static void setGradeName(Context context, String gradeName) {
        put(GRADE_NAME, gradeName);
    }

    public static String getTermId(Context context) {
        // Goes through get, so the int stored by setTermId comes back as text, for example 5 as
        // "5".
        return get(TERM_ID);
    }

    /** The term id as a number; 0 while none is chosen. */
    public static int getTermIdNo(Context context) {
        // A failed parse in setTermId also stores 0, so this reads the same as when no term is
        // chosen.
        return getInt(TERM_ID, 0);
    }

    /** Kept as the int UserManager reads under the same key (a String there fails its getInt). */
    public static void setTermId(Context context, Object termId) {
        int value;
        try {
            // String.valueOf(null) is "null", which fails to parse, so both null and non-numeric
            // input store 0; " 8 " stores 8.
            value = Integer.parseInt(String.valueOf(termId).trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Writes the int directly rather than through put, which would turn it into a string.
        PrefsFacade.getPreferences().edit().putInt(TERM_ID, value).apply();
    }

    public static String getTermName(Context context) {
        return get(TERM_NAME);
    }

    public static void setTermName(Context context, String termName) {
        put(TERM_NAME, termName);
    }

    public static void setTourTermId(Context context, Object termId) {
        put(TOUR_TERM_ID, termId);
    }

    public static void setTourTermName(Context context, String termName) {
        put(TOUR_TERM_NAME, termName);
    }

    public static String getSiteId(Context context) {
        return get(SITE_ID);
    }

    public static void setSiteId(Context context, Object siteId) {
        put(SITE_ID, siteId);
    }

    public static String getSiteName(Context context) {
        return get(SITE_NAME);
    }

    public static void setSiteName(Context context, String siteName) {
        put(SITE_NAME, siteName);
    }

    public static String getMemClass(Context context) {
        return get(MEM_CLASS);
    }

    public static void setMemClass(Context context, String memClass) {
        put(MEM_CLASS, memClass);
    }

    public static int getSubjectNum(Context context) {
        // The count is written as a string by put and parsed back by getInt, so
        // setSubjectNum(context, 3) reads back 3 and a non-numeric value reads 0.
        return getInt(SUBJECT_NUM, 0);
    }

    public static void setSubjectNum(Context context, Object num) {
        put(SUBJECT_NUM, num);
    }

    public static int getSubjectSelectedNum(Context context) {
        return getInt(SUBJECT_SELECTED_NUM, 0);
    }

    public static void setSubjectSelectedNum(Context context, Object num) {
        put(SUBJECT_SELECTED_NUM, num);
    }

    public static String getName(Context context) {
        return get(NAME);
    }

    public static void setName(Context context, String name) {
        put(NAME, name);
    }

    public static String getQQ(Context context) {
        return get(QQ);
    }

    public static String getTel(Context context) {
        return get(TEL);
    }

    public static String getAvataId(Context context) {
        return get(AVATA_ID);
    }

    /**
     * Four separate writes; any null argument is stored as "".
     */
    public static void saveUserInfo(Context context, String avataId, String qq, String name, String tel) {
        put(AVATA_ID, avataId);
        put(QQ, qq);
        put(NAME, name);
        put(TEL, tel);
    }

    /** The login token the server answered with. */
    public static String getToken(Context context) {
        return get(LOGIN_TOKEN);
    }

    public static String getUserToken(Context context) {
        return get(USER_TOKEN);
    }

    public static String getUserTokenId(Context context) {
        return get(USER_TOKEN_ID);
    }

    /**
     * Keeps the session token and its id from the cookies of the last login response
     * (UserState.cookieStore).
     */
    public static void saveToken(Context context) {
        CookieStore cookieStore = UserState.cookieStore;
        // With no cookie store or no cookie list, the tokens stored earlier stay as they are.
        if (cookieStore == null || cookieStore.getCookies() == null) {
            return;
        }
        // Other cookies are skipped; a token cookie that is absent leaves its stored value
        // untouched, and if a name appears twice the later cookie wins.
        for (Cookie cookie : cookieStore.getCookies()) {
            if (USER_TOKEN.equals(cookie.getName())) {
                put(USER_TOKEN, cookie.getValue());
            } else if (USER_TOKEN_ID.equals(cookie.getName())) {
                put(USER_TOKEN_ID, cookie.getValue());
            }
        }
    }

    public static String getCoursexpiredTime() {
        return get(COURSE_EXPIRED_TIME);
    }

    /**
     * The time is kept as the given string, with no parsing or format check.
     */
    public static void setCoursexpiredTime(String time) {
        put(COURSE_EXPIRED_TIME, time);
    }

    public static String getDeciceExpiredTime() {
        return get(DEVICE_EXPIRED_TIME);
    }

    public static void setDeviceExpiredTime(String time) {
        put(DEVICE_EXPIRED_TIME, time);
    }

    public static boolean getIsNeedUpdataTime() {
        // Reads true when the key was never written; the value is a stored boolean, so get on this
        // key would return "true" or "false".
        return PrefsFacade.getBoolean(IS_NEED_UPDATA_TIME, true);
    }

    public static void setIsNeedUpdataTime(boolean need) {
        PrefsFacade.putBoolean(IS_NEED_UPDATA_TIME, need);
    }
}
