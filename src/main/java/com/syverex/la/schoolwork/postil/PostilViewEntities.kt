/*
 * JSON shape of the route params: start index, homework id, label ids.
 */
package com.syverex.la.schoolwork.postil

import android.support.annotation.Keep

@Keep
class PostilViewEntities {
    var index: String? = null
    var homeworkId: String? = null
    var labelIds: Array<String>? = null
}
