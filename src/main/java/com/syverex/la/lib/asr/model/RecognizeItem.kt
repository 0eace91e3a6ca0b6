/*
 * One recognized text piece, its sequence number and finished flag.
 */
package com.syverex.la.lib.asr.model

class RecognizeItem {
    var sequence:Int?=null

    var text: String? = null

    var finished = false
}
