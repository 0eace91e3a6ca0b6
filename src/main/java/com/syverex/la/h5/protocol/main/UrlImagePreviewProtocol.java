/*
 * Opens the native image preview for a list of image URLs sent by a web page, starting at the
 * position given in curid. The nested entity is the parameter object the dispatcher fills for this
 * protocol.
 */
package com.syverex.la.h5.protocol.main;

import android.app.Activity;
import android.support.annotation.Keep;

import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

import java.io.Serializable;
import java.util.List;

public class UrlImagePreviewProtocol extends AbstractWebProtocol<UrlImagePreviewProtocol.UrlImageEntity> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, UrlImageEntity param) {
        if (param == null) {
            return DispatchResult.failureArgError();
        }
        // The list and index are passed to the router as received. A curid that was never set
        // stays at the int default of 0, so the preview starts at the first image.
        RouterHelper.openImagePreview((Activity) host.getContext(), param.urls, param.curid);
        return DispatchResult.executeSuccess();
    }

    @Keep
    public class UrlImageEntity implements Serializable {
        @Keep
        private List<String> urls;
        @Keep
        private int curid;

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        public int getCurid() {
            return curid;
        }

        public void setCurid(int curid) {
            this.curid = curid;
        }
    }
}
