/*
 * Keeps the preference listeners and calls each one with this object whenever notifyListeners
 * runs. The copy-on-write list lets a listener add or remove listeners during a notification
 * without breaking the loop.
 */
package com.valvotro.moses2.support.config

import com.valvotro.moses2.Preferences
import java.util.concurrent.CopyOnWriteArrayList

abstract class ConfigNotifier : Preferences {
    private val listeners = CopyOnWriteArrayList<Preferences.PreferenceListener>()

    override fun addListener(listener: Preferences.PreferenceListener) {
        // Duplicates are kept, so a listener added twice is called twice per change, and remove
        // drops only one occurrence.
        listeners.add(listener)
    }

    override fun removeListener(listener: Preferences.PreferenceListener) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        for (listener in listeners) {
            listener.onChanged(this)
        }
    }
}
