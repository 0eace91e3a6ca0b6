/*
 * One method: handle receives each Event given to this handler.
 */
package com.valvotro.moses2.event

/**
 * 接收并处理事件
 */
interface EventHandler {
    fun handle(event: Event)
}
