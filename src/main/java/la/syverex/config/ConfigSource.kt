package la.syverex.config

import android.content.Context

/**
 * One place config values come from (memory, assets, prefs). Keys may sit in a namespace.
 */
interface ConfigSource {

    fun load(context: Context)

    fun isLoaded(): Boolean

    fun lookup(key: String, namespace: String?): Any?

    fun getString(key: String, namespace: String?): String?

    fun getLong(key: String, namespace: String?): Long?
}
