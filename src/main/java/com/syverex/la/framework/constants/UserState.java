package com.syverex.la.framework.constants;

import com.syverex.la.framework.model.entity.UserDetailInfoEntity;

import org.apache.http.client.CookieStore;

/**
 * 用户登录状态,在内存中保存
 */
public class UserState {

    /**
     * Process-wide mutable state with no synchronization. Values live only in memory and are lost
     * when the process restarts.
     */
    public static boolean loggedIn;

    /** Cleared by the older login screens after a login; the guest state read is UserSession.isGuest(). */
    public static boolean guest;

    public static String userToken = "";

    @Deprecated
    public static UserDetailInfoEntity currentUser;

    /**
     * 是否在退出登录中
     */
    public static boolean isLoggingOut;

    @Deprecated
    public static CookieStore cookieStore;



    /**
     * 是否记住登陆
     */
    public static Boolean isRemembered = false;

}
