package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * Result of a QQ login or bind: the linked account when {@code isBinding}, otherwise the QQ ids
 * to register or bind with.
 */
public class TencentLoginData implements Serializable {

    /** Whether the QQ identity is already linked to an account. */
    public boolean isBinding;

    public String token;

    public String loginName;

    public String password;

    public String cleartextPwd;

    public String cardNo;

    public int cardType;

    public String memberId;

    public int termId;

    public String termName;

    public String schoolId;

    public String unionid;

    public String memberExtId;

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getCleartextPwd() {
        return cleartextPwd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getTermId() {
        return termId;
    }

    public String getTermName() {
        return termName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getMemberExtId() {
        return memberExtId;
    }
}
