/*
 * Copies the four id fields of a ChapterSelectPresenter from a Bundle, such as the intent extras
 * that getParamBundle returns, using the same keys as their @ParamName annotations. An absent key
 * leaves its field as it was, while a present key overwrites it. A present key whose value is
 * null, or not a String, sets the field to null, because getString returns null in both cases.
 */
package com.syverex.la.training.modules.chapterselect;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class ChapterSelectPresenter___ParamMemberInjector extends ParamInjector {

    @Override
    public void setParamFromBundle(Object target, Bundle bundle) {
        injectParams((ChapterSelectPresenter)target, bundle);
    }
    public void injectParams(ChapterSelectPresenter targetPresenter, Bundle bundle) {
        // bundle must not be null, because containsKey is called on it directly.
        if(bundle.containsKey("textbookId")){
            targetPresenter.textBookId = bundle.getString("textbookId");
        }

        if(bundle.containsKey("subjectName")){
            targetPresenter.subjectName = bundle.getString("subjectName");
        }

        if(bundle.containsKey("subjectId")){
            targetPresenter.subjectId = bundle.getString("subjectId");
        }

        if(bundle.containsKey("termId")){
            targetPresenter.termId = bundle.getString("termId");
        }

    }
}
