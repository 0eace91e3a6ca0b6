package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 用户信息数据JSON映射类
 * 
 */
public class UserInfoJsonMapper implements Serializable {
    /** 数据模型 */
    public UserInfoEntity data;
}
