/*
 * Declares the read-only properties a playable resource exposes; all are nullable except dim.
 */
package com.syverex.la.student.auth.model

/**
 * 可以播放的资源
 *
 */
interface PlayableResource {

    val allUrls: List<String>?

    val arcUrls: String?

    val arcContentId: String?

    val customId: String?

    val playerType: String?

    val dim: Int
}
