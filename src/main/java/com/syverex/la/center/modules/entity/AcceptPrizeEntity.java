/*
 * Holds an award count and a balance as plain public ints.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

@Keep
public class AcceptPrizeEntity {
    public int awardCount;
    public int balance;
}
