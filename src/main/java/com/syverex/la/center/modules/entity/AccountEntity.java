/*
 * Serializable holder for a login name and whether the account has a card.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class AccountEntity implements Serializable {
    public String loginName;
    public boolean hasCard;
}
