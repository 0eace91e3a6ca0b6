/*
 * Lets a web page ask the app to retry loading its resources. It works out the resource group from
 * the hosting context and tells the page through a JS event that it is waiting for resources. It
 * then calls retryLoad on the injected registry and hands that boolean back as the success
 * payload.
 */
package com.syverex.la.h5.protocol.english;

import android.content.Context;

import com.syverex.la.h5.event.H5Events;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 重新请求资源协议
 *
 */
public class DownloadProtocol extends AbstractWebProtocol<Object> {

    private static final Logger logger = H5BaseLog.LOG;

    @Nullable
    @Inject
    ResourceRegistry downloadHandler;

    public DownloadProtocol() {
    }

    @Override
    protected ProtocolResult dispatchWeb(H5Host connector, ProtocolSession session, Object object) {

        // The registry is optional for injection, so without it the request fails before any event
        // is sent.
        if (downloadHandler == null) {
            return DispatchResult.failure();
        }
        Context context = connector.getContext();

        // Contexts that do not implement Grouped fall back to this fixed default group name.
        String groupName = "dg";
        if (context instanceof Grouped) {
            groupName = ((Grouped) context).groupName();
        }

        if (context instanceof JsEventCallback) {
            H5Events.sendWaitingResource((JsEventCallback) context, "");
        } else {
            logger.error("event cann't call,activity has not implements IEventConnector");
        }
        boolean needWaiting = downloadHandler.retryLoad(groupName);
        return DispatchResult.executeSuccess(needWaiting);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
