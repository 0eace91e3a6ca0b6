/*
 * Copies the "courseId" string from a router Bundle into a CourseDetailsActivity's mCommodityId;
 * if the key is absent, the field keeps its current value.
 */
package com.syverex.la.coursedetails;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class CourseDetailsActivity___ParamMemberInjector extends ParamInjector {
  @Override
  public void setParamFromBundle(Object target, Bundle paras) {
    injectParams((CourseDetailsActivity) target, paras);
  }

  public void injectParams(CourseDetailsActivity target, Bundle bundle) {
    if (bundle.containsKey("courseId")) {
      target.mCommodityId = bundle.getString("courseId");
    }
  }}
