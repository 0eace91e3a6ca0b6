package com.syverex.la.framework.ui

import android.content.Context

/**
 * dp to whole pixels, as ScreenUtil.dipToPx.
 */
fun Context.dipToPx(dpValue: Float): Int = ScreenUtil.dipToPx(this, dpValue)
