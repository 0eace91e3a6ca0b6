/*
 * Groups three lists of live courses and one banner list; every list starts empty, so a fresh
 * instance holds no nulls.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

import java.util.ArrayList

@Keep
class MainLiveData: SerializableMapper() {
    var livePublicCourses : ArrayList<MainLiveEntity> = ArrayList()
    var liveSaleCourses: ArrayList<MainLiveEntity> = ArrayList()
    var liveReplies: ArrayList<MainLiveEntity> = ArrayList()
    var bannerList: ArrayList<AppBannerEntity> = ArrayList()
}
