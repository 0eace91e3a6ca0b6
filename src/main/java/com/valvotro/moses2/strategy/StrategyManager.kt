/*
 * Routes each event to the strategies registered for its event category, or to the single fallback
 * strategy when none of them takes it. A strategy cannot be both registered and the fallback.
 * Registration rejects a duplicate within a category and calls onRegistered on success.
 */
package com.valvotro.moses2.strategy

import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventHandler

class StrategyManager : EventHandler {
    private val strategiesByCategory = HashMap<String, MutableSet<EventStrategy>>()
    private var fallbackStrategy: EventStrategy? = null


    override fun handle(event: Event) {
        var enqueue = false
        strategiesByCategory[event.category]?.let { strategies ->
            if (strategies.size > 1) {
                strategies.forEach {
                    it.handle(event.copy())
                }
                enqueue = true
            } else if (strategies.size == 1) {
                strategies.first().handle(event)
                enqueue = true
            }
        }
        // The fallback runs only when no category strategy took the event, such as for a null or
        // unregistered category.
        if (!enqueue) {
            fallbackStrategy?.handle(event)
        }
    }

    fun registerStrategy(category: String, strategy: EventStrategy): Boolean {
        // Identity check, so the current fallback cannot also be registered under a category.
        if (strategy === fallbackStrategy) {
            throw IllegalArgumentException("Can't registered a fallback strategy: $strategy")
        }

        var set = strategiesByCategory[category]
        if (set == null) {
            set = HashSet()
            strategiesByCategory[category] = set
        }
        if (set.contains(strategy)) {
            throw IllegalArgumentException("Duplicate strategy is added to category $category")
        }
        val ret = set.add(strategy)
        if (ret) {
            strategy.onRegistered(category)
        }
        return ret
    }

    /**
     * Returns the previous fallback; passing null clears it.
     */
    fun setFallbackStrategy(strategy: EventStrategy?): EventStrategy? {
        if (strategy != null) {
            strategiesByCategory.forEach {
                it.value.forEach {strategyItem->
                    if (strategy === strategyItem) {
                        throw IllegalArgumentException("Can't set a registered strategy as fallback strategy: $strategyItem")
                    }
                }
            }
        }
        val lastFallbackStrategy = fallbackStrategy
        fallbackStrategy = strategy
        return lastFallbackStrategy
    }
}
