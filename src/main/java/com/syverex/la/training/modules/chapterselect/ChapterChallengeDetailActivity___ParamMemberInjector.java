/*
 * Copies the "url" string from a router Bundle into ChapterChallengeDetailActivity.url when the
 * router injects parameters.
 */
package com.syverex.la.training.modules.chapterselect;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class ChapterChallengeDetailActivity___ParamMemberInjector extends ParamInjector {
    @Override
    public void setParamFromBundle(Object target, Bundle bundle) {
        injectParams((ChapterChallengeDetailActivity) target, bundle);
    }

    public void injectParams(ChapterChallengeDetailActivity activity, Bundle bundle) {
                  
        // If the key is absent, the field keeps whatever value it already had.
        if(bundle.containsKey("url"))
        activity.url = bundle.getString("url");

        }
}
