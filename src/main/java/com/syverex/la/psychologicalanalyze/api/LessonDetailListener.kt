/*
 * Callback that receives a lesson's full detail entity once it has loaded.
 */
package com.syverex.la.psychologicalanalyze.api

import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoLessonDetailEntity

interface LessonDetailListener {

    // 课堂详情 详细信息
    fun onLessonDetailLoaded(entity: PsychoLessonDetailEntity)
}
