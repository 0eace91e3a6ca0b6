/*
 * Copies routing parameters from a Bundle into a PsychoCourseDetailPresenter; only the
 * courseCommodityId string is read, and it goes into goodId.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class PsychoCourseDetailPresenter___ParamMemberInjector extends ParamInjector {
  @Override
  public void setParamFromBundle(Object object, Bundle arg) {
    PsychoCourseDetailPresenter target = (PsychoCourseDetailPresenter) object;
    injectFields(target, arg);
  }

  public void injectFields(PsychoCourseDetailPresenter target, Bundle arg) {
    // When the key is absent, goodId keeps its current value instead of being set to null.
    if(arg.containsKey("courseCommodityId")) {
      target.goodId = arg.getString("courseCommodityId");
    }
  }
}
