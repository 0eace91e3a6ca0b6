/*
 * Copies route parameters from a Bundle into BindQQActivity's fields. setParamFromBundle casts the
 * generic target and delegates to injectParams, which leaves a field unchanged when its key is
 * absent.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class BindQQActivity___ParamMemberInjector extends ParamInjector {
  @Override
  public void setParamFromBundle(Object target, Bundle bundle) {
    injectParams((BindQQActivity)target, bundle);
  }

  public void injectParams(BindQQActivity target, Bundle bundle) {
    if(bundle.containsKey("account")){
        target.accountFromServer = bundle.getString("account");
    }
    if(bundle.containsKey("")){
        target.memberExtId = bundle.getString("");
    }
  }
}
