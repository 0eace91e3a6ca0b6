/*
 * Serializable per-subject training entry: textbook stays null until assigned, and every string
 * field defaults to empty.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
class TrainSubjectEntity : Serializable {

	var available: Boolean = false

     var textbook: TextbookEntity? = null

    //专项训练封面图片 URL
   var imageUrl: String = ""
    //专项训练题数
     var questionCount: String = ""
    //学科 ID
     var subjectId: String = ""
    //学科名字
     var subjectName: String = ""
}
