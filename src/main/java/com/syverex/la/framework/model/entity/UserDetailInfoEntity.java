/*
 * Serializable bean of profile fields for the signed-in account. UserManager keeps it in
 * UserState.currentUser through setUserDetail and sets it to null on logout. @Keep stops code
 * shrinking from removing or renaming the fields.
 */
package com.syverex.la.framework.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 工号信息
 */
@Keep
public class UserDetailInfoEntity implements Serializable {

    public boolean hasViewLoginName ;
    public String sex;
    public String nickName;
    public String firstName;
    public String id;
    public String schoolId;
    public String memberSource;
    public String mobileNo;
    public String loginName;
    public String avatarUrl;
    public String picture;
    public String grade;
    public String memClass;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String schoolName;
    public String cityIdEd;
    public String provinceIdEd;
    public String countrIdEd;
}
