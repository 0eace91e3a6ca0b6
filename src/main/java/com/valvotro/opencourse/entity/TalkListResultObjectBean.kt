/*
 * Carries a page of talks plus a total count that is kept apart from the list size.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
class TalkListResultObjectBean : Serializable {
    var total: Int = 0
    var talkList = ArrayList<TalkItemEntity>()
}
