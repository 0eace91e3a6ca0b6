package com.syverex.la.imagepreview;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

/**
 * Copies router bundle extras into fields of ImagePreviewReUploadActivity.
 */
public class ImagePreviewReUploadActivity___ParamMemberInjector extends ParamInjector {

	@Override
	public void setParamFromBundle(Object obj, Bundle bundle) {
		injectFields((ImagePreviewReUploadActivity) obj, bundle);
	}

	public void injectFields(ImagePreviewReUploadActivity obj, Bundle bundle) {
		// An absent key leaves the field's current value untouched.
		if (bundle.containsKey("image_url")) {
			obj.imageUrl = bundle.getString("image_url");
		}
		if (bundle.containsKey("subjectId")) {
			obj.subjectId = bundle.getString("subjectId");
		}
		if (bundle.containsKey("questionId")) {
			obj.questionId = bundle.getString("questionId");
		}
	}

}
