/*
 * Copies launch extras into a ShowQQAccountActivity: the keys account, with_card and memberExtId
 * fill accountFromServer, hasLearningCard and memberExtId. A key missing from the Bundle leaves
 * its field unchanged. setParamFromBundle casts its argument, so it accepts only
 * ShowQQAccountActivity objects.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class ShowQQAccountActivity___ParamMemberInjector extends ParamInjector {
    @Override
    public void setParamFromBundle(Object object, Bundle bundle) {
        injectParams((ShowQQAccountActivity) object, bundle);
    }

    public void injectParams(ShowQQAccountActivity owner, Bundle extra) {
        // The Bundle must be non-null, since containsKey is called on it directly.
        if (extra.containsKey("account")) {
            String param = extra.getString("account");
            owner.accountFromServer = param;
        }
        if (extra.containsKey("with_card")) {
            boolean param = extra.getBoolean("with_card");
            owner.hasLearningCard = param;
        }
        if (extra.containsKey("memberExtId")) {
            String param = extra.getString("memberExtId");
            owner.memberExtId = param;
        }
    }
}
