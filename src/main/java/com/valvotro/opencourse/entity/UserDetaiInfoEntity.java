package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 用户详细信息实体类
 * 
 */
public class UserDetaiInfoEntity implements Serializable {

    /** 用户ID */
    public String id;
    /** 昵称 */
    public String nickName;
    /** 头像图片ID */
    public String picture;
    /** 用户名 */
    public String loginName;
    /** 性别  0:男   1:女*/
    public String sex;
    /** 名字 */
    public String firstName;
    /** 年级  */
    public String grade;
    /** 手机号码 */
    public String mobileNo;
    /** 学校ID */
    public String schoolId;
    /** 班级 */
    public String memClass;
    /** 区县ID */
    public String countrIdEd;
    /** 区县名称 */
    public String countyName;
    /** 城市ID */
    public String cityIdEd;
    /** 城市 */
    public String cityName;
    /** 省份ID */
    public String provinceIdEd;
    /** 省份 */
    public String provinceName;
    /** 学校 */
    public String schoolName;
    /** 头像图片地址 */
    public String avatarUrl;

}
