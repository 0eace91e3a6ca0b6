package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Only a code constructor exists, so this view cannot be inflated from XML.
 */
public class AutoVerticalScrollView extends ViewGroup {
	public AutoVerticalScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

	}
}
