/*
 * One star level's description text and tag strings, serializable and marked @Keep.
 */
package com.syverex.la.coursedetails.trainer.model

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class TagEntity (
    var starLevel:Int = 0,
    var text:String? = null,
    var tags: List<String>? = null
    ) : Serializable
