/*
 * Base lesson payload pairing course and lesson ids with an optional token.
 */
package com.syverex.la.allaboutplay.mediaplay.entity

open class LessonEntity(val courseId: String, val lessonId: String, override val token: String?) : TokenHolder(token)
