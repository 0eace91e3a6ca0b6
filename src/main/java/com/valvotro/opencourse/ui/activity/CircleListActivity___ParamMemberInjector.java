/*
 * Copies the "circleId" string from a route bundle into CircleListActivity.circleId, leaving the
 * field untouched when the key is absent.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class CircleListActivity___ParamMemberInjector extends ParamInjector<CircleListActivity> {
  @Override public void setParamFromBundle(CircleListActivity object, Bundle bundle) {
    if (bundle.containsKey("circleId")) {
      object.circleId = bundle.getString("circleId");
    }
  }
}
