/*
 * Copies the "courseId" bundle entry into the activity's liveId field, and leaves liveId untouched
 * when the key is absent.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class LiveDetailActivity___ParamMemberInjector extends ParamInjector<LiveDetailActivity> {

    @Override
    public void setParamFromBundle(LiveDetailActivity my, Bundle bundle) {
        if (bundle.containsKey("courseId")) {
            my.liveId = bundle.getString("courseId");
        }
    }
}
