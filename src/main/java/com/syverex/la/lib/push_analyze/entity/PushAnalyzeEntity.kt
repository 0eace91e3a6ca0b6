/*
 * Parcelable holder for a nullable push id and a nullable push data string. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, pushId then pushData. Changing one
 * order without the other would swap the two values.
 */
package com.syverex.la.lib.push_analyze.entity

import android.os.Parcel
import android.os.Parcelable

class PushAnalyzeEntity() : Parcelable {
    var pushId: String? = null
    var pushData: String? = null

    constructor(parcel: Parcel) : this() {
        pushId = parcel.readString()
        pushData = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushId)
        parcel.writeString(pushData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushAnalyzeEntity> {
        override fun createFromParcel(parcel: Parcel): PushAnalyzeEntity {
            return PushAnalyzeEntity(parcel)
        }

        override fun newArray(size: Int): Array<PushAnalyzeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
