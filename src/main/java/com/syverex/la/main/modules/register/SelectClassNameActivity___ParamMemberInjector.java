/*
 * Copies route extras from a Bundle into SelectClassNameActivity's fields. Each key is read only
 * when the bundle contains it, so a missing key leaves that field as it was. setParamFromBundle
 * casts the target and delegates to injectParams.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public  class SelectClassNameActivity___ParamMemberInjector extends ParamInjector{
@Override
public void setParamFromBundle(Object target , Bundle bundle){
injectParams((SelectClassNameActivity) target , bundle);
}
public void injectParams(SelectClassNameActivity target , Bundle bundle){
if(bundle.containsKey("school_id")){
target.schoolId = bundle.getString("school_id");
}
if(bundle.containsKey("school")){
target.school = bundle.getString("school");
}
if(bundle.containsKey("grade")){
target.grade = bundle.getInt("grade");
}
if(bundle.containsKey("flag")){
target.isQQ = bundle.getBoolean("flag");
}
if(bundle.containsKey("memberExtId")){
target.memberExtId = bundle.getString("memberExtId");
}
}}
