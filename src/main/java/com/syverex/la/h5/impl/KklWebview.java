/*
 * An X5 web view whose initSettings turns on JavaScript and DOM storage, app cache, zoom, a wide
 * viewport with overview mode and single-column layout. It also sets the app's user agent. All
 * three constructors only pass their arguments to the superclass.
 */
package com.syverex.la.h5.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.tencent.smtt.sdk.WebSettings;

public class KklWebview extends LfX5WebviewEx {
  public KklWebview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public KklWebview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KklWebview(Context context) {
    super(context);
  }

  @Override
  protected void initSettings(WebSettings settings) {
    settings.setJavaScriptEnabled(true);
    settings.setCacheMode(2);
    settings.setAppCacheEnabled(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setSupportZoom(true);
    settings.setDomStorageEnabled(true);
    settings.setUserAgent(AppInfo.getUserAgent());
  }
}
