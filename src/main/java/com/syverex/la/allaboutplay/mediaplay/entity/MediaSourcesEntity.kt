/*
 * Lesson payload carrying prepared media sources and a flag telling the player whether to ignore
 * the connection type.
 */
package com.syverex.la.allaboutplay.mediaplay.entity

import la.syverex.player.source.MediaSource

class MediaSourcesEntity(
        val sources: List<MediaSource>,
        val ignoreConnectionType: Boolean,
        courseId: String,
        lessonId: String,
        token: String?
) : LessonEntity(courseId, lessonId, token)
