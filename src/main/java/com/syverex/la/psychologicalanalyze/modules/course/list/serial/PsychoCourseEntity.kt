/*
 * Holds one series-course record in mutable fields, with defaults for numbers, strings and update
 * time. @Keep stops code shrinking from removing or renaming the class.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial

import android.support.annotation.Keep

import java.util.Date

/**
 * 心理系列课实体类
 */
@Keep
class PsychoCourseEntity {

    var basePrice: Long = 0// 基准价
    var commodityOrder: Int = 0// 商品订单
    var courseId: Long = 0// 课程ID
    var courseType: Int = 0
    var id: Long = 0
    var learnCount: Long = 0
    var lowestPrice: Long = 0
    var sellCount: Long = 0
    var teacherId: Long = 0
    var courseTypeCN: String = ""// 课程类别中文名
    /**
     * These strings are nullable, unlike courseTypeCN, so the adapter reads them with safe calls.
     */
    var commodityName: String? = ""
    var imgUrl: String? = ""// 默认背景图
    var appImgUrl: String? = ""// APP背景图
    var teacherName: String? = ""
    var orderStatus: Int = 1
    var statusUpdateTime: Date = Date()// 更新时间

}
