/*
 * Wraps one page of live courses so it can be read as a Cursor2 page.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.syverex.la.kernal.lf.request.Cursor2

import java.io.Serializable

@Keep
class LiveListData: Cursor2<LiveListEntity>, Serializable {

    var liveCourseList = ArrayList<LiveListEntity>()

    override fun getList(): List<LiveListEntity> {
        return liveCourseList
    }

    /**
     * Fewer than 10 items, for example 9, means no next page; 10 or more means there may be one.
     */
    override fun hasNext(): Boolean {
        if (liveCourseList.isEmpty() || liveCourseList.size < 10) {
            return false
        }
        return true
    }
}
