package la.syverex.config.manager

import la.syverex.config.ConfigObserver

/**
 * Keeps the observers that registered once their config was loaded.
 */
class ConfigManager {

    private val observers = LinkedHashSet<ConfigObserver>()

    fun register(observer: ConfigObserver) {
        synchronized(observers) {
            observers.add(observer)
        }
    }
}
