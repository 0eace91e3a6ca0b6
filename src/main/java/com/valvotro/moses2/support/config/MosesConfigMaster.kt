/*
 * Merges several config sources into one Preferences view, where a lookup goes through the sources
 * in list order and the first enabled source with a non-null value wins. On attach, the base
 * source takes index 0 and the setup source takes index 1, so they outrank sources added later.
 * Writes and applied configs all go to the base source. Sources added later are appended to the
 * end on the context's looper thread through the Handler. Any source change is passed on to this
 * object's own listeners.
 */
package com.valvotro.moses2.support.config

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.support.util.Preconditions2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Config iterate from sources and find the fist match.that means config insert later
 * has less probability be iterated than config insert early.
 */
class MosesConfigMaster : ConfigNotifier(), Handler.Callback, Lifecycle,
        Preferences.PreferenceListener, ConfigWriter, ParcelableConfigProvider {
    /**
     * Does nothing; the setup work happens in attach().
     */
    override fun start() {
    }

    private var attachedContext: MosesContext? = null
    private var handler: Handler? = null
    /**
     * Runs on the looper given in attach(), so posted inserts and removals happen on that thread;
     * returning true marks the message as handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_ADD -> {
                insertSource(msg.obj as BaseConfigSource)
            }
            MSG_REMOVE -> {
                removeSource(msg.obj as BaseConfigSource)
            }
        }
        return true
    }

    /**
     * Only the first call has an effect; later attach calls are ignored.
     */
    override fun attach(mosesContext: MosesContext) {
        Preconditions2.checkMainThread("MosesConfigMaster.attachContext()")
        if (this.attachedContext == null) {
            // The handler is created here, so addSource() calls made before attach() have no
            // handler and post nothing.
            handler = Handler(mosesContext.looper, this)

            insertSource(baseSource, 0)
            insertSource(setupSource, 1)
            // The context is set only after both inserts, so insertSource() does not attach them;
            // the loop below then attaches each source exactly once.
            this.attachedContext = mosesContext
            for (source in sources) {
                source.attach(mosesContext)
            }
        }
    }

    fun configure(setups: (BaseConfigSource) -> Unit) {
        setups(setupSource)
    }

    fun addSource(source: BaseConfigSource) {
        postSource(source)
    }

    private fun postSource(source: BaseConfigSource) {
        handler?.obtainMessage(MSG_ADD, source)?.sendToTarget()
    }

    private fun insertSource(source: BaseConfigSource, index: Int? = null) {
        // With no index the source is appended, which gives it the lowest priority in lookups.
        sources.add(index ?: sources.size, source)
        source.addListener(this)
        attachedContext?.let { source.attach(it) }
        notifyListeners()//source might contains config
    }

    private fun removeSource(source: BaseConfigSource) {
        if (sources.remove(source)) {
            source.removeListener(this)
            if (attachedContext != null) {
                source.start()
            }
            notifyListeners()
        }
    }

    override fun onChanged(config: Preferences) {
        notifyListeners()
    }

    /**
     * In this example, if the base source has "a"=1 and the setup source has "a"=2, the setup
     * source is put first and the base source second, so the bundle ends with 1, the same value
     * getValue returns.
     */
    override fun toParcelable(): ParcelableMosesConfig {
        val bundle = Bundle()
        // reversed, so that earlier sources override later ones in the bundle
        for (source in sources.reversed()) {
            if (source.isEnabled) bundle.putAll(source.bundle)
        }
        return ParcelableMosesConfig(bundle)
    }

    override fun getValue(key: String): Any? = findFirstValue(key) {
        return@findFirstValue getValue(key)
    }

    override fun getBooleanOrNull(key: String): Boolean? = findFirstValue(key) {
        return@findFirstValue getBooleanOrNull(key)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean = getBooleanOrNull(key) ?: default
    override fun getIntOrNull(key: String): Int? = findFirstValue(key) {
        return@findFirstValue getIntOrNull(key)
    }

    override fun getLongOrNull(key: String): Long? = findFirstValue(key) {
        return@findFirstValue getLongOrNull(key)
    }

    override fun getLong(key: String, default: Long): Long = getLongOrNull(key) ?: default

    override fun getStringOrNull(key: String): String? = findFirstValue(key) {
        return@findFirstValue getStringOrNull(key)
    }

    override fun getString(key: String, defaultValue: String): String = getStringOrNull(key) ?: defaultValue

    /**
     * A source that is disabled, or whose getter returns null, is skipped so a later source can
     * answer. The iteration works on a snapshot of the list, so concurrent inserts do not disturb
     * it.
     */
    private fun <T> findFirstValue(key: String, getter: BaseConfigSource.(key: String) -> T?): T? {
        sources.forEach {
            if (it.isEnabled) {
                val value = it.getter(key)
                if (value != null) return value
            }
        }
        return null
    }

    override fun putString(key: String, value: String) {
        // Base sits at index 0, so a written value outranks every other source.
        baseSource.putString(key, value)
    }

    override fun putLong(key: String, value: Long) {
        baseSource.putLong(key, value)
    }

    fun applyConfig(config: ParcelableMosesConfig) {
        // Loads a parcelled config into the highest-priority source.
        baseSource.merge(config)
    }

    /**
     * LOW order in top. HIGH order in bottom
     */
    private val sources: MutableList<BaseConfigSource> = CopyOnWriteArrayList<BaseConfigSource>()
    /**
     * Receives putString, putLong and applyConfig.
     */
    private val baseSource = ParcelableConfigSource()
    /**
     * Filled through configure(); at index 1 it is consulted right after the base source.
     */
    private val setupSource = ParcelableConfigSource()

    companion object {
        private const val MSG_ADD = 1
        private const val MSG_REMOVE = 2
    }
}
