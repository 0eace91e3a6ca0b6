/*
 * Opens the legacy grade-setting page for the signed-in user and passes the current grade in a
 * bundle. It fails when there is no current user or the user has no grade.
 */
package com.syverex.la.h5.protocol.navigation;

import android.app.Activity;
import android.os.Bundle;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.global.router.RouterPaths;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class SetGradeProtocol extends AbstractProtocol<String> {

    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {
        String grade = null;
        if (UserState.currentUser != null) {
            grade = UserState.currentUser.grade;
        }

        // Only a null grade fails; an empty grade string is still passed on under the grade key.
        if (grade != null) {
            Bundle bundle = new Bundle();
            bundle.putString("grade", grade);
            RouterPaths.fmDetail.build();
            // The context is cast to Activity before the page at /main/setGrade is opened with an
            // empty final argument.
            RouterHelper.openLegacyPage((Activity) contextProvider.getContext(), "/main/setGrade", bundle, "");
        } else {
            return DispatchResult.failure();
        }
        return DispatchResult.executeSuccess();
    }
}
