package la.syverex.ui.util

import android.content.Context
import android.support.annotation.DimenRes

/**
 * Size in whole pixels of a dimension resource, as Resources.getDimensionPixelSize gives it.
 */
fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
