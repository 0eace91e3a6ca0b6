/*
 * Loaded data for one label: status, thumbnail URL, teacher id, and the label entries the
 * container lists.
 */
package com.syverex.la.schoolwork.postil

import android.support.annotation.Keep

import com.demo.picpostil.opencourse.postil.list.PostilEntity

import java.io.Serializable

@Keep
class PostilViewEntity : Serializable {

    var labelStatus: String? = null

    var thumbnailUrl: String? = null

    var teacherId: String? = null

    var labelList: List<PostilEntity>? = null
}
