/*
 * Plain holder for a balance record with id, member and status ints.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public class BalanceEntity {
    public int id;
    public int memberId;
    public int balance;
    public int status;
}
