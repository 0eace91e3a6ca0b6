package com.valvotro.opencourse.entity

import java.io.Serializable

/**
 * Every String field defaults to an empty string, never null; selected starts false.
 */
class TextbookEntity : Serializable {
    var selected: Boolean = false

    //教材 id
    var textbookId: String = ""

    //教材 图像
    var textbookImageUrl: String = ""

    //教材 名称
    var textbookName: String = ""

    //学科 ID
    var subjectId: String = ""

    //学期 ID
    var termId: String = ""
}
