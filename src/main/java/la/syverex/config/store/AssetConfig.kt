/*
 * Reads a properties file from the app's assets when load is called, then answers lookups from it,
 * with an optional namespace joined to the key by a dot.
 */
package la.syverex.config.store

import android.content.Context
import java.util.Properties

class AssetConfig(private val fileName: String = "conf.properties") : BaseConfig() {
    private var properties: Properties? = null
    private var loaded = false

    override fun load(context: Context) {
        // A missing or unreadable asset leaves properties null, but the source still counts as
        // loaded, so every lookup then returns null.
        properties = loadProperties(context, fileName)
        loaded = true

        registerWithManager()
    }

    override fun isLoaded(): Boolean = loaded

    override fun lookup(key: String, namespace: String?): Any? {
        val prefixKey = if (namespace != null) "$namespace.$key" else key
        // Only string values are exposed
        return properties?.get(prefixKey) as? String
    }

    companion object {
        // Returns null when the asset is missing or cannot be read
        private fun loadProperties(context: Context, fileName: String): Properties? = try {
            context.assets.open(fileName).use {
                Properties().apply { load(it) }
            }
        } catch (e: Exception) {
            null
        }
    }
}
