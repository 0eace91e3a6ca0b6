package com.valvotro.moses2.strategy

import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventHandler

interface EventStrategy : Lifecycle, EventHandler {
    /**
     * StrategyManager calls this once, right after the strategy is added to a category.
     */
    fun onRegistered(category: String)

    override fun handle(event: Event)

    /**
     * Reports what is held as soon as possible (Moses.flush()).
     */
    fun flush() {
    }
}
