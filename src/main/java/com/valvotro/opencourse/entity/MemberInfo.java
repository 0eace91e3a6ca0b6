/*
 * Member session data: a token, ids, card and term values. The first four strings start empty,
 * while schoolId starts null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    public String token = "";
    public String memberId = "";
    public String cardNo = "";
    public String termName = "";
    public String schoolId;
    public int cardType;
    public int termId;

}
