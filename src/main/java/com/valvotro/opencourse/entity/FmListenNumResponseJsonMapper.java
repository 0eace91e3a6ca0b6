/*
 * Response envelope for the FM play count: an error message and code, a success flag, and the
 * count itself in data.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * FM播放量接口返回的JSON实体
 */
public class FmListenNumResponseJsonMapper implements Serializable {

    public String errMsg;
    public String errorCode;
    /** 数据模型 */
    public FmListenNumEntity data;
    public Boolean success;
}
