/*
 * Wraps a BufferConfig that outside code can read but never replace.
 */
package la.syverex.courseplayer.audio

class SettingsHolder(settings: BufferConfig) {
    var settings: BufferConfig = settings; private set
}
