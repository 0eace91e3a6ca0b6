/*
 * Gson model of one timed quiz point and its answer options. @Keep protects it from code
 * shrinking, so the serialized names still map onto these fields.
 */
package com.syverex.la.allaboutplay.trainer

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Quiz(
    @SerializedName("interactionId")
    val id: Long,
    @SerializedName("pointTime")
    val point: Long,
    @SerializedName("pointName")
    val pointName: String?,
    @SerializedName("pointType")
    val pointType: Int,
    @SerializedName("question")
    var quizQuestion: String?,
    @SerializedName("options")
    var options: List<Option>?,
    @SerializedName("done")
    var isDone: Int // 是否已做
) : Will(false) {
  @Keep
  data class Option(val key: String, val value: String)
}
