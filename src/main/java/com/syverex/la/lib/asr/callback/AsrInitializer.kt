/*
 * AsrManager calls this hook with the configured context during setup.
 */
package com.syverex.la.lib.asr.callback

import android.content.Context

interface AsrInitializer {
    fun initialize(context: Context?)
}
