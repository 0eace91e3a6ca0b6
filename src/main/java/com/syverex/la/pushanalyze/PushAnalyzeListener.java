/*
 * Gives the push analysis library the current user's id from UserSession as its cid, reading the
 * session anew on each call; the result is marked nullable.
 */
package com.syverex.la.pushanalyze;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.push_analyze.cid.CidProvider;

import org.jetbrains.annotations.Nullable;

public class PushAnalyzeListener implements CidProvider {


    @Override
    @Nullable
    public String getCid() {
        return UserSession.getInstance().getUserId();
    }
}
