/*
 * Base for config sources that are both writable bundle configs and lifecycle participants.
 * Subclasses say whether they are enabled, and any override of attach or start must call super so
 * the trace entry is still written.
 */
package com.valvotro.moses2.support.config

import android.support.annotation.CallSuper
import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.ConfigTrace

abstract class BaseConfigSource : WritableMosesConfig(), Lifecycle {

    abstract val isEnabled: Boolean

    @CallSuper
    override fun attach(mosesContext: MosesContext) {
        ConfigTrace.trace("ConfigSource.onAttached()")
    }

    @CallSuper
    override fun start() {
        ConfigTrace.trace("ConfigSource.onDetached()")
    }
}
