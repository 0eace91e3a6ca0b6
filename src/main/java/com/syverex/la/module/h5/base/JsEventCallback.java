package com.syverex.la.module.h5.base;

/**
 * @描述 : H5 发送事件到Js
 */
public interface JsEventCallback {

    /**
     * 发送事件
     * @param eventName  事件类型
     * @param args        事件值
     */
    public void sendEvent(String eventName, Object args);

}
