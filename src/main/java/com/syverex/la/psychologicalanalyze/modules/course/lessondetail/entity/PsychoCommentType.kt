/*
 * Kinds of items in the flattened share list; reordering the constants changes the ordinal item
 * types that the markers report.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity

enum class PsychoCommentType {
    COMMENT,
    REPLY,
    REPLY_START,
    REPLY_END
}
