/*
 * Supplies UserInfo2's user id by reading the UserSession singleton on every call; the result is
 * marked nullable.
 */
package com.syverex.la.asr;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.strategy.asr.unisound.info.UserInfo2;

import org.jetbrains.annotations.Nullable;

public class UnisoundTokenProvider implements UserInfo2 {

    @Nullable
    @Override
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }
}
