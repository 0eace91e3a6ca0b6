/*
 * Serializable per-subject record of wrong and right counts. It is also a MultiItemEntity, so a
 * multi-type list adapter can choose a layout from the item type derived from subjectName.
 */
package com.syverex.la.training.modules.mistakebook.entity

import android.support.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * 按科目名称区分列表项类型
 */
@Keep
data class MistakeSubjectEntity(val totalWrongCount:Int = 0,val unKnownWrongCount:Int=0,val thisWeekRightNum:Int=0,val subjectId:Int,val subjectName:String?) : MultiItemEntity,Serializable {

    override fun getItemType(): Int {
        // The name must match one of five fixed names exactly. The result is that Subject's
        // ordinal: 数学 gives Math.ordinal, which is 2. A null or any other name gives UnKnow, which
        // is 5.
        return when (subjectName) {
            "化学" -> Subject.Chemistry.ordinal
            "语文" -> Subject.Chinese.ordinal
            "数学" -> Subject.Math.ordinal
            "物理" -> Subject.Physics.ordinal
            "英语" -> Subject.English.ordinal
            else -> Subject.UnKnow.ordinal
        }
    }
}
