/*
 * Sends a BindDeviceEvent holding both ids through MosesTracker.sendManually, and sends nothing
 * when either id is null or empty.
 */
package com.syverex.la.lib.push_analyze.business

import android.text.TextUtils
import com.syverex.la.lib.push_analyze.entity.BindDeviceEvent
import com.valvotro.moses.MosesTracker

class DeviceBindSender : ICidBindContract.IPushCidBindModel {

    override fun bind(pushId: String?, cid: String?) {
        if (TextUtils.isEmpty(pushId) || TextUtils.isEmpty(cid)) {
            return
        }

        val bindDeviceEvent = BindDeviceEvent(pushId, cid)
        MosesTracker.sendManually(bindDeviceEvent)
    }
}
