/*
 * Config source that is always enabled and takes in remote configs by merging their entries over
 * its own, then notifying its listeners.
 */
package com.valvotro.moses2.support.config

class ParcelableConfigSource : BaseConfigSource() {

    override val isEnabled: Boolean
        get() {
            return true
        }

    fun merge(config: ParcelableMosesConfig) {
        // Incoming keys overwrite existing ones, and keys absent from the incoming config stay as
        // they are.
        bundle.putAll(config.bundle)
        notifyListeners()
    }
}
