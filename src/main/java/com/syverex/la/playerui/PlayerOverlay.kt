/*
 * Shows a player error with an action to run, or hides.
 */
package com.syverex.la.playerui

import la.syverex.player.PlayerError

interface PlayerOverlay {
    fun show(error: PlayerError, action: () -> Unit)

    fun hide()
}
