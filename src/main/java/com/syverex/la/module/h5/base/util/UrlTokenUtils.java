/*
 * Adds the app's token to page URLs as a query parameter and strips it out again.
 */
package com.syverex.la.module.h5.base.util;

import android.net.Uri;
import android.text.TextUtils;

import com.syverex.la.framework.AppInfo;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.constants.LogConstants;

import java.util.Set;

/**
 * URL 工具类
 */
public class UrlTokenUtils {

    /**
     * Any existing "token=" substring, even inside mytoken=, skips appending, and a null uri or
     * missing credentials returns the input unchanged. Example: h/p becomes h/p?token=T, and
     * h/p?x=1 becomes h/p?x=1&token=T.
     */
    public static String appendToken(String uri) {
        if (uri != null && !uri.contains("token=")) {
            // 如果加载的页面中,已经包含有token的相关参数,这不用再添加token参数
            AppInfo app = AppContext.getInstance().appInterface.getAppInfo();
            if (app.hasCredentials()) {
                StringBuilder builder = new StringBuilder(uri);

                // 添加token
                String q = uri.indexOf('?') == -1 ? "?" : "&";
                builder.append(q).append("token").append('=').append(app.getToken());
                return builder.toString();
            } else {
                return uri;
            }
        }
        return uri;
    }

    public static String removeToken(String uri) {
        if (uri != null && uri.contains("token=")) {
            try {
                Uri u = Uri.parse(uri);
                StringBuilder newBuilder = new StringBuilder();
                newBuilder.append(u.getScheme()).append("://");
                newBuilder.append(u.getHost());
                newBuilder.append(u.getPath());
                Set<String> args = u.getQueryParameterNames();
                int i = 0;
                for (String key : args) {
                    if (TextUtils.equals(key, "token")) {
                        continue;
                    }
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String q = i == 0 ? "?" : "&";
                    newBuilder.append(q)
                            .append(key)
                            .append('=')
                            .append(u.getQueryParameter(key));
                    i++;
                }
                return newBuilder.toString();
            } catch (Exception e) {
                // On a parse failure the original uri is returned.
                LogConstants.logger.logThrowable(e);
            }
        }

        return uri;
    }
}
