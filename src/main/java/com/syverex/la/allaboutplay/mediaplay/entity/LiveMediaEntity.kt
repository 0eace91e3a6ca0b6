/*
 * Lesson payload for a live session, adding live and commodity ids to the lesson identity.
 */
package com.syverex.la.allaboutplay.mediaplay.entity

class LiveMediaEntity(
        val liveId: String,
        val commodityId: String,
        courseId: String,
        lessonId: String,
        token: String?
) : LessonEntity(courseId, lessonId, token)
