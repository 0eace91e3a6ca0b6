/*
 * Copies the subjectId string from a router Bundle into a SelectTextbookPresenter.
 */
package com.syverex.la.training.modules.textbook;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class SelectTextbookPresenter___ParamMemberInjector extends ParamInjector<SelectTextbookPresenter> {
  @Override
  public void setParamFromBundle(SelectTextbookPresenter target, Bundle bundle) {
    injectSubjectId(target, bundle);

  }

  public void injectSubjectId(SelectTextbookPresenter target, Bundle bundle) {
    // If the key is absent, the field keeps its current value. If the key is present but mapped to
    // null, null is written.
    if(bundle.containsKey("subjectId")){
      target.subjectId = bundle.getString("subjectId");
    }

  }
}
