/*
 * Holds the single result of registration, a member id, as a public int that defaults to 0.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class RegisterData implements Serializable {

    /**
     * 	用户ID
     */
    public int memberId;

}
