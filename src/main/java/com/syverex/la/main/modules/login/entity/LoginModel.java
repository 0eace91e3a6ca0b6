/*
 * Serializable holder for login result fields (token, ids, card, term and member data), with no
 * behaviour of its own.
 */
package com.syverex.la.main.modules.login.entity;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public String token;
    public String authId;
    public String cardNo;
    public String schoolId;
    public int termId;
    public String termName;
    public boolean hasViewLoginName;

    public int memberId;
    public int memType;
    public int cardType;
}
