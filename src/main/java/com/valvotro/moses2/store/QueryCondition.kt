/*
 * Order and size options for EventStore.query, defaulting to ascending time and a limit of 0.
 */
package com.valvotro.moses2.store

data class QueryCondition(
        val timeAsc: Boolean = true,
        val limit: Int = 0
)
