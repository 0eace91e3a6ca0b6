/*
 * Copies the TEST_PAGER_ID, TITLE and FINISH_ACTIVITY_ONBACK values from a bundle into an
 * EnglishExamLoadingPresenter's fields.
 */
package com.syverex.la.english;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class EnglishExamLoadingPresenter___ParamMemberInjector extends ParamInjector{
    @Override
    public void setParamFromBundle(Object member, Bundle bundle) {
        injectParams((EnglishExamLoadingPresenter)member, bundle);
    }

    public void injectParams(EnglishExamLoadingPresenter __presenter, Bundle __bundle) {
        // A key is copied only when present. An absent key leaves the field's current value, so an
        // empty bundle changes nothing.
        if (__bundle.containsKey("TEST_PAGER_ID")) {
            __presenter.testPagerId = __bundle.getString("TEST_PAGER_ID");
        }
        if (__bundle.containsKey("TITLE")) {
            __presenter.title = __bundle.getString("TITLE");
        }
        if (__bundle.containsKey("FINISH_ACTIVITY_ONBACK")) {
            __presenter.finishActivityOnBack = __bundle.getBoolean("FINISH_ACTIVITY_ONBACK");
        }
    }
}
