/*
 * Wraps one page of share comments and exposes it to paging code as a Cursor2 of adapter items.
 * Each getList call builds a new flat list from resultList through flattenWithReplies, which
 * places each share's replies between two singleton marker items. hasNext decides on more pages
 * from the page counters alone.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity

import android.support.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syverex.la.kernal.lf.request.Cursor2

import java.io.Serializable
import java.util.ArrayList

@Keep
data class PsychoShareCommentEntity(
    var totalItems: Int = 0,
    var nCode: Int = 0,
    var itemsPerPage: Int = 0,
    var totalPages: Int = 0,
    var currentPage: Int = 0,
    var resultList: ArrayList<PsychoShareItem> = ArrayList()
) : Cursor2<MultiItemEntity>, Serializable {
    override fun getList(): List<MultiItemEntity> =
        ShareCommentCompanion.flattenWithReplies(resultList)

    override fun hasNext(): Boolean {
        // For example, currentPage 2 with totalPages 3 gives true, while 3 of 3 or a totalPages of
        // 0 gives false.
        return currentPage < totalPages
    }

    companion object ShareCommentCompanion {
        /**
         * This is a stateless singleton, so the same instance can appear many times in one list.
         */
        private object ReplyStartMarker : MultiItemEntity {
            override fun getItemType(): Int = PsychoCommentType.REPLY_START.ordinal
        }

        private object ReplyEndMarker : MultiItemEntity {
            override fun getItemType(): Int = PsychoCommentType.REPLY_END.ordinal
        }

        // Flattens shares into adapter items, wrapping each non-empty reply list in start/end markers.
        fun flattenWithReplies(resultList: ArrayList<PsychoShareItem>): List<MultiItemEntity> {
            val list: ArrayList<MultiItemEntity> = ArrayList()
            for (share in resultList) {
                list.add(share)
                // For example, a share with two replies yields share, start, reply, reply, end,
                // while a share with no replies yields only itself.
                if (share.shareReplyList.isNotEmpty()) {
                    list.add(ReplyStartMarker)
                    list.addAll(share.shareReplyList)
                    list.add(ReplyEndMarker)
                }
            }

            return list
        }
    }
}
