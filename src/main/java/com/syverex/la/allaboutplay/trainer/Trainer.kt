/*
 * Gson-mapped trainer payload holding a remaining box count and an optional quiz list.
 */
package com.syverex.la.allaboutplay.trainer

import android.support.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Trainer(
        @SerializedName("boxRemainingNum") val boxRemainingNum: Int,
        @SerializedName("lessonInteractionList") val quizzes: List<Quiz>?
)
