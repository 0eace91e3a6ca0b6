/*
 * A play-history record for live play that holds only the chosen definition.
 */
package com.syverex.la.allaboutplay.liveplay

import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory

data class LivePlayHistory(val definition: String) : PlayHistory()
