package com.syverex.la.framework.utils;

/**
 * The toast helpers of {@link com.syverex.la.framework.toast.ToastUtil}, reached as
 * {@code ToastHelper.show(...)} or {@code ToastHelper.ToastUtil.show(...)}.
 */
public class ToastHelper extends com.syverex.la.framework.toast.ToastUtil {

    public static class ToastUtil extends com.syverex.la.framework.toast.ToastUtil {
    }
}
