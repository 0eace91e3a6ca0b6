package com.syverex.la.web;

import android.content.Intent;
import android.net.Uri;

import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.opencourse.ui.MstApplication;

/**
 * Turns a link the page opens into the app screen it names (the app's route links, see
 * DeepLinkRouter); web links give null and stay in the page.
 */
public class UrlRouter {

  public Intent toIntent(String url) {
    String scheme = url == null ? null : Uri.parse(url).getScheme();
    if (scheme == null || scheme.startsWith("http") || "file".equals(scheme) || "javascript".equals(scheme)) {
      return null;
    }
    return DeepLinkRouter.buildIntent(MstApplication.getInstance(), url);
  }
}
