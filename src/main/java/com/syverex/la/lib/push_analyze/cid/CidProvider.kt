/*
 * Supplies the app's cid; a null or empty result makes CidBindManager skip the bind.
 */
package com.syverex.la.lib.push_analyze.cid

interface CidProvider {
    fun getCid(): String?
}
