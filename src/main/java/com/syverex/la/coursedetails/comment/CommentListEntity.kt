package com.syverex.la.coursedetails.comment

import android.support.annotation.Keep

/**
 * Kept from shrinking. percent is a fraction, and status picks the row's label and tap behaviour.
 */
@Keep
data class CommentListEntity(var status:Int, var percent:Double, var lessonId:Long, var lessonTitle:String){
}
