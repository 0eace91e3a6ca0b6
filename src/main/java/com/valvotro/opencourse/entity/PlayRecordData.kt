/*
 * Wraps the member's play records in a list that starts empty.
 */
package com.valvotro.opencourse.entity

import com.valvotro.opencourse.entity.SerializableMapper

import java.util.ArrayList

class PlayRecordData : SerializableMapper() {
    var memberPlayRecord: ArrayList<PlayRecordEntity> = ArrayList()
}
