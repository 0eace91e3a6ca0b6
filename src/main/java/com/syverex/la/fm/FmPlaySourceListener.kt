/*
 * A single-method callback receiving a MediaSource and a title that may be null.
 */
package com.syverex.la.fm

import la.syverex.player.source.MediaSource

interface FmPlaySourceListener {
    fun onPlaySource(mediaSource: MediaSource, title: String?)
}
