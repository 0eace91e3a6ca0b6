/*
 * Keeps the current user in memory, in the default shared preferences, and in a per-user
 * preference file. getCurrentUser reloads from preferences while the cached user is empty.
 * saveUser fills missing tokens from cookies and writes the user back. logout clears both
 * preference stores and drops the cached user. saveUser and the lazy loads lock on this instance;
 * logout and the term setters change state without the lock.
 */
package com.syverex.la.framework.model.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.constants.ApiEndpoints;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.moses2.support.Moses;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * 用户管理,包括用户信息的保存、读取与登出
 */
@Singleton
public class UserManager extends BaseTask {

    /**
     * Injected after construction; getCookie returns null while it is unset.
     */
    @Inject
    protected CookieStore cookieStore;

    /**
     * Cached user. A null or anonymous value makes getCurrentUser read preferences again on the
     * next call.
     */
    private UserInfo2 currentUser = null;

    /**
     * Per-user preference file, opened lazily by getUserPrefs and reset to null only by logout.
     */
    private PrefsStore userPrefs = null;

    @Inject
    public UserManager() {
    }

    /**
     * 已经登录
     */
    public boolean isLoggedIn() {
        // A guest from resetUser has no token, so it does not count as logged in.
        return isValidUser(getCurrentUser());
    }

    /**
     * 是否是有效用户
     */
    public boolean isValidUser(UserInfo2 user) {
        return user != null && user.hasCredentials();
    }

    private boolean isEmptyUser(UserInfo2 user) {
        return user == null || user.isAnonymous();
    }

    /**
     * 用户ID
     */
    public String getUserId() {
        UserInfo2 user = getCurrentUser();
        if (user != null) {
            return user.userId;
        }
        return null;
    }

    /**
     * 用户账号
     */
    public String getAccount() {
        // Read from preferences, not from the cached user. logout does not remove ACCOUNT, so the
        // last account can still be read afterwards.
        return PrefsFacade.getString("ACCOUNT", null);
    }

    /**
     * 获取用户SharedPreferences
     */
    public PrefsStore getUserPrefs() {
        if (userPrefs == null) {
            synchronized (this) {
                if (userPrefs == null) {
                    String userid = getCurrentUser().userId;
                    // The file name comes from the user at first call. For example, userId "42"
                    // gives user_sp_42, and EMPTY's null id gives user_sp_. The file stays cached
                    // after saveUser switches users, until logout resets it.
                    String sharePreName = !TextUtils.isEmpty(userid) ? "user_sp_" + userid : "user_sp_";
                    // 用户级别SP，按用户ID区分
                    userPrefs = PrefsStore.open(AppContext.getContext(), sharePreName);
                }
            }
        }
        return userPrefs;
    }

    /**
     * 当前登录用户
     */
    public UserInfo2 getCurrentUser() {
        // While no real user is cached, each call goes back to preferences. If USER_ID is missing,
        // loadUser returns EMPTY and the next call reads again.
        if (isEmptyUser(currentUser)) {
            synchronized (this) {
                if (isEmptyUser(currentUser)) {
                    currentUser = loadUser();
                }
            }
        }
        return currentUser;
    }

    /**
     * 存放用户信息
     */
    public void saveUser(UserInfo2 user) {
        // Null and anonymous users are ignored, so saveUser cannot clear the current user; only
        // logout does that.
        if (isEmptyUser(user)) {
            return;
        }

        synchronized (this) {
            // 非游客时从cookie补全token
            if (!user.isGuest()) {
                // Only empty fields are filled. Values already on the user win over cookies, and a
                // missing cookie leaves the field null.
                if (TextUtils.isEmpty(user.tokenId)) {
                    user.tokenId = getCookie("kaikela_token_id");
                }
                if (TextUtils.isEmpty(user.token)) {
                    user.token = getCookie("kaikela_token");
                }
            }
            // The cache is set before persisting, so getCurrentUser returns the new user before
            // the asynchronous apply finishes.
            currentUser = user;
            persistUser(user);
            Moses.setUserId(user.userId);
            // The crash report id is taken from UserSession, not from user.userId.
            CrashReport.setUserId(UserSession.getInstance().getUserId());
        }
    }

    private void persistUser(UserInfo2 user) {
        SharedPreferences.Editor editor = PrefsFacade.getPreferences().edit();
        editor.putString("ACCOUNT", user.account);
        editor.putString("CARD_NO", user.cardNo);
        editor.putString("PASSWORD", user.password);
        editor.putString("USER_ID", user.userId);
        editor.putInt("TERM_ID", user.termId);
        editor.putString("TREM_NAME", user.termName);
        editor.putString("SCHOOL_ID", user.schoolId);
        // The token is stored under two keys. loadUser reads the cookie-named key first and falls
        // back to LOGIN_TOKEN; getToken reads LOGIN_TOKEN only.
        editor.putString("LOGIN_TOKEN", user.token);
        editor.putString("kaikela_token", user.token);
        editor.putString("kaikela_token_id", user.tokenId);
        editor.apply();
    }

    private UserInfo2 loadUser() {
        // No USER_ID means no saved user, and the shared EMPTY instance is returned instead of a
        // new object.
        String userId = PrefsFacade.getString("USER_ID", null);
        if (TextUtils.isEmpty(userId)) {
            return UserInfo2.EMPTY;
        }
        String token = PrefsFacade.getString("kaikela_token");
        if (TextUtils.isEmpty(token)) {
            token = PrefsFacade.getString("LOGIN_TOKEN");
        }
        UserInfo2 user = new UserInfo2();
        user.userId = userId;
        user.token = token;
        user.tokenId = PrefsFacade.getString("kaikela_token_id");
        user.account = PrefsFacade.getString("ACCOUNT", null);
        user.cardNo = PrefsFacade.getString("CARD_NO", null);
        user.password = PrefsFacade.getString("PASSWORD", null);
        user.termId = PrefsFacade.getInt("TERM_ID", 0);
        user.termName = PrefsFacade.getString("TREM_NAME", null);
        user.schoolId = PrefsFacade.getString("SCHOOL_ID", null);
        return user;
    }

    /**
     * Replaces the current user with a fresh guest (userId "0", no token), marks UserState as
     * logged in and not logging out, and always returns true.
     */
    public boolean resetUser() {
        UserInfo2 defaultUser = UserInfo2.createDefault();
        saveUser(defaultUser);
        UserState.loggedIn = true;
        UserState.isLoggingOut = false;
        return true;
    }

    /**
     * 是否游客
     */
    public boolean isGuest() {
        // Goes through getCurrentUser. With no saved user it checks EMPTY, whose null userId is
        // not "0", so it returns false.
        return getCurrentUser().isGuest();
    }

    /**
     * 清除用户配置信息
     */
    private void clearUserPrefs() {
        // Removes session keys from the default preferences; ACCOUNT, SITE_ID and the user name
        // key are kept.
        SharedPreferences.Editor editor = PrefsFacade.getPreferences().edit();
        editor.remove("USER_ID");// Id
        editor.remove("PASSWORD");// 密码
        editor.remove("AREA_NAME");// 地区名称
        editor.remove("SCHOOL_ID");// 学校ID
        editor.remove("SCHOOL_NAME");// 学校名称
        editor.remove("GRADE_ID");// 年级ID
        editor.remove("GRADE_NAME");// 年级名称
        editor.remove("AREA_ID");// 地区ID
        editor.remove("MEM_CLASS");// 会员班级ID
        editor.remove("CARD_PROVINCE_ID");// 卡省份ID
        editor.remove("kaikela_token");// token
        editor.remove("kaikela_token_id");// token id
        editor.remove("AVATA_ID");// 头像名称
        editor.remove("QQ");// qq号
        editor.remove("REAL_NAME");// 真实姓名
        editor.remove("");
        editor.remove("TERM_ID");//学期id
        editor.remove("TREM_NAME");//学期名称
        editor.remove("SCHOOL_LIST_ID");
        editor.remove("DEVICE_EXPIRED_TIME");
        editor.remove("LOGIN_TOKEN");
        editor.remove("IS_NEED_UPDATA_TIME");
        editor.remove("CARD_NO");
        editor.apply();

    }

    /**
     * 本地退出登录
     */
    public void logout() {
        // Clears the current per-user file before dropping the cache, so the next getUserPrefs
        // opens a file named for whichever user is current at that point.
        getUserPrefs().clear(); // 清除用户级别的数据
        userPrefs = null;
        clearUserPrefs();
        // EMPTY makes the next getCurrentUser reload from preferences, where USER_ID has just been
        // removed.
        currentUser = UserInfo2.EMPTY;
        setUserDetail(null);
    }

    /**
     * 服务器退出
     */
    public HttpResponse3 requestLogout() {
        Map<String, Object> paramas = new HashMap<>();
        // Sends the token stored under LOGIN_TOKEN, so call this before logout, which removes that
        // key.
        paramas.put("token", getToken());
        return super.execute(ApiEndpoints.logoutRequest, paramas);
    }

    /**
     * 工号信息
     */
    public UserDetailInfoEntity getUserDetail() {
        // Profile details live in static UserState, not in this instance.
        return UserState.currentUser;
    }

    /**
     * 保存工号信息
     */
    public void setUserDetail(UserDetailInfoEntity user) {
        UserState.currentUser = user;
    }

    /**
     * 简单取code登录Token值
     */
    public String getToken() {
        return PrefsFacade.getObject("LOGIN_TOKEN", "");
    }

    /**
     * 简单取siteId值
     */
    public String getSiteId() {
        return PrefsFacade.getObject("SITE_ID", "");
    }

    /**
     * @param userName 手机号码或者邮箱号
     */
    public void setUserName(String userName) {
        SharedPreferences.Editor editor = PrefsFacade.getPreferences().edit();
        editor.putString("kaikela_user_name", userName);
        editor.apply();
    }

    /**
     * 获取手机号码或者邮箱号
     */
    public String getUserName() {
        return PrefsFacade.getObject("kaikela_user_name", "");
    }

    /**
     * 根据cooike中key值取出value
     */
    public String getCookie(String key) {
        //noinspection ConstantConditions
        if (cookieStore != null) {
            // Returns the value of the first cookie whose name equals key; null when the store,
            // its list or a match is missing.
            List<Cookie> cookies = cookieStore.getCookies();
            if (cookies != null) {
                for (Cookie cook : cookies) {
                    if (TextUtils.equals(key, cook.getName())) {
                        return cook.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 设定termId
     */
    public void setTermId(int termId) {
        // Changes only the cached user; the value reaches preferences on the next saveUser. A null
        // cache ignores the call.
        if (currentUser != null) {
            currentUser.termId = termId;
        }
    }

    /**
     * @param termName 学期名称
     */
    public void setTermName(String termName) {
        // Same in-memory-only update as setTermId.
        if (currentUser != null) {
            currentUser.termName = termName;
        }
    }
}
