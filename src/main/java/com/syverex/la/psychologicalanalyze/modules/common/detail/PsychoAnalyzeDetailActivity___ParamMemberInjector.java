/*
 * Copies the "url" extra from a Bundle into a PsychoAnalyzeDetailActivity's url field, and leaves
 * the field as it was when the key is absent.
 */
package com.syverex.la.psychologicalanalyze.modules.common.detail;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class PsychoAnalyzeDetailActivity___ParamMemberInjector extends ParamInjector {

	@Override
	public void setParamFromBundle(Object obj, Bundle bundle) {
		// The object must be a PsychoAnalyzeDetailActivity, or this cast throws.
		injectFields((PsychoAnalyzeDetailActivity)obj,  bundle);
	}

	public void injectFields(PsychoAnalyzeDetailActivity obj, Bundle bundle) {
		if (bundle.containsKey("url")) {
			obj.url = bundle.getString("url");
		}
	}

}
