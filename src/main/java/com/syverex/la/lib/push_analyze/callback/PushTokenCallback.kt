/*
 * On every received push token, starts a CidBindManager bind attempt, which reads both ids from
 * config rather than from the token argument.
 */
package com.syverex.la.lib.push_analyze.callback

import com.syverex.la.lib.push.core.listener.PushTokenListener
import com.syverex.la.lib.push_analyze.business.CidBindManager

class PushTokenCallback : PushTokenListener {

    override fun onTokenReceived(token: String?) {
        CidBindManager.start()
    }
}
