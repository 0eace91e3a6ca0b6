/*
 * Gathers everything a home page shows into one object: several course, banner and live lists, a
 * sign-in flag, a URL string and two nested entities. Each field starts as an empty list, empty
 * string, false or a new instance, so readers get non-null values before anything is filled in.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.syverex.la.english.model.entity.EnglishListenAndSpeakEntity
import com.valvotro.opencourse.entity.SerializableMapper
import com.valvotro.opencourse.entity.AppBannerEntity
import com.valvotro.opencourse.entity.MyClassroomCourseEntity
import com.valvotro.opencourse.entity.RecommendCourse

import java.util.ArrayList

@Keep
class HomePageData : SerializableMapper() {
    /** 是否签过到了 */
    var hasSigned: Boolean = false
    var bannerList: ArrayList<AppBannerEntity> = ArrayList()
    var liveInfo: ArrayList<HomePageRecentlyLiveEntity> = ArrayList()
    var recently: ArrayList<MyClassroomCourseEntity> = ArrayList()
    var recommend: ArrayList<RecommendCourse> = ArrayList()
    var sightInfo: ArrayList<HomePageSceneRecommendEntity> = ArrayList()
    var limitFreeUrl: String = ""
    var recentlyLearnRespDTO: HomeRecentlyLearn = HomeRecentlyLearn()
    var englishListenAndSpeak: EnglishListenAndSpeakEntity = EnglishListenAndSpeakEntity()
}
