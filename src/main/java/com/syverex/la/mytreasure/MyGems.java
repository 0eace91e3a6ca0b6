/*
 * Gem balance returned by the balance request; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.syverex.la.mytreasure;

import android.support.annotation.Keep;

@Keep
public class MyGems {
  public int balance;
  public String id;
  public String memberId;
  public String status;

  @Override
  public String toString() {
    return "MyGems{" +
        "balance=" + balance +
        ", id='" + id + '\'' +
        ", memberId='" + memberId + '\'' +
        ", status='" + status + '\'' +
        '}';
  }
}
