/*
 * Storage contract for events by category, keeping a latest time per category and answering
 * queries shaped by QueryCondition.
 */
package com.valvotro.moses2.store

import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.event.Event

interface EventStore : Lifecycle {

    fun setLatestTime(category: String, time: Long)

    fun getLatestTime(category: String): Long

    fun insert(event: Event)

    fun delete(event: Event)

    fun saveAll(events: List<Event>)

    fun query(category: String, condition: QueryCondition): List<Event>

}
