/*
 * Maps five stored fields onto the PlayableResource properties: each property reads its matching
 * snake_case field, and dim is always 0 in this class.
 */
package com.syverex.la.student.auth.model

import android.support.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class DefaultResource : PlayableResource {

    override val allUrls: List<String>?
        get() = urls
    override val arcUrls: String?
        get() = arc_urls
    override val arcContentId: String?
        get() = arc_content_id

    override val customId: String?
        get() = arc_custom_id

    override val playerType: String?
        get() = player_type

    override val dim: Int = 0

    @JvmField
    protected var urls: List<String>? = null
    @JvmField
    protected var arc_urls: String? = null
    @JvmField
    protected var arc_content_id = ""
    @JvmField
    protected var arc_custom_id = ""
    @JvmField
    protected var player_type: String? = null
}
