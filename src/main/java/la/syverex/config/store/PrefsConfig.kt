/*
 * Config store that reads keys from a private SharedPreferences file, where a namespaced key is
 * stored as "namespace.key".
 */
package la.syverex.config.store

import android.content.Context
import android.content.SharedPreferences

class PrefsConfig(private val fileName: String = "ConfigCenter") : BaseConfig() {
    private var prefs: SharedPreferences? = null

    private var loaded = false

    override fun load(context: Context) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

        loaded = true
    }

    override fun isLoaded(): Boolean = loaded

    override fun lookup(key: String, namespace: String?): Any? {
        val prefixKey = if (namespace != null) "$namespace.$key" else key
        // Each lookup takes a full snapshot through all and returns the stored type as is, leaving
        // conversion to the base getters.
        return prefs?.all?.get(prefixKey)
    }

    companion object
}
