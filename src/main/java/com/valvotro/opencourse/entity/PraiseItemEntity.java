/*
 * Praising member with an int member id and a nickname that starts empty.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PraiseItemEntity implements Serializable {

    public int memberId;
    public String nickname = "";

}
