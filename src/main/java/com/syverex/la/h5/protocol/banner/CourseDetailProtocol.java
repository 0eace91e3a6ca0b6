package com.syverex.la.h5.protocol.banner;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

/**
 * Opens the course details screen (bannerToCourseDetail) for the course id. The param is the id the page passes; an empty id fails with the argument error.
 */
public class CourseDetailProtocol extends AbstractProtocol<String> {
    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {
        if (TextUtils.isEmpty(param)) {
            return DispatchResult.failureArgError();
        }
        Context context = contextProvider.getContext();
        PlayLauncher.launchCourseDetails(context, param, "0");
        return DispatchResult.executeSuccess();
    }
}
