/*
 * Unlike the other response wrappers it extends no base class and carries success, error code,
 * message and data directly; success is boxed and can be null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class UnionLoginResponseMapper implements Serializable {

    public Boolean success;

    public String errorCode;

    public String errMsg;

    public UnionLoginData data;


}
