package com.valvotro.opencourse.utils;

import android.content.Context;

import com.syverex.la.framework.toast.ToastUtil;

/**
 * Short toasts for the older screens; shown through ToastUtil.
 */
public class T {

    public static void showShort(Context context, CharSequence message) {
        ToastUtil.show(context, message);
    }

    public static void showShort(Context context, int messageResId) {
        ToastUtil.show(context, messageResId);
    }
}
