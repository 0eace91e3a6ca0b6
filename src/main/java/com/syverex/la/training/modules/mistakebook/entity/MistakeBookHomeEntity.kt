/*
 * Serializable, @Keep-annotated data holder that bundles four integer counts with a list of
 * MistakeSubjectEntity summaries. It has no logic beyond what a data class generates.
 */
package com.syverex.la.training.modules.mistakebook.entity

import android.support.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
data class MistakeBookHomeEntity(val taskNum : Int , val totalWrongNum : Int, val totalRightNum : Int,
                                 val rewardDiamondNum: Int,
                                 val subjectWrongSummaryDTOList:ArrayList<MistakeSubjectEntity>):Serializable{
}
