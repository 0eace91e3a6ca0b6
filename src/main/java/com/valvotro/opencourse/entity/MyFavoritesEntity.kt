/*
 * Holds one favorite record; every field is nullable and starts as null, so readers must check
 * each field before use.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

@Keep
class MyFavoritesEntity {
    var id: String? = null
    var memberId: String? = null
    var bizId: String? = null
    var subjectId: String? = null
    var playType: String? = null
    var createDate: String? = null
    var status: String? = null
    var source: String? = null
    var biz: FavoriteCommodityDTO? = null
}
