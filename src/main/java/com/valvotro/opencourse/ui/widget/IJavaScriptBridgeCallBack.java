/*
 * Single-method callback through which a string result is handed to the implementer.
 */
package com.valvotro.opencourse.ui.widget;

/**
 * JavaScriptBridge回调（内容加载完成回调）
 */
public interface IJavaScriptBridgeCallBack {
    public void webContentLoaded(String result);
}
