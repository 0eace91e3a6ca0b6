/*
 * Event-bus target named WebAllLoadedEvent that carries the Context of the page whose loading
 * finished.
 */
package com.syverex.la.module.h5.base.event;

import android.content.Context;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

/**
 * 页面加载完成后的执行事件
 */
public class WebAllLoadedEvent extends AbstractNamedTarget {

    public Context context;

    public WebAllLoadedEvent(Context context) {
        super("WebAllLoadedEvent");
        this.context = context;
    }
}
