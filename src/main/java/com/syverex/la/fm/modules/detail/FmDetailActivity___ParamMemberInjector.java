/*
 * Copies the int under "routeFmId" from a route Bundle into FmDetailActivity.routeFmId; when the
 * key is absent the field keeps the value it already had.
 */
package com.syverex.la.fm.modules.detail;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class FmDetailActivity___ParamMemberInjector extends ParamInjector{

    @Override
    public void setParamFromBundle(Object target, Bundle bundle){
        FmDetailActivity instance = (FmDetailActivity)target;
        injectFromBundle(instance,bundle);
    }

    public void injectFromBundle(FmDetailActivity instance, Bundle bundle){
        if ( bundle.containsKey("routeFmId") ) {
            instance.routeFmId = bundle.getInt("routeFmId");
        }

    }

}
