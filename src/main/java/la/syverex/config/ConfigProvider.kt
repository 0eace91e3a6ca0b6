package la.syverex.config

import android.content.Context

/**
 * Reads config values from its sources in the order they were added; the first source that holds
 * a key wins.
 */
class ConfigProvider {

    private val sources = ArrayList<ConfigSource>()

    fun addSource(source: ConfigSource) {
        sources.add(source)
    }

    /**
     * Loads every source; a source that fails to load is skipped and answers nothing.
     */
    fun init(context: Context) {
        for (source in sources) {
            try {
                source.load(context)
            } catch (e: Exception) {
                // the remaining sources still load
            }
        }
    }

    fun getString(key: String, defValue: String?): String? {
        for (source in sources) {
            if (!source.isLoaded()) continue
            val value = source.getString(key, null)
            if (value != null) return value
        }
        return defValue
    }

    fun getLong(key: String, defValue: Long?): Long? {
        for (source in sources) {
            if (!source.isLoaded()) continue
            val value = source.getLong(key, null)
            if (value != null) return value
        }
        return defValue
    }
}
