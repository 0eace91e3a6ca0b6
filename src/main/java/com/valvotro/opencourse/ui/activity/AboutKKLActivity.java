/*
 * Shows the about screen: it inflates its layout, titles the screen with the app name and fills
 * the version field with BundleUtil's version name.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.syverex.la.framework.helper.BundleUtil;
import com.valvotro.opencourse.R;

/**
 * "About" page of the "me" tab: the app's name and version.
 */
public class AboutKKLActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the version view is looked up, or findViewById finds
        // nothing.
        setContentView(R.layout.activity_about_kkl);
        setTitle(getString(R.string.app_name));
        ((TextView) findViewById(R.id.version)).setText(BundleUtil.getVersionName());
    }
}
