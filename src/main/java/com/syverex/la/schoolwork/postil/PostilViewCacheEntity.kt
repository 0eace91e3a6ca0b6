/*
 * Holds one label, its homework id and its loaded view data.
 */
package com.syverex.la.schoolwork.postil

import java.io.Serializable

class PostilViewCacheEntity : Serializable {

    var labelId: String? = null

    var homeworkId: String? = null

    var entity: PostilViewEntity? = null
}
