/*
 * Turns a web URL into an ACTION_VIEW or parsed intent when it matches a payment app link pattern,
 * and otherwise returns null.
 */
package com.syverex.la.module.h5.base.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class PayIntentResolver {

    private static String[] paySchemes = new String[]{
            "alipay",
            "weixin",
    };


    /**
     * Filled with paySchemes in the constructor; addScheme adds more.
     */
    private Set<String> schemes = new HashSet<>();

    @Inject
    public PayIntentResolver() {
        for (String scheme : paySchemes) {
            addScheme(scheme);
        }
    }


    public void addScheme(String scheme) {
        schemes.add(scheme);
    }


    public Intent resolveIntent(String webUrl) {
        Intent intent = null;
        boolean isAlipay = webUrl.contains("weixin://wap/pay?");
        if (isAlipay) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
        } else if (webUrl.contains("platformapi/startapp")
                || (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && webUrl.contains("platformapi")
                && webUrl.contains("startapp"))) {
            // On API levels above M the two markers may appear apart. The URL is parsed as an
            // intent: URI, and a parse failure leaves the result null.
            try {
                intent = Intent.parseUri(webUrl, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                // a selector from the web page could otherwise target an explicit component
                intent.setSelector(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

}
