/*
 * Checks the parsed LectureParam, then opens the player through RouterHelper from the web host's
 * context, answering with an argument error or success.
 */
package com.syverex.la.h5.protocol.lecture;

import android.app.Activity;
import android.text.TextUtils;

import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.protocol.param.LectureParam;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

/**
 * lecturePlay: opens the lecture player for params.lectureId.
 */
public class LecturePlayProtocol extends AbstractWebProtocol<LectureParam> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, LectureParam param) {
        // A null param, or a null or empty id, never reaches the router.
        if (param == null || TextUtils.isEmpty(param.lectureId)) {
            return DispatchResult.failureArgError();
        }
        // The cast requires the host's context to be an Activity; any other Context type throws
        // ClassCastException here.
        RouterHelper.openLecturePlayer((Activity) host.getContext(), param.lectureId);
        return DispatchResult.executeSuccess();
    }
}
