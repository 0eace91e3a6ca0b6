/*
 * Adds setters over the inherited bundle. Each put writes one key, replacing a value of any type
 * under it, and then notifies all listeners synchronously. A batch of five puts therefore triggers
 * five notifications.
 */
package com.valvotro.moses2.support.config

abstract class WritableMosesConfig : BundleMosesConfig(), ConfigWriter {
    override fun putString(key: String, value: String) {
        bundle.putString(key, value)
        notifyListeners()
    }

    open fun putStringArray(key: String, value: Array<String>) {
        bundle.putStringArray(key, value)
        notifyListeners()
    }

    open fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
        notifyListeners()
    }

    override fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
        notifyListeners()
    }

    open fun putBoolean(key: String, value: Boolean) {
        bundle.putBoolean(key, value)
        notifyListeners()
    }
}
