/*
 * Serializable holder for the list of training subjects, empty by default.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
class TrainHomeData : Serializable {

    var subjects: List<TrainSubjectEntity> = ArrayList<TrainSubjectEntity>()

}
