package com.syverex.la.kernal.eventbus;

/**
 * <p>
 * Description: 事件总线对象.
 */
public interface EventBus2 {

    /**
     * 添加事件回调对象.
     * @param subscriber 任意对象
     */
    void register(Object subscriber);

    /**
     * 移除事件回调对象.
     * @param subscriber 任意对象
     */
    void unregister(Object subscriber);

    /**
     * 事件回调.
     * @param event 消息内容
     */
    void post(Object event);
}
