/*
 * Copies the lectureId string from a Bundle into a LecturePlayerPresenter. When the key is absent,
 * the field keeps its current value.
 */
package com.syverex.la.lecture.modules.player;

import android.os.Bundle;

public class LecturePlayerPresenter___ParamMemberInjector extends com.syverex.la.router.core.ParamInjector {
    @Override
    public void setParamFromBundle(Object target, Bundle bundle) {
        injectParams((LecturePlayerPresenter) target, bundle);
    }

    public void injectParams(LecturePlayerPresenter target, Bundle bundle) {
        if(bundle.containsKey("lectureId")) {
            target.lectureId = bundle.getString("lectureId");
        }
    }

}
