/*
 * Response to the verification-code request, holding only an error message and code and a success
 * flag.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 验证码注册img接口返回的实体数据
 */
public class RegisterVerifyCodeResponseJsonMapper implements Serializable {
    public String errMsg;
    public String errorCode;
    public Boolean success;
}
