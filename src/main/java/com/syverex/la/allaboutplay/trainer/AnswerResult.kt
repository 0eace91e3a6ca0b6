/*
 * Holds the server's verdict on one submitted answer; Gson fills each field from the JSON key
 * named in its SerializedName annotation.
 */
package com.syverex.la.allaboutplay.trainer

import com.google.gson.annotations.SerializedName

data class AnswerResult(
        @SerializedName("correct")
        var correct: Int = 0,
        @SerializedName("diamondNum")
        var num: Int = 0,
        @SerializedName("rightAnswer")
        var rightAnswer: String? = null,
        @SerializedName("awardDiamondStatus")
        var status: Int = 0,
        @SerializedName("boxRemainingNum")
        var remains: Int = 0
)
