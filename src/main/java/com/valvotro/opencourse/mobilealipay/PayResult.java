package com.valvotro.opencourse.mobilealipay;

import android.text.TextUtils;

/**
 * The answer of an Alipay payment, "resultStatus={9000};memo={..};result={..}": its status, memo
 * and result, and from the result the order number and fee ("out_trade_no" and "total_fee").
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = part.lastIndexOf("}");
        return end >= start ? part.substring(start, end) : part.substring(start);
    }

    /** Value of key in the result's "k=\"v\"&..." list, "" when absent. */
    private String resultField(String key) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1).replace("\"", "");
            }
        }
        return "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getOutTradeNo() {
        return resultField("out_trade_no");
    }

    public String getTotalFee() {
        return resultField("total_fee");
    }
}
