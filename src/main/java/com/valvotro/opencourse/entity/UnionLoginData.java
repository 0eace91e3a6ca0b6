/*
 * Login name, password and member id returned by a union login.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class UnionLoginData implements Serializable {

    public String loginName;

    public String loginPassword;

    public String memberId;
}
