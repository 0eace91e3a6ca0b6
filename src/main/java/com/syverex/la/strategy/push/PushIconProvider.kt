/*
 * Gives the push library the resource ids for notification icons and the accent colour.
 */
package com.syverex.la.strategy.push

import com.syverex.la.lib.push.handler.notification.IconConfig
import com.syverex.la.strategy.push.R

/**
 * 推送icon管理
 */

class PushIconProvider : IconConfig {
    override fun getSmallIcon(): Int? {
        return R.drawable.ic_push_small
    }

    override fun getIcon(): Int {
        return R.drawable.ic_push
    }

    override fun getColor(): Int {
        // Returns the colour resource id rather than a resolved colour value.
        return R.color.push_color_6EB92B
    }

    override fun getAdapterSmallIcon(): Int {
        return R.drawable.ic_push_adapter_small
    }
}
