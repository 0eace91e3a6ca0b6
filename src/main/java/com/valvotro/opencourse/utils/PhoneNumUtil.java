package com.valvotro.opencourse.utils;

import android.text.TextUtils;

/**
 * 手机号校验
 */
public class PhoneNumUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1, e.g. "13800138000"; spaces around it
     * are ignored.
     */
    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && number.trim().matches("1\\d{10}");
    }
}
