/*
 * User profile record with public fields for account, contact, school, names, sex, grade and
 * region names and ids, plus the member source. Every field except the boolean hasViewLoginName is
 * a String without an initializer, so it is null until set. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * user detail info
 */
@Keep
public class UserDetailInfoEntity implements Serializable {

    public String id;

    public String loginName;

    public String mobileNo;

    public String nickName;

    public String avatarUrl;

    public String schoolId;

    public String schoolName;

    public String firstName;

    public String sex;

    public String picture;

    public String grade;

    public String provinceName;

    public String cityName;

    public String countrIdEd;

    public String memClass;

    public String countyName;

    public String provinceIdEd;

    public String cityIdEd;

    public boolean hasViewLoginName;

    public String memberSource;
}
