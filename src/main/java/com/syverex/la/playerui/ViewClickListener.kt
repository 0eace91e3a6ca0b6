/*
 * Runs the block with the stored view, not the view onClick receives.
 */
package com.syverex.la.playerui

import android.view.View

internal class ViewClickListener(
        private val view: View,
        private val clickBlock: (View)->Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickBlock(view)
    }
}
