/*
 * Opens the tagged image preview page through the router, passing the image list and starting
 * index from the web page as bundle extras. It reports success right after navigating and does not
 * wait for the preview to close.
 */
package com.syverex.la.h5.protocol.schoolwork;

import android.os.Bundle;

import com.syverex.la.h5.protocol.schoolwork.param.ImagePreviewParam;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;
import com.syverex.la.router.core.PostcardBuilder;
import com.syverex.la.router.core.RouteRequest;

import java.io.Serializable;

public class ImagePreviewProtocol extends AbstractWebProtocol<ImagePreviewParam> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, ImagePreviewParam param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        PostcardBuilder builder = RouteRequest.of("/main/imagePreviewWithTag").build();
        Bundle data = new Bundle();
        // The list is stored as Serializable, so the cast throws ClassCastException if getImages
        // returns a list type that is not serializable.
        data.putSerializable("images", (Serializable) param.getImages());
        data.putInt("curId", param.getCurid());
        builder.withExtras(data);
        builder.navigate(host.getContext());
        return DispatchResult.executeSuccess();
    }
}
