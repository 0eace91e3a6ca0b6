/*
 * Wraps a lambda as a View.OnClickListener that ignores the clicked view and runs it.
 */
package com.syverex.la.allaboutplay.liveplay

import android.view.View

/**
 * @Title: RetryClickListener
 * @Package com.syverex.la.allaboutplay.liveplay
 */
internal class RetryClickListener(private val btnClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        btnClick()
    }
}
