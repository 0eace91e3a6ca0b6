/*
 * Optional duration and volume bounds grouped with a list of recognized items.
 */
package com.syverex.la.lib.asr.model

class RecognizeParams {

    var minDuration: Int? = null

    var maxDuration: Int? = null

    var minVolume: Int? = null

    var maxVolume: Int? = null

    var items: List<RecognizeItem>? = null
}
