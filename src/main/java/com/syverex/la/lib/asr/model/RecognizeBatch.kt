/*
 * One recognition result: an optional code and its parameter groups.
 */
package com.syverex.la.lib.asr.model

class RecognizeBatch {

    var code:Int?=null

    var items: List<RecognizeParams>? = null
}
