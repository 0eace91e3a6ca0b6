package com.syverex.la.main.modules.verify;

import java.io.Serializable;

/**
 * Serializable, so every field type added here must be serializable too.
 */
public class CardVerifyInfo implements Serializable {
    public String cardNo;// 卡号
    public String name; //学生姓名
    public boolean trialPay;/// true: 已体验 / false：未体验
    public boolean hasExpire;// true: 过期 / false：未过期
    public long endDate;// 过期日期 ms
    public int cardType;// 学习卡类型
}
