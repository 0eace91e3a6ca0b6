/*
 * Base for the config stores: the typed getters call the subclass's lookup and convert its raw
 * value, and a store can register itself with a manager.
 */
package la.syverex.config.store

import la.syverex.config.ConfigObserver
import la.syverex.config.ConfigSource
import la.syverex.config.manager.ConfigManager

abstract class BaseConfig : ConfigSource {
    private var manager: ConfigManager? = null

    open fun getManager(): ConfigManager? = manager

    fun registerWithManager() {
        getManager()?.register(this as ConfigObserver)
    }

    override fun getString(key: String, namespace: String?): String? {
        val v = lookup(key, namespace)
        return when (v) {
            is String -> v
            else -> v?.toString()
        }
    }

    /**
     * Only Long values or numeric strings give a result: "42" becomes 42L, while "4x" or an Int
     * becomes null.
     */
    override fun getLong(key: String, namespace: String?): Long? {
        val v = lookup(key, namespace)
        return when (v) {
            is Long -> v
            is String -> v.toLongOrNull()
            else -> null
        }
    }
}
