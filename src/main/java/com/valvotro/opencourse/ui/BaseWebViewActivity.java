package com.valvotro.opencourse.ui;

import com.valvotro.opencourse.ui.activity.NoCrashActivity;

/**
 * Base of the older web page screens (BizWebViewActivity, QiYuWebViewActivity): they fill in
 * setContextView and kklCreate of NoCrashActivity.
 */
public abstract class BaseWebViewActivity extends NoCrashActivity {
}
