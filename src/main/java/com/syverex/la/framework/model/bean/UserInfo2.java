/*
 * Login state for one user, read by session code through AppInfo. A userId of "0" marks a guest.
 * Having both userId and token means the user holds credentials. EMPTY, or a user missing both,
 * counts as anonymous. So the guest from createDefault is neither anonymous nor credentialed.
 */
package com.syverex.la.framework.model.bean;

import android.text.TextUtils;

import com.syverex.la.framework.AppInfo;

/**
 * 用户信息Bean
 */
public class UserInfo2 implements AppInfo {
    /**
     * Shared placeholder for "no user". isAnonymous matches it by identity, so callers must pass
     * this exact instance and not a copy.
     */
    public static final UserInfo2 EMPTY = new UserInfo2();
    /**
     * 用户账号
     */
    public String account = "";
    /**
     * 注册时的卡号（保留）
     */
    public String cardNo;
    /**
     * 学期ID
     */
    public int termId;
    /**
     * 学期名
     */
    public String termName;
    /**
     * 学校ID
     */
    public String schoolId;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 密码（保留）
     */
    public String password;
    /**
     * 注册时的卡类型（保留）
     */
    public int cardType;
    /**
     * 是否绑卡
     */
    public boolean bound;
    /**
     * 登录token
     */
    public String token;
    /**
     * 登录token的Id
     */
    public String tokenId;

    @Override
    public String toString() {
        return "User{" +
                "account='" + account + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", termId=" + termId +
                ", termName='" + termName + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", userId='" + userId + '\'' +
                ", cardType=" + cardType +
                ", isBinding=" + bound +
                '}';
    }

    /**
     * 新游客创建方式
     */
    public static UserInfo2 createDefault() {
        // Builds a guest: userId "0" makes isGuest true, and token stays null so hasCredentials is
        // false.
        UserInfo2 user = new UserInfo2();
        user.userId = "0";
        user.password = "";
        user.cardNo = "";
        user.cardType = 0;
        user.termId = 3;
        user.termName = "";
        return user;
    }

    public boolean hasTermId() {
        // Zero means unset; loadUser also defaults TERM_ID to 0.
        return termId != 0;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getTokenId() {
        return tokenId;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public boolean hasCredentials() {
        // Both must be non-empty, so a user with an id but no token, such as the guest, fails.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }

    /**
     * 是否游客
     */
    public boolean isGuest() {
        return TextUtils.equals(userId, "0");
    }

    /**
     * 是否匿名
     */
    public boolean isAnonymous() {
        // True for the EMPTY instance, or when userId and token are both null or empty. A user
        // with only one of them is not anonymous.
        return this == EMPTY || (TextUtils.isEmpty(userId) && TextUtils.isEmpty(token));
    }

}
