/*
 * An optional id, video URL and title in a read-only Serializable holder.
 */
package com.syverex.la.lecture.modules.player.model.vo

import java.io.Serializable

class PlayInfoBean(val id: String?=null, val videoUrl: String?=null, val title: String?=null):Serializable {
    companion object
}
