/*
 * Serializable record for one postil row; commentType holds TAG_VOICE or TAG_TEXT, and showDelete
 * is the row state PostilAdapter toggles.
 */
package com.demo.picpostil.opencourse.postil.list

import android.support.annotation.Keep
import java.io.Serializable

@Keep
class PostilEntity : Serializable {
    companion object {
        /** 1.语音*/
        const val TAG_VOICE = "1"
        /** 2.文字*/
        const val TAG_TEXT = "2"
    }
    var id: String? = null
    var labelCode: String? = null
    var commentType: String? = null
    var commentResource: String? = null
    var commentResourceTime: String? = null
    var labelLocus: String? = null
    var showDelete = false

}
