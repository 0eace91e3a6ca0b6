package com.valvotro.moses2.support

import com.valvotro.moses2.MosesContext

/**
 * The callback when Moses is started.
 */
interface StartCallback {

    /**
     * The [MosesContext] is ready.
     */
    fun onContextReady(mosesContext: MosesContext, isMaster: Boolean)

    /**
     * The Moses SDK instance is started
     */
    fun onStarted(mosesContext: MosesContext, isMaster: Boolean)

}
