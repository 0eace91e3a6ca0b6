/*
 * Config store backed by an in-memory map that keeps insertion order; it needs no loading and
 * always reports itself loaded.
 */
package la.syverex.config.store

import android.content.Context

class MemoryConfig : BaseConfig() {

    private val values = LinkedHashMap<String, Any?>()

    override fun load(context: Context) {}

    override fun isLoaded(): Boolean = true

    override fun lookup(key: String, namespace: String?): Any? = values[prefixKey(key, namespace)]

    private fun prefixKey(key: String, namespace: String?): String = if (namespace != null) "$namespace.$key" else key
}
