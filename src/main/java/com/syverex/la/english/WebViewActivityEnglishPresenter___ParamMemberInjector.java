/*
 * Copies EXAM_ID and DEFAULT_TITLE from a Bundle into a WebViewActivityEnglishPresenter's fields.
 * setParamFromBundle casts the generic target and delegates to injectParams.
 */
package com.syverex.la.english;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class WebViewActivityEnglishPresenter___ParamMemberInjector extends ParamInjector {
  @Override
  public void setParamFromBundle(Object target, Bundle sourceBundle) {
    injectParams((WebViewActivityEnglishPresenter) target,sourceBundle);
  }

  public void injectParams(WebViewActivityEnglishPresenter presenter,Bundle bundle){
    // A field is written only when its key is present, so an absent key leaves the current value,
    // and a key mapped to null or to a non-String value sets the field to null.
    if(bundle.containsKey("EXAM_ID")){
      presenter.examId = bundle.getString("EXAM_ID");
    }
    if(bundle.containsKey("DEFAULT_TITLE")){
      presenter.defaultTitle = bundle.getString("DEFAULT_TITLE");
    }
  }
}
