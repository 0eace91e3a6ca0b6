/*
 * Copies the "account" and "with_card" extras into ShowAccountActivity's fields. Each is read only
 * when present, so a missing key leaves that field unchanged.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public  class ShowAccountActivity___ParamMemberInjector extends ParamInjector{
@Override
public void setParamFromBundle(Object target , Bundle bundle){
injectParams((ShowAccountActivity) target , bundle);
}
public void injectParams(ShowAccountActivity target , Bundle bundle){
if(bundle.containsKey("account")){
target.accountFromServer = bundle.getString("account");
}
if(bundle.containsKey("with_card")){
target.hasLearningCard = bundle.getBoolean("with_card");
}
}}
