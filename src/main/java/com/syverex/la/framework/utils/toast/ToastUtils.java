package com.syverex.la.framework.utils.toast;

/** The toast helper under the name the older pages import. */
public class ToastUtils extends com.syverex.la.framework.toast.ToastUtil {
}
